/*
 * Re-exports this module's app_name string id as a public static constant.
 */
package zuper.libraries.core;

/**
 * String resource ids.
 */

public final class StringResources {
    public final static int appNameResource = R.string.app_name;
}
