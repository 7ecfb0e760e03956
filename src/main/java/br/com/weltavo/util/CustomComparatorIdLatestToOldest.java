/*
 * Orders pictures by id from greatest to smallest by calling the id's compareTo with the arguments
 * swapped. Pictures without an id go to the end, and two missing ids compare equal.
 */
package br.com.weltavo.util;

import java.util.Comparator;

/**
 * Sort the arraylist from latest to oldest
 */

public class CustomComparatorIdLatestToOldest implements Comparator<PictureFullDataFacer> {
    @Override
    public int compare(PictureFullDataFacer current, PictureFullDataFacer compareTo) {

        if (compareTo.getPictureId() == null) {
            return current.getPictureId() == null ? 0 : -1;
        }
        else if (current.getPictureId() == null) {
            return 1;
        }

        return compareTo.getPictureId().compareTo(current.getPictureId());
    }
}
