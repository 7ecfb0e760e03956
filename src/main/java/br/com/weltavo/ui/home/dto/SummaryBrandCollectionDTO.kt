/*
 * Parcelable record of one brand's share: a name, an item count and a percentage already held as
 * text, so it can travel in a Bundle or Intent.
 */
package br.com.weltavo.ui.home.dto

import android.os.Parcel
import android.os.Parcelable

data class SummaryBrandCollectionDTO(
    val brand: String?,
    val total: Int,
    val percentage: String?
    ) : Parcelable {
    /**
     * Reads brand, total and percentage in the same order writeToParcel writes them; if one order
     * changes without the other, the fields get mixed up.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeInt(total)
        parcel.writeString(percentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances; newArray returns an array of nulls for
     * the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<SummaryBrandCollectionDTO> {
        override fun createFromParcel(parcel: Parcel): SummaryBrandCollectionDTO {
            return SummaryBrandCollectionDTO(parcel)
        }

        override fun newArray(size: Int): Array<SummaryBrandCollectionDTO?> {
            return arrayOfNulls(size)
        }
    }
}
