/*
 * Names the nearby feature's layouts in upper case; the three WINDOW entries hold the
 * layout_*_info_window layouts.
 */
package zuper.features.nearby;

/**
 * Layout resource ids of the nearby screen and its map windows.
 */
public final class NearByLayoutIds {
    public final static int ACTIVITY_NEAR_BY = R.layout.activity_near_by;
    public final static int BOTTOM_SHEET_NEARBY_FILTER = R.layout.bottom_sheet_nearby_filter;
    public final static int CUSTOMER_WINDOW = R.layout.layout_customer_info_window;
    /**
     * FRAGMENT_NEAR_BY_CUSTOMER and FRAGMENT_NEAR_BY_JOB hold the same ids as the fragment and
     * item entries in NearbyLayouts.
     */
    public final static int FRAGMENT_NEAR_BY_CUSTOMER = R.layout.fragment_near_by_customer;
    public final static int FRAGMENT_NEAR_BY_JOB = R.layout.fragment_near_by_job;
    public final static int JOB_WINDOW = R.layout.layout_job_info_window;
    public final static int LOCATION_WINDOW = R.layout.layout_location_info_window;
}
