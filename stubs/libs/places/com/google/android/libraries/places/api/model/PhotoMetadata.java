// A stand-in for the Google Places SDK, written from the app's calls: Google's place service is not reachable here, so look-ups fail as they do offline.
package com.google.android.libraries.places.api.model;

/** Names one photo of a place. */
public final class PhotoMetadata {
    private final String photoReference;

    public PhotoMetadata(String photoReference) {
        this.photoReference = photoReference;
    }

    public String getPhotoReference() {
        return photoReference;
    }
}
