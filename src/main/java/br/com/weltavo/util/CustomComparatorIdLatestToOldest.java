package br.com.weltavo.util;

import java.util.Comparator;

/**
 * Sort the arraylist from latest to oldest
 */

public class CustomComparatorIdLatestToOldest implements Comparator<PictureFullDataFacer> {
    /**
     * Descending by picture id; pictures with a null id go last, and two nulls are equal.
     */
    @Override
    public int compare(PictureFullDataFacer comparatorOne, PictureFullDataFacer comparatorTwo) {

        if (comparatorTwo.getPictureId() == null) {
            return comparatorOne.getPictureId() == null ? 0 : -1;
        }
        else if (comparatorOne.getPictureId() == null) {
            return 1;
        }

        return comparatorTwo.getPictureId().compareTo(comparatorOne.getPictureId());
    }
}
