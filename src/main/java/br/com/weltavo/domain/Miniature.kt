package br.com.weltavo.domain

import java.io.Serializable

/**
 * A collection entry as the screens use it. Serializable because maps of it are handed between
 * screens through a cache file.
 */
data class Miniature(
    val id: Long,
    val code: String,
    val name: String?,
    val serie: String?,
    val note: String?,
    val brand: String?,
    val year: String?,
    val number: Int
) : Serializable
