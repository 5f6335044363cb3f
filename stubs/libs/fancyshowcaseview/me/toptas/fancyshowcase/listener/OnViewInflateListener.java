// A stand-in for FancyShowCaseView (me.toptas.fancyshowcase), written from the app's calls: a one-time hint laid over the screen.
package me.toptas.fancyshowcase.listener;

import android.view.View;

/** Told once the custom view of a showcase is inflated. */
public interface OnViewInflateListener {
    void onViewInflated(View view);
}
