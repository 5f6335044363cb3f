/*
 * Holds the menu resource id that NearByActivity inflates for its options menu.
 */
package zuper.features.nearby;

public final class NearByMenuIds {

    public static final int NEAR_BY_MENU;

    static {
        NEAR_BY_MENU = 2131623962;
    }

}
