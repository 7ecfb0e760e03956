/*
 * Orders pictures by name from A to Z after uppercasing and removing spaces, so "van gogh" equals
 * "VanGogh". Null names sort first, and digits compare by character, so "Item10" comes before
 * "Item9".
 */
package br.com.weltavo.util;

import java.util.Comparator;

public class CustomComparatorNameAZ implements Comparator<PictureFullDataFacer> {

    @Override
    public int compare(PictureFullDataFacer current, PictureFullDataFacer compareTo) {
        if (current.getPictureName() == null) {
            return compareTo.getPictureName() == null ? 0 : -1;
        }

        else if (compareTo.getPictureName() == null) {
            return 1;
        }

        return current.getPictureName().toUpperCase().replace(" ", "").compareTo(compareTo.getPictureName().toUpperCase().replace(" ", ""));
    }
}
