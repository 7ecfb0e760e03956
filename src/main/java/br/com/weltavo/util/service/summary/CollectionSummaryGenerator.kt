/*
 * Derives collection totals and filtered lists from each picture's copy count and brand; a null
 * pictureNumber counts as one copy in both places.
 */
package br.com.weltavo.util.service.summary

import br.com.weltavo.ui.home.dto.SummaryCollectionDTO
import br.com.weltavo.util.PictureFullDataFacer

/**
 * Totals of the collection. pictureNumber is how many copies of a miniature are owned; a
 * miniature with more than one copy counts as duplicated.
 */
class CollectionSummaryGenerator(private val pictures: ArrayList<PictureFullDataFacer>) {

    /**
     * total: distinct miniatures; equals: miniatures owned more than once; totalWithEquals: all
     * copies, duplicates included.
     */
    fun generateCollectionsSummary(): SummaryCollectionDTO {
        val total = pictures.size
        val equals = getDuplicatedMiniatures().size
        // Copies summed: pictureNumber values 2, null and 1 give total 3, equals 1 and
        // totalWithEquals 4.
        val totalWithEquals = pictures.sumOf { it.pictureNumber ?: 1 }
        return SummaryCollectionDTO(total, equals, totalWithEquals)
    }

    fun getDuplicatedMiniatures(): ArrayList<PictureFullDataFacer> {
        return ArrayList(pictures.filter { (it.pictureNumber ?: 1) > 1 })
    }

    /**
     * brand "empty" selects the miniatures with a null or blank brand.
     */
    fun getMiniaturesByBrand(brand: String): ArrayList<PictureFullDataFacer> {
        // Uses the same brandKey as BrandsSummaryGenerator, so a brand taken from that summary
        // selects exactly the pictures it counted.
        return ArrayList(pictures.filter { BrandsSummaryGenerator.brandKey(it.pictureBrand) == brand })
    }
}
