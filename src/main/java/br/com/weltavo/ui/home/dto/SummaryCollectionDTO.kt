/*
 * Holds three integer totals together; a plain class, so no data-class equals or copy.
 */
package br.com.weltavo.ui.home.dto

class SummaryCollectionDTO (
    val total: Int,
    val equals: Int,
    val totalWithEquals: Int
    )
