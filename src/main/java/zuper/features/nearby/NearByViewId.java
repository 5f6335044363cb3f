/*
 * Maps the nearby feature's view ids to upper-case names.
 */
package zuper.features.nearby;

/**
 * View ids of the map info windows and the filter.
 */
public final class NearByViewId {
    public final static int CATEGORY = R.id.info_category;
    public final static int CUSTOMER_NAME = R.id.info_customer_name;
    public final static int DISTANCE = R.id.info_distance;
    /**
     * FILTER_CHECKBOX and MAP lack the info_ prefix that the window ids carry.
     */
    public final static int FILTER_CHECKBOX = R.id.filter_checkbox;
    public final static int MAP = R.id.map;
    public final static int NUMBER = R.id.info_number;
    public final static int PLACE_NAME = R.id.info_place_name;
    public final static int TITLE = R.id.info_title;
}
