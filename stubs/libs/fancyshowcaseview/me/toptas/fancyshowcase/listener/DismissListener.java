// A stand-in for FancyShowCaseView (me.toptas.fancyshowcase), written from the app's calls: a one-time hint laid over the screen.
package me.toptas.fancyshowcase.listener;

/** Told when a showcase is closed, or skipped because it was already shown once. */
public interface DismissListener {
    void onDismiss(String id);

    void onSkipped(String id);
}
