package br.com.weltavo.util;

import java.util.Comparator;

public class CustomComparatorSerie implements Comparator<PictureFullDataFacer> {
    @Override
    public int compare(PictureFullDataFacer current, PictureFullDataFacer compareTo) {
        String first = current.getPictureSeries();
        String second = compareTo.getPictureSeries();

        // A missing series sorts first and two missing series are equal; otherwise case-sensitive
        // text order.
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }

        return first.compareTo(second);
    }
}
