package zuper.features.estimate;

/**
 * Menu resource ids of the estimate screens.
 */
public final class MenuIds {
    public static final int estimates = R.menu.estimates;
    public static final int search = R.menu.estinv_search;
}
