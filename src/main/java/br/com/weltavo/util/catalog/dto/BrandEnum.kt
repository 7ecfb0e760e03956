/*
 * Maps an upper-cased brand folder name to its display label.
 */
package br.com.weltavo.util.catalog.dto

enum class BrandEnum(val label: String) {
    HOTWHEELS("Hot Wheels"),
    MATCHBOX("Matchbox")
}
