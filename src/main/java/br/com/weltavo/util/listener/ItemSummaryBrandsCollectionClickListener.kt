/*
 * Callback for reacting to a click on a brand, given its name.
 */
package br.com.weltavo.util.listener

interface ItemSummaryBrandsCollectionClickListener {
    fun onBrandClicked(brandName: String)
}
