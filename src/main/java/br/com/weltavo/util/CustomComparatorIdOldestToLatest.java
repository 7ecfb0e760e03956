package br.com.weltavo.util;

import java.util.Comparator;

/**
 * Sort the arraylist from oldest to latest
 */

public class CustomComparatorIdOldestToLatest implements Comparator<PictureFullDataFacer> {

    /**
     * Ascending by picture id; pictures with a null id go first, and two nulls are equal.
     */
    @Override
    public int compare(PictureFullDataFacer comparatorOne, PictureFullDataFacer comparatorTwo) {

        if (comparatorOne.getPictureId() == null) {
            return comparatorTwo.getPictureId() == null ? 0 : -1;
        }

        else if (comparatorTwo.getPictureId() == null) {
            return 1;
        }

        return comparatorOne.getPictureId().compareTo(comparatorTwo.getPictureId());

    }
}
