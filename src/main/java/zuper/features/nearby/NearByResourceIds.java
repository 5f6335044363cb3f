/*
 * Holds two resource id constants, each set once in a static initializer.
 */
package zuper.features.nearby;

public final class NearByResourceIds {

    public static final int FIRST;
    public static final int SECOND;

    static {
        FIRST = 2131755014;
        SECOND = 2131755018;
    }
}
