/*
 * Names the nearby feature's error, loading and empty-result strings, along with one plural, in
 * upper case after each resource name.
 */
package zuper.features.nearby;

/**
 * String and plural resource ids.
 */
public final class NearByStringIds {
    public final static int CUSTOMER_FETCH_ERROR = R.string.customer_fetch_error;
    public final static int DISTANCE_FORMAT = R.string.distance_format;
    public final static int FETCHING_LOCATION = R.string.fetching_location;
    public final static int FETCH_ERROR = R.string.fetch_error;
    public final static int JOB_FETCH_ERROR = R.string.job_fetch_error;
    public final static int LOADING_MESSAGE = R.string.loading_message;
    public final static int LOADING_TITLE = R.string.loading_title;
    public final static int LOCATION_SERVICE_NOT_ENABLED = R.string.location_service_not_enabled;
    public final static int NO_CUSTOMER_FOUND = R.string.no_customer_found;
    public final static int NO_JOB_FOUND = R.string.no_job_found;
    public final static int NO_PLACE_FOUND = R.string.no_place_found;
    public final static int OFFLINE_ERROR = R.string.offline_error;
    public final static int TURN_ON = R.string.turn_on;
    /**
     * jobsCount is the one plural resource; resolve it with getQuantityString and a count, not
     * with getString.
     */
    public final static int jobsCount = R.plurals.jobsCount;
}
