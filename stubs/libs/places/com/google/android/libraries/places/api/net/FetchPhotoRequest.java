// A stand-in for the Google Places SDK, written from the app's calls: Google's place service is not reachable here, so look-ups fail as they do offline.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.PhotoMetadata;

public final class FetchPhotoRequest {
    private final PhotoMetadata photoMetadata;
    /**
     * The maximum width and height are stored but have no getters, unlike the SDK's request, which
     * exposes both.
     */
    private final Integer maxWidth;
    private final Integer maxHeight;

    private FetchPhotoRequest(PhotoMetadata photoMetadata, Integer maxWidth, Integer maxHeight) {
        this.photoMetadata = photoMetadata;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public PhotoMetadata getPhotoMetadata() {
        return photoMetadata;
    }

    public static Builder builder(PhotoMetadata photoMetadata) {
        return new Builder(photoMetadata);
    }

    public static final class Builder {
        private final PhotoMetadata photoMetadata;
        private Integer maxWidth;
        private Integer maxHeight;

        Builder(PhotoMetadata photoMetadata) {
            this.photoMetadata = photoMetadata;
        }

        public Builder setMaxWidth(Integer maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(Integer maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public FetchPhotoRequest build() {
            return new FetchPhotoRequest(photoMetadata, maxWidth, maxHeight);
        }
    }
}
