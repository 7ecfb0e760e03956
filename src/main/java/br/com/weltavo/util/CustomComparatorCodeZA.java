/*
 * Orders pictures by code from Z to A with numbers compared by value. Both codes are uppercased
 * and their spaces removed, then split into runs of digits and runs of other characters. Pairs of
 * runs are compared with the arguments swapped, so larger values come first. Pictures with a null
 * code sort last.
 */
package br.com.weltavo.util;

import android.annotation.SuppressLint;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomComparatorCodeZA implements Comparator<PictureFullDataFacer> {

    /**
     * Splits a code into number runs, which may have a leading minus and a decimal part, and text
     * runs, e.g. "AB10.5C" becomes "AB", "10.5" and "C".
     */
    private static final Pattern splitter = Pattern.compile ("([-]?[\\d]+(?:\\.[\\d]+)?|[\\D]+)");
    private static final Pattern matchNumber = Pattern.compile ("[-]?\\d+(?:\\.[\\d]+)?");

    @SuppressLint("DefaultLocale")
    @Override
    public int compare(PictureFullDataFacer current, PictureFullDataFacer compareTo) {

        if (compareTo.getPictureCode() == null) {
            return current.getPictureCode() == null ? 0 : -1;
        }

        else if (current.getPictureCode() == null) {
            return 1;
        }

        final String currentEntry = current.getPictureCode().toUpperCase().replace(" ", "");
        final String entryToCompareTo = compareTo.getPictureCode().toUpperCase().replace(" ", "");

        // Codes that match after normalising are equal, e.g. "a 1" and "A1".
        if (entryToCompareTo.equals(currentEntry)) {
            return 0;
        }

        final Matcher entryMatcher = splitter.matcher (currentEntry);
        final Matcher entryToCompareToMatcher = splitter.matcher (entryToCompareTo);

        boolean entryToCompareToHasToken, entryHasToken;
        // The single & lets both matchers advance on every test, so each flag shows whether its
        // code still had a run left when the loop ended.
        while ((entryToCompareToHasToken = entryToCompareToMatcher.find()) & (entryHasToken = entryMatcher.find())) {
            if (!matchNumber.matcher (entryToCompareToMatcher.group()).matches() || !matchNumber.matcher (entryMatcher.group()).matches()) {
                if (entryToCompareToMatcher.group().compareTo(entryMatcher.group()) != 0) {
                    return (entryToCompareToMatcher.group().compareTo(entryMatcher.group()));
                }
                else {
                    continue;
                }
            }

            // Swapped order puts the larger number first, e.g. "A10" before "A9": the first runs
            // "A" are equal, then 10 against 9 gives 1.
            final double number1 = Double.parseDouble (entryToCompareToMatcher.group());
            final double number2 = Double.parseDouble (entryMatcher.group());
            final int result = Double.compare (number1, number2);

            switch (result) {
                case 0:
                    continue;

                default:
                    return result;
            }
        }
        // When the runs match as far as both go, the code with runs left comes first, e.g. current
        // "A1B" against "A1" gives Boolean.compare(false, true) = -1.
        return Boolean.compare(entryToCompareToHasToken, entryHasToken);

    }

}
