/*
 * Holds the catalogue fields of one picture and carries them between Android components through a
 * Parcel, with Serializable as a second route. The secondary constructor reads the fields in
 * exactly the order writeToParcel writes them. The CREATOR companion hands each parcel to that
 * constructor. Any new field must therefore be added to both methods at the same position.
 */
package br.com.weltavo.util

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class PictureFullDataFacer(pictureId: Long?, pictureCode: String?, pictureName: String?, pictureSeries: String?, picturePath: String?, pictureBrand: String?, pictureYear: String?, pictureNumber: Int?, imageUri: String? = null) : Parcelable, Serializable {
    var pictureId: Long? = pictureId
    var pictureCode: String? = pictureCode
    var pictureName: String? = pictureName
    var pictureSeries: String? = pictureSeries
    var picturePath: String? = picturePath
    var pictureBrand: String? = pictureBrand
    var pictureYear: String? = pictureYear
    var pictureNumber: Int? = pictureNumber
    var imageUri: String? = imageUri
    /**
     * Not a constructor parameter: it starts false and changes only when set directly or restored
     * from a parcel.
     */
    var selected: Boolean? = false


    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
        // Decodes the three-state byte that writeToParcel writes: 0 restores null, 1 restores
        // true, and 2 or any other value restores false.
        selected = when (parcel.readByte()) {
            0.toByte() -> {
                null
            }
            1.toByte() -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Returns the id it stores, so a caller can assign it and use it in one expression.
     */
    fun setPictureId(pictureId: Long): Long {
        this.pictureId = pictureId
        return pictureId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // pictureId and pictureNumber must be non-null before writing, because the !! here and
        // below throws NullPointerException otherwise.
        parcel.writeLong(pictureId!!)
        parcel.writeString(pictureCode)
        parcel.writeString(pictureName)
        parcel.writeString(pictureSeries)
        parcel.writeString(picturePath)
        parcel.writeString(pictureBrand)
        parcel.writeString(pictureYear)
        parcel.writeInt(pictureNumber!!)
        parcel.writeString(imageUri)
        parcel.writeByte(when (selected) {
            null -> 0
            true -> 1
            else -> 2
        })

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return ("pictureFacer{"
                + "picturName='" + pictureName + '\''
                + ", pictureCode='" + pictureCode + '\''
                + '}')
    }

    companion object CREATOR : Parcelable.Creator<PictureFullDataFacer> {
        override fun createFromParcel(parcel: Parcel): PictureFullDataFacer {
            return PictureFullDataFacer(parcel)
        }

        override fun newArray(size: Int): Array<PictureFullDataFacer?> {
            return arrayOfNulls(size)
        }
    }


}
