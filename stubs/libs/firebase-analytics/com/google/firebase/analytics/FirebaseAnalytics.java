// A stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), written from the app's calls: events go to the device log, not to Google.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One instance per process. The hosted analytics service can't be had here, so each event, user id
 * and user property is written to the device log under the tag "FA".
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private String userId;

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        Log.i(TAG, "Logging event: " + name + (params == null ? "" : " " + params) + (userId == null ? "" : " user " + userId));
    }

    /** A null id clears the user. */
    public void setUserId(@Nullable String id) {
        userId = id;
        Log.i(TAG, "Setting user id: " + id);
    }

    public void setUserProperty(@NonNull String name, @Nullable String value) {
        Log.i(TAG, "Setting user property: " + name + "=" + value);
    }

    public void resetAnalyticsData() {
        userId = null;
        Log.i(TAG, "Analytics data reset");
    }
}
