/*
 * Carries an image path and a three-state selection flag through a Parcel. writeToParcel writes
 * the path and then one byte for the flag, the Parcel constructor reads them back in that order,
 * and CREATOR hands that constructor to Android's unparceling.
 */
package br.com.weltavo.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PictureRegisterChangeDeleteFacer implements Parcelable {

    private String imagePath;
    /**
     * Starts false, and null is also a legal value that survives parcelling.
     */
    private Boolean selected = false;

    public PictureRegisterChangeDeleteFacer() {
    }

    public static final Creator<PictureRegisterChangeDeleteFacer> CREATOR = new Creator<PictureRegisterChangeDeleteFacer>() {
        @Override
        public PictureRegisterChangeDeleteFacer createFromParcel(Parcel in) {
            return new PictureRegisterChangeDeleteFacer(in);
        }

        @Override
        public PictureRegisterChangeDeleteFacer[] newArray(int size) {
            return new PictureRegisterChangeDeleteFacer[size];
        }
    };

    protected PictureRegisterChangeDeleteFacer(Parcel in) {
        imagePath = in.readString();
        byte tmpSelected = in.readByte();
        // Decodes 0 as null and 1 as true, and any other byte, such as the 2 written for false,
        // decodes as false.
        selected = tmpSelected == 0 ? null : tmpSelected == 1;
    }

    public PictureRegisterChangeDeleteFacer(String imagePath) {
        this.imagePath = imagePath;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A failure writing the path is logged to Logcat and Crashlytics instead of being thrown,
        // and the flag byte is still written afterwards.
        try {
            dest.writeString(imagePath);
        } catch (Exception e) {
            Log.e("PictureRegisterChangeDeleteFacer","Write to parcel");
            FirebaseCrashlytics.getInstance().log( "PictureRegisterChangeDeleteFacer Error:  writeToParcel");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Encodes null as 0, true as 1 and false as 2.
        dest.writeByte((byte) (selected == null ? 0 : selected ? 1 : 2));
    }

    @Override
    public String toString() {
        return "pictureFacer{" +
                "picturName='" + imagePath + '\'' +
                '}';
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
