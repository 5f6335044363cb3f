// A stand-in for FancyShowCaseView (me.toptas.fancyshowcase), written from the app's calls: a one-time hint laid over the screen.
package me.toptas.fancyshowcase;

/** The outline drawn around the focused view. */
public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
