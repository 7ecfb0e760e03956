/*
 * Holds one catalog entry that Gson parses using the SerializedName keys. Brand and year have no
 * JSON key and are filled in after parsing.
 */
package br.com.weltavo.util.catalog.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class HotWheelsDTO(
    @SerializedName("Toy") val partNumber: String,
    @SerializedName("Model Name") val name: String,
    @SerializedName("Series") var series: String? = "",
    @SerializedName("Series #") val seriesItem: String,
    @SerializedName("Photo") val photoUrl: String,
    var brand: String?,
    var year: String?
)
