// A stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), written from the app's calls: draw and write over a picture and save the result.
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

public interface OnSaveBitmap {
    void onBitmapReady(Bitmap saveBitmap);

    void onFailure(Exception e);
}
