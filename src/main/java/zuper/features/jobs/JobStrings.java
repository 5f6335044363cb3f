/*
 * Collects the string resource ids the jobs screens use into one class of constants, each copied
 * from R.string. Two naming styles sit side by side: upper-case constants whose names differ from
 * their resources, and constants that keep the resource's own name. Because the class only copies
 * ids, the text itself lives in the string resources and is changed there.
 */
package zuper.features.jobs;

/**
 * String resource ids; resolve them with getString() before showing them.
 */
public final class JobStrings {
    /**
     * For upper-case constants such as NEW_JOB, the resource name is the lower-case R.string field
     * on the right.
     */
    public final static int NEW_JOB = R.string.new_job;
    public final static int NEW_JOB_STEP_CHOOSE_CUSTOMER = R.string.new_job_step_choose_customer;
    public final static int NEW_JOB_STEP_PREVIEW = R.string.new_job_step_preview;
    public final static int NEW_JOB_STEP_UPDATE_CUSTOMER_DETAILS = R.string.new_job_step_update_customer_details;
    public final static int NEW_JOB_STEP_UPDATE_JOB = R.string.new_job_step_update_job;
    public final static int NO_JOBS = R.string.no_jobs;
    public final static int SCHEDULE_RANGE = R.string.schedule_range;
    public final static int SELECT_JOB_FIRST = R.string.select_job_first;
    public final static int STAY_HERE = R.string.stay_here;
    public final static int VIEW_JOB_DETAILS = R.string.view_job_details;
    public final static int accessCheckFailed = R.string.accessCheckFailed;
    public final static int callCustomerTitle = R.string.callCustomerTitle;
    /**
     * dueDateFormat and due_date_format refer to two different resources, so changing one format
     * does not change the other.
     */
    public final static int dueDateFormat = R.string.dueDateFormat;
    public final static int due_date_format = R.string.due_date_format;
    public final static int homeNumberLabel = R.string.homeNumberLabel;
    public final static int jobUnassignedMessage = R.string.jobUnassignedMessage;
    public final static int lbl_end_date = R.string.lbl_end_date;
    public final static int lbl_start_date = R.string.lbl_start_date;
    public final static int loadingMessage = R.string.loadingMessage;
    public final static int loadingTitle = R.string.loadingTitle;
    public final static int mobileNumberLabel = R.string.mobileNumberLabel;
    public final static int msg_cant_load_status = R.string.msg_cant_load_status;
    public final static int msg_choose_end_date = R.string.msg_choose_end_date;
    public final static int noAppFoundMessage = R.string.noAppFoundMessage;
    public final static int no_customers_add_hint = R.string.no_customers_add_hint;
    public final static int no_customers_found = R.string.no_customers_found;
    public final static int ok = R.string.ok;
    /**
     * The four priority strings share their level names with the ic_priority_* drawables in
     * JobsDrawables.
     */
    public final static int priority_high = R.string.priority_high;
    public final static int priority_low = R.string.priority_low;
    public final static int priority_medium = R.string.priority_medium;
    public final static int priority_urgent = R.string.priority_urgent;
    public final static int schedule = R.string.schedule;
    public final static int schedulePlaceholder = R.string.schedulePlaceholder;
    public final static int txt_all_types = R.string.txt_all_types;
    public final static int txt_entries = R.string.txt_entries;
    public final static int txt_error_load_generic = R.string.txt_error_load_generic;
    public final static int txt_error_offline = R.string.txt_error_offline;
    public final static int workNumberLabel = R.string.workNumberLabel;
}
