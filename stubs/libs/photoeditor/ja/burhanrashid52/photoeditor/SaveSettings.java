// A stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), written from the app's calls: draw and write over a picture and save the result.
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

/** How a saved picture is written: format and quality. */
public class SaveSettings {
    final Bitmap.CompressFormat compressFormat;
    final int compressQuality;

    private SaveSettings(Builder builder) {
        compressFormat = builder.compressFormat;
        compressQuality = builder.compressQuality;
    }

    public static class Builder {
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        private int compressQuality = 100;

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setCompressQuality(int compressQuality) {
            this.compressQuality = compressQuality;
            return this;
        }

        public SaveSettings build() {
            return new SaveSettings(this);
        }
    }
}
