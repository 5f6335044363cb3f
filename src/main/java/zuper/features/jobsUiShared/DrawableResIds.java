/*
 * Holds six drawable resource ids: three as fixed integer values and three taken from R.drawable
 * entries.
 */
package zuper.features.jobsUiShared;

public final class DrawableResIds {

    public static final int ic_start_location = 2131231254;

    public static final int ic_job_location = 2131231256;

    public static final int ic_add_address = 2131231258;

    public static final int drawableTruck = R.drawable.ic_route_truck;

    public static final int drawablePedestrian = R.drawable.ic_route_pedestrian;

    public static final int drawableCar = R.drawable.ic_route_car;

}
