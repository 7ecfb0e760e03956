/*
 * Wraps a list of parsed catalog entries in a single items field.
 */
package br.com.weltavo.util.catalog.dto

data class ListItemsFromCatalog(
    val items: List<HotWheelsDTO>
)
