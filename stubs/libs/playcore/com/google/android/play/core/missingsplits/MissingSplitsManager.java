// A stand-in for Play Core's missing-splits check (no registry serves Play Core), written from the app's calls.
package com.google.android.play.core.missingsplits;

/** Tells whether the install lacks splits the app requires, and disables the app if so. */
public interface MissingSplitsManager {
    boolean disableAppIfMissingRequiredSplits();
}
