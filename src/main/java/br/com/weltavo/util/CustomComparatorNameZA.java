/*
 * Orders pictures by name from Z to A, with both names uppercased and their spaces removed before
 * comparing. Null names sort last, and two null names compare equal.
 */
package br.com.weltavo.util;

import java.util.Comparator;

public class CustomComparatorNameZA implements Comparator<PictureFullDataFacer> {

    @Override
    public int compare(PictureFullDataFacer current, PictureFullDataFacer compareTo) {
        if (compareTo.getPictureName() == null) {
            return current.getPictureName() == null ? 0 : -1;
        }

        else if (current.getPictureName() == null) {
            return 1;
        }

        String first = current.getPictureName().toUpperCase().replace(" ", "");

        String second = compareTo.getPictureName().toUpperCase().replace(" ", "");

        // Comparing second to first reverses the order, e.g. "B" sorts before "A".
        return second.compareTo(first);
    }

}
