package zuper.features.shared;

/**
 * These are compile-time constants inlined into callers, so recompile callers after changing a
 * value.
 */
public final class SharedColorIds {
    public static final int colorA = 2131623953;
    public static final int colorB = 2131623954;
    public static final int colorC = 2131623955;
    public static final int colorD = 2131623967;
    /** The shared image viewer's options menu (inflated by name). */
    public static final int image_viewer_menu = R.menu.image_viewer_menu;
}
