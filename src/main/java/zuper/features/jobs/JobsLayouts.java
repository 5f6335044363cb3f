/*
 * Exposes the jobs feature's layout resources as int constants copied from R.layout.
 * JobRoutesFragment and NewJobFragment pass them to BaseFragment2, and NewJobFragment also passes
 * one to its ArrayAdapters. Upper-case names follow the layout file names, while most other names
 * repeat an id that another constant already holds, so one layout can have up to three names here.
 */
package zuper.features.jobs;

/**
 * Layout resource ids; several names stand for one layout where the callers name it differently.
 */
public final class JobsLayouts {
    public final static int ACTIVITY_JOB_LISTING = R.layout.activity_job_listing;
    public final static int ACTIVITY_JOB_PICKER = R.layout.activity_job_picker;
    public final static int ACTIVITY_NEW_JOB = R.layout.activity_new_job;
    public final static int ACTIVITY_SCHEDULE = R.layout.activity_schedule;
    public final static int BOTTOM_SHEET_JOB_FILTER = R.layout.bottom_sheet_job_filter;
    public final static int BOTTOM_SHEET_JOB_SORT = R.layout.bottom_sheet_job_sort;
    public final static int FRAGMENT_JOB_LISTING = R.layout.fragment_job_listing;
    /**
     * This is JobRoutesFragment's layout; jobsDetail holds the same id.
     */
    public final static int FRAGMENT_JOB_ROUTES = R.layout.fragment_job_routes;
    public final static int FRAGMENT_NEW_JOB_CUSTOMER_DETAIL = R.layout.fragment_new_job_customer_detail;
    public final static int FRAGMENT_NEW_JOB_CUSTOMER_SEARCH = R.layout.fragment_new_job_customer_search;
    public final static int FRAGMENT_NEW_JOB_DETAILS = R.layout.fragment_new_job_details;
    public final static int FRAGMENT_NEW_JOB_PREVIEW = R.layout.fragment_new_job_preview;
    public final static int ITEM_CUSTOMER_PICKER_FRAGMENT_NEW_JOB_CUSTOMER_SEARCH = R.layout.item_customer_picker_fragment_new_job_customer_search;
    public final static int ITEM_JOB_ACTIVITY_JOB_PICKER = R.layout.item_job_activity_job_picker;
    public final static int ITEM_JOB_ROUTE_FRAGMENT_MAP_JOB = R.layout.item_job_route_fragment_map_job;
    public final static int ITEM_JOB_ROUTE_POLYLINE_MARKER = R.layout.item_job_route_polyline_marker;
    /**
     * Holds the job picker item layout, as ITEM_JOB_ACTIVITY_JOB_PICKER does; the layout named
     * item_job_card is held by item_schedule_job and jobItemLayout instead.
     */
    public final static int JOB_CARD = R.layout.item_job_activity_job_picker;
    public final static int JOB_PICKER = R.layout.activity_job_picker;
    public final static int activityJobListing = R.layout.activity_job_listing;
    public final static int activitySchedule = R.layout.activity_schedule;
    public final static int chip_item = R.layout.chip_item;
    public final static int contactItem = R.layout.item_customer_picker_fragment_new_job_customer_search;
    /**
     * dropdownItem and dropdown_item hold one id; NewJobFragment's priority and category adapters
     * use dropdown_item as their row layout.
     */
    public final static int dropdownItem = R.layout.dropdown_item;
    public final static int dropdown_item = R.layout.dropdown_item;
    /**
     * Holds the job filter bottom sheet, the same id as BOTTOM_SHEET_JOB_FILTER.
     */
    public final static int fragment_filter = R.layout.bottom_sheet_job_filter;
    public final static int fragment_new_job_customer_search = R.layout.fragment_new_job_customer_search;
    public final static int item_schedule_job = R.layout.item_job_card;
    public final static int jobItemLayout = R.layout.item_job_card;
    public final static int jobRouteMapItem = R.layout.item_job_route_fragment_map_job;
    /**
     * Holds the route map item layout, the same id as jobRouteMapItem and
     * ITEM_JOB_ROUTE_FRAGMENT_MAP_JOB.
     */
    public final static int job_detail = R.layout.item_job_route_fragment_map_job;
    public final static int job_list = R.layout.activity_job_picker;
    public final static int jobsCalendar = R.layout.activity_schedule;
    public final static int jobsDetail = R.layout.fragment_job_routes;
    public final static int jobsList = R.layout.fragment_job_listing;
    public final static int k = R.layout.fragment_new_job_customer_detail;
    /**
     * Holds the same id as BOTTOM_SHEET_JOB_SORT.
     */
    public final static int sortSheet = R.layout.bottom_sheet_job_sort;
}
