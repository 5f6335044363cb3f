// A stand-in for the Freshchat SDK (no registry serves it), written from the app's calls.
package com.freshchat.consumer.sdk;

/** The app id and key with the optional switches the app sets. */
public class FreshchatConfig {
    private final String appId;
    private final String appKey;
    private boolean cameraCaptureEnabled;
    private boolean gallerySelectionEnabled;
    private boolean userEventsTrackingEnabled = true;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }



    public FreshchatConfig setCameraCaptureEnabled(boolean enabled) {
        cameraCaptureEnabled = enabled;
        return this;
    }

    public FreshchatConfig setGallerySelectionEnabled(boolean enabled) {
        gallerySelectionEnabled = enabled;
        return this;
    }

    public FreshchatConfig setUserEventsTrackingEnabled(boolean enabled) {
        userEventsTrackingEnabled = enabled;
        return this;
    }



}
