/*
 * Re-exports two R.dimen ids of this module as public static constants.
 */
package zuper.libraries.core;

/**
 * Dimen resource ids.
 */
public final class DimenResources {
    public final static int iconSizeSmall = R.dimen.iconSizeSmall;
    public final static int iconSizeLarge = R.dimen.iconSizeLarge;
}
