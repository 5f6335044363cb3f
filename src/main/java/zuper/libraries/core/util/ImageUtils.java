/*
 * Resizes a bitmap so that its longer side equals maxWidth and its aspect ratio is kept.
 */
package zuper.libraries.core.util;

import android.graphics.Bitmap;

public class ImageUtils {

    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        int newWidth = maxWidth;
        float multFactor;
        int newHeight;

        float aspect = (float) originalWidth / (float) originalHeight;

        // Landscape 400x200 with maxWidth 100 gives 100x50; portrait 200x400 gives 50x100. Smaller
        // images are scaled up.
        if (aspect > 1) {
            newHeight = (int) (maxWidth / aspect);
        } else {
            multFactor = (float) originalWidth / (float) originalHeight;
            newWidth = (int) (maxWidth * multFactor);
            newHeight = maxWidth;
        }

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
