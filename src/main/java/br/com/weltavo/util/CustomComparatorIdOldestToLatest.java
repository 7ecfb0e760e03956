/*
 * Orders pictures by id from smallest to greatest using the id's own compareTo. Pictures without
 * an id come first, and two missing ids compare equal.
 */
package br.com.weltavo.util;

import java.util.Comparator;

/**
 * Sort the arraylist from oldest to latest
 */

public class CustomComparatorIdOldestToLatest implements Comparator<PictureFullDataFacer> {

    @Override
    public int compare(PictureFullDataFacer current, PictureFullDataFacer compareTo) {

        if (current.getPictureId() == null) {
            return compareTo.getPictureId() == null ? 0 : -1;
        }

        else if (compareTo.getPictureId() == null) {
            return 1;
        }

        return current.getPictureId().compareTo(compareTo.getPictureId());

    }
}
