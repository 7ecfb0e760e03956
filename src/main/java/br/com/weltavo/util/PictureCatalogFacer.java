/*
 * Holds a catalog entry's six strings with getters and setters, and can travel in a Bundle or
 * Intent as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in one
 * fixed order; adding a field to one but not the other shifts every later value into the wrong
 * field.
 */
package br.com.weltavo.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One catalog item: name, code, series, remote image URL, brand and year. Can be written to and
 * rebuilt from a Parcel.
 */
public class PictureCatalogFacer implements Parcelable {

    private String pictureName;
    private String pictureCode;
    private String series;
    private String picturePath;
    private String brand;
    private String year;

    /**
     * Lets an entry be built field by field through the setters; every field starts null.
     */
    public PictureCatalogFacer() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected PictureCatalogFacer(Parcel in) {
        // readString returns null for a field written as null, so missing values survive the round
        // trip.
        pictureName = in.readString();
        pictureCode = in.readString();
        series = in.readString();
        picturePath = in.readString();
        brand = in.readString();
        year = in.readString();
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<PictureCatalogFacer> CREATOR = new Creator<PictureCatalogFacer>() {
        @Override
        public PictureCatalogFacer createFromParcel(Parcel in) {
            return new PictureCatalogFacer(in);
        }

        @Override
        public PictureCatalogFacer[] newArray(int size) {
            return new PictureCatalogFacer[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pictureName);
        dest.writeString(pictureCode);
        dest.writeString(series);
        dest.writeString(picturePath);
        dest.writeString(brand);
        dest.writeString(year);
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public String getPictureCode() {
        return pictureCode;
    }

    public void setPictureCode(String pictureCode) {
        this.pictureCode = pictureCode;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    /**
     * A null URL makes the catalog browser show the bundled placeholder instead.
     */
    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
