/*
 * Unit tests of the code and series comparators: sorted builds PictureFullDataFacer items that
 * differ only in code, or with series only in series with every code set to C. It sorts them and
 * reads that field back, checking that prefixes and null series sort first.
 */
package br.com.weltavo.util

import org.junit.Assert.assertEquals
import org.junit.Test

class CodeComparatorTest {

    private fun sorted(values: List<String?>, comparator: Comparator<PictureFullDataFacer>, series: Boolean = false) =
        values.map { PictureFullDataFacer(null, if (series) "C" else it, null, if (series) it else null, null, null, null, null) }
            .sortedWith(comparator).map { if (series) it.pictureSeries else it.pictureCode }

    @Test
    fun aCodeSortsBeforeTheLongerCodesItStarts() {
        assertEquals(listOf("A1", "A1B", "A1B2"), sorted(listOf("A1B2", "A1", "A1B"), CustomComparatorCodeAZ()))
        assertEquals(listOf("A1B2", "A1B", "A1"), sorted(listOf("A1", "A1B2", "A1B"), CustomComparatorCodeZA()))
    }

    @Test
    fun missingSeriesSortBeforeTheOthers() {
        assertEquals(listOf(null, "A", "B"), sorted(listOf("B", null, "A"), CustomComparatorSerie(), series = true))
    }
}
