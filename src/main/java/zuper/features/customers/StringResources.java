/*
 * Maps the customer screens' string resources to int constants, each copying one R.string field.
 * Constant names often differ from their resource names, mostly by dropping the customer_ prefix,
 * and they mix camel and snake case, so look a constant up by its resource rather than by pattern.
 */
package zuper.features.customers;

/**
 * String resource ids of the customer screens; resolve them with getString() before showing them.
 */
public final class StringResources {
    /**
     * Each value is a resource id, not text. TextView.setText(int) also resolves it, but joining
     * the value into a String or passing it through String.valueOf would show the number.
     */
    public static final int accountManager = R.string.customer_account_manager;
    public static final int asset_warranty_expiry = R.string.customer_asset_warranty_expiry;
    public static final int assets_count = R.string.customer_assets_count;
    public static final int contact_number_unavailable = R.string.customer_contact_number_unavailable;
    public static final int contracts_count = R.string.customer_contracts_count;
    public static final int customerAccessDenied = R.string.customer_access_denied;
    public static final int customerActivityMessage = R.string.customer_activity_message;
    public static final int customerAssets = R.string.customer_assets;
    public static final int customerContracts = R.string.customer_contracts;
    public static final int customerDetailsContactDetails = R.string.customer_details_contact_details;
    public static final int customerRecurringJobs = R.string.customer_recurring_jobs;
    public static final int customer_email_unavailable = R.string.customer_email_unavailable;
    public static final int customer_location = R.string.customer_location;
    public static final int customersTitle = R.string.customers_title;
    public static final int defaultCategory = R.string.customer_default_category;
    public static final int due_date_format = R.string.customer_due_date_format;
    public static final int emptyCustomers = R.string.customer_empty_customers;
    public static final int jobsCount = R.string.customer_jobs_count;
    public static final int jobsCountLabel = R.string.customer_jobs_count_label;
    public static final int loadError = R.string.customer_load_error;
    public static final int noCallAppFound = R.string.customer_no_call_app_found;
    public static final int noMapAppFound = R.string.customer_no_map_app_found;
    public static final int noSchedule = R.string.customer_no_schedule;
    public static final int offlineError = R.string.customer_offline_error;
    public static final int otherDetails = R.string.customer_other_details;
    public static final int plusMore = R.string.customer_plus_more;
    public static final int scheduleBetween = R.string.customer_schedule_between;
    /**
     * StringResources.slaDuration and CustomerLayouts.slaDuration share a name but hold ids of
     * different resource types, so keep the class name on every use when both are in scope.
     */
    public static final int slaDuration = R.string.customer_sla_duration;
}
