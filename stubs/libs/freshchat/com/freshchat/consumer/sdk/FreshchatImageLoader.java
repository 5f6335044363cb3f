// A stand-in for the Freshchat SDK (no registry serves it), written from the app's calls.
package com.freshchat.consumer.sdk;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** The image loader the app hands to the SDK. */
public interface FreshchatImageLoader {
    void fetch(FreshchatImageLoaderRequest request);

    Bitmap get(FreshchatImageLoaderRequest request);

    void load(FreshchatImageLoaderRequest request, ImageView imageView);
}
