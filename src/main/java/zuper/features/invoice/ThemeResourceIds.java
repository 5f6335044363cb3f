/*
 * Holds one theme resource id, set in a static initializer, so it is not a compile-time constant.
 */
package zuper.features.invoice;

public final class ThemeResourceIds {
    public static final int themeId;

    static {
        themeId = 2131951618;
    }
}
