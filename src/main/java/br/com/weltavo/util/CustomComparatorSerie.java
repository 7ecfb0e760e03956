package br.com.weltavo.util;

import java.util.Comparator;

public class CustomComparatorSerie implements Comparator<PictureFullDataFacer> {
    @Override
    public int compare(PictureFullDataFacer current, PictureFullDataFacer compareTo) {
        String first = current.getPictureSeries();
        String second = compareTo.getPictureSeries();

        // A missing series on either side counts as equal to anything; otherwise case-sensitive
        // text order.
        if (first == null || second == null) {
            return 0;
        }

        return first.compareTo(second);
    }
}
