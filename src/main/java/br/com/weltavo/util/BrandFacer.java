/*
 * Holds a single brand name and lets it pass through an Android Parcel, for example inside a
 * Bundle. writeToParcel stores the one string, and CREATOR rebuilds the object through the
 * protected Parcel constructor, which reads it back.
 */
package br.com.weltavo.util;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandFacer implements Parcelable {

    private String brandName;

    public BrandFacer() {}

    public BrandFacer(String name) {
        brandName = name;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so any new field must be added to
     * both in matching position.
     */
    protected BrandFacer(Parcel in) {
        brandName = in.readString();
    }

    public static final Creator<BrandFacer> CREATOR = new Creator<BrandFacer>() {
        @Override
        public BrandFacer createFromParcel(Parcel in) {
            return new BrandFacer(in);
        }

        @Override
        public BrandFacer[] newArray(int size) {
            return new BrandFacer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandName);
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
