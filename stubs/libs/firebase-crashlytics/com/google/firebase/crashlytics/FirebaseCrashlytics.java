// A stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), written from the app's calls: reports go to the device log, not to Google.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * One instance per process. The hosted crash service can't be had here, so breadcrumbs, keys, the
 * user id and non-fatal exceptions are written to the device log under the tag "Crashlytics".
 */
public final class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void log(@NonNull String message) {
        Log.i(TAG, message);
    }

    public void recordException(@NonNull Throwable throwable) {
        Log.w(TAG, "Non-fatal exception", throwable);
    }

    public void setCustomKey(@NonNull String key, @NonNull String value) {
        Log.i(TAG, "Custom key: " + key + "=" + value);
    }

    public void setUserId(@NonNull String identifier) {
        Log.i(TAG, "User id: " + identifier);
    }
}
