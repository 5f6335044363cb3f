/*
 * Holds two integer limits, each set once in a static initializer.
 */
package zuper.features.nearby;

public class NearByLimits {

    public static final int ITEM_LIMIT;
    public static final int PAGE_LIMIT;

    static {
        ITEM_LIMIT = 10;
        PAGE_LIMIT = 26;
    }
}
