// A stand-in for the Freshchat SDK (no registry serves it), written from the app's calls.
package com.freshchat.consumer.sdk;

import android.net.Uri;

/** An image to load, with the size it is wanted at. */
public class FreshchatImageLoaderRequest {
    private final Uri uri;
    private final int targetWidth;
    private final int targetHeight;

    public FreshchatImageLoaderRequest(Uri uri, int targetWidth, int targetHeight) {
        this.uri = uri;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    public Uri getUri() {
        return uri;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }
}
