package br.com.weltavo.util;

import android.annotation.SuppressLint;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Ascending natural order of picture codes: digit runs compare as numbers, so "A9" sorts before
 * "A10".
 */
public class CustomComparatorCodeAZ implements Comparator<PictureFullDataFacer> {

    private static final Pattern splitter = Pattern.compile ("([-]?[\\d]+(?:\\.[\\d]+)?|[\\D]+)");
    private static final Pattern matchNumber = Pattern.compile ("[-]?\\d+(?:\\.[\\d]+)?");

    @SuppressLint("DefaultLocale")
    @Override
    public int compare(PictureFullDataFacer current, PictureFullDataFacer compareTo) {

        // Null codes sort first; two null codes are equal.
        if (current.getPictureCode() == null) {
            return compareTo.getPictureCode() == null ? 0 : -1;
        }
        else if (compareTo.getPictureCode() == null) {
            return 1;
        }

        // Upper-casing uses the default locale and spaces are dropped, so "a 9" equals "A9".
        final String currentEntry = current.getPictureCode().toUpperCase().replace(" ", "");
        final String entryToCompareTo = compareTo.getPictureCode().toUpperCase().replace(" ", "");

        /* Try for a quick exit! */
        if (currentEntry.equals (entryToCompareTo)) {
            return 0;
        }

        // Each find() yields one token: a number with optional sign and decimals, or a run of
        // non-digits.
        final Matcher entryMatcher = splitter.matcher (currentEntry);
        final Matcher entryToCompareToMatcher = splitter.matcher (entryToCompareTo);

        // Both matchers advance on every test (no short-circuit), so each flag says whether its code
        // still had a token when the loop stopped.
        boolean entryHasToken, entryToCompareToHasToken;
        while ((entryHasToken = entryMatcher.find()) & (entryToCompareToHasToken = entryToCompareToMatcher.find())) {

            /* If either part is not a number, compare them as text! */
            if (!matchNumber.matcher (entryMatcher.group()).matches() || !matchNumber.matcher (entryToCompareToMatcher.group()).matches()) {
                if (entryMatcher.group().compareTo(entryToCompareToMatcher.group()) != 0) {
                    return (entryMatcher.group().compareTo(entryToCompareToMatcher.group()));
                }
                else {
                    continue;
                }
            }

            /* Split out the bits and convert to a double precision floating point number. */
            final double number1 = Double.parseDouble (entryMatcher.group());
            final double number2 = Double.parseDouble (entryToCompareToMatcher.group());
            // Numeric tokens compare by value, so "01" and "1.0" are equal and the scan moves on.
            final int result = Double.compare (number1, number2);

            switch (result) {
                case 0:
                    continue;

                default:
                    return result;
            }
        }
        // Equal tokens so far: the code with a token left is the longer one and sorts after, e.g.
        // "A1" before "A1B"; codes out of tokens together are equal.
        return Boolean.compare(entryHasToken, entryToCompareToHasToken);
    }

    /**
     * Keeps only the digits, e.g. "A1B2" gives 12; no digits gives 0, and too many digits for an
     * int throws.
     */
    int extractInt(String s) {
        String num = s.replaceAll("\\D", "");
        return num.isEmpty() ? 0 : Integer.parseInt(num);
    }
}
