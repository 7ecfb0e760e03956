/*
 * Both helpers return a new bitmap built by the platform's scaling or matrix calls and pass null
 * through unchanged.
 */
package br.com.weltavo.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers for the register and change screens: scaling to a maximum side and rotating by
 * 90 degrees.
 */
public class ImageUtil {

    private final String photoPath;

    public ImageUtil(String photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * Scales the bitmap, keeping its aspect ratio, so that its longer side is maxSize. A null
     * bitmap (an undecodable image) gives null.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();

        // Example: 4000x3000 with maxSize 1000 gives ratio 1.33 and 1000x750; a square or tall
        // image takes the else branch, so a square becomes 1000x1000.
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            // Math.max keeps a very thin image from shrinking to zero pixels, which
            // createScaledBitmap rejects.
            height = Math.max(1, (int) (width / bitmapRatio));
        } else {
            height = maxSize;
            width = Math.max(1, (int) (height * bitmapRatio));
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Returns a copy of the bitmap turned 90 degrees clockwise; null gives null.
     */
    public Bitmap rotateImageNinetyDegree(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // The rotation swaps the sides, e.g. 400x300 becomes 300x400; the final true filters the
        // result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
