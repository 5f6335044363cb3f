// A stand-in for the image edit library's PhotoProcessing (com.xinlan.imageeditlibrary), written from the app's calls: turns a picture.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class PhotoProcessing {
    private PhotoProcessing() {
    }

    /** A copy of the bitmap turned clockwise by the given degrees; null for no bitmap. */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
