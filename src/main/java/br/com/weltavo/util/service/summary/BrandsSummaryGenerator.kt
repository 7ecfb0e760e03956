/*
 * Groups the pictures by brandKey, counts each group and turns the counts into
 * SummaryBrandCollectionDTOs sorted by count. brandKey is shared with CollectionSummaryGenerator,
 * so its brand filter matches these keys.
 */
package br.com.weltavo.util.service.summary

import br.com.weltavo.ui.home.dto.SummaryBrandCollectionDTO
import br.com.weltavo.util.PictureFullDataFacer

/**
 * Counts the miniatures of each brand. Items with a null or blank brand are counted under the
 * literal "empty", which the brand list shows as the localized "no brand" label.
 */
class BrandsSummaryGenerator(private val pictures: ArrayList<PictureFullDataFacer>) {

    /**
     * One entry per brand, the largest first. The percentage is the brand's share of all
     * miniatures, with one decimal and without the "%" sign.
     */
    fun generateBrandsSummary(): ArrayList<SummaryBrandCollectionDTO> {
        val summary = arrayListOf<SummaryBrandCollectionDTO>()
        if (pictures.isEmpty()) {
            return summary
        }
        pictures.groupingBy { brandKey(it.pictureBrand) }.eachCount()
            .entries
            .sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
            .forEach { (brand, total) ->
                val percentage = String.format("%.1f", total * 100.0 / pictures.size)
                summary.add(SummaryBrandCollectionDTO(brand, total, percentage))
            }
        return summary
    }

    companion object {
        const val EMPTY_BRAND = "empty"

        fun brandKey(brand: String?): String =
            if (brand.isNullOrBlank()) EMPTY_BRAND else brand
    }
}
