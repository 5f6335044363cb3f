/*
 * Names layouts of the nearby screens.
 */
package zuper.features.nearby;

/**
 * Layout resource ids.
 */
public final class NearbyLayouts {
    public final static int fragmentNearByCustomer = R.layout.fragment_near_by_customer;
    public final static int fragment_near_by_job = R.layout.fragment_near_by_job;
    public final static int fragment_nearby_place_detail = R.layout.fragment_nearby_place_detail;
    /**
     * item_nearby_customer and item_nearby_job hold the fragment layouts, the same ids as
     * fragmentNearByCustomer and fragment_near_by_job.
     */
    public final static int item_nearby_customer = R.layout.fragment_near_by_customer;
    public final static int item_nearby_job = R.layout.fragment_near_by_job;
}
