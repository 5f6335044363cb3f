/*
 * Names the layout resource ids of the customer screens as int constants. The first group copies
 * R.layout fields, mostly under the resource's own name. The second group gives the same ids again
 * under other names, so several constants can share one value, and code that looks a layout up by
 * id cannot tell such aliases apart.
 */
package zuper.features.customers;

/**
 * Layout ids of the customer screens, under the names DataBinderMapperImpl binds them by and under
 * the other names their binding classes, items and screens give the same layouts.
 */
public final class CustomerLayouts {
    public static final int activity_customer_detail = R.layout.activity_customer_detail;
    public static final int activity_customer_listing = R.layout.activity_customer_listing;
    public static final int activity_customer_picker = R.layout.activity_customer_picker;
    public static final int activity_new_address = R.layout.activity_new_address;
    public static final int activity_new_customer = R.layout.activity_new_customer;
    public static final int bottom_sheet_address_picker = R.layout.bottom_sheet_address_picker;
    public static final int bottom_sheet_customer_filter = R.layout.bottom_sheet_customer_filter;
    public static final int bottom_sheet_customer_sort = R.layout.bottom_sheet_customer_sort;
    public static final int fragment_customer_assets = R.layout.fragment_customer_assets;
    public static final int fragment_customer_contracts = R.layout.fragment_customer_contracts;
    public static final int fragment_customer_detail = R.layout.fragment_customer_detail;
    public static final int fragment_customer_jobs = R.layout.fragment_customer_jobs;
    public static final int fragment_customer_notes = R.layout.fragment_customer_notes;
    public static final int fragment_customer_recurring_jobs = R.layout.fragment_customer_recurring_jobs;
    public static final int item_customer_account_manager = R.layout.item_customer_account_manager;
    public static final int item_customer_activity_customer = R.layout.item_customer_activity_customer;
    public static final int item_customer_address = R.layout.item_customer_address;
    public static final int item_customer_asset = R.layout.item_customer_asset;
    public static final int item_customer_contact_details = R.layout.item_customer_contact_details;
    public static final int item_customer_contract = R.layout.item_customer_contract;
    public static final int item_customer_details = R.layout.item_customer_details;
    public static final int item_customer_fragment_customer_picker = R.layout.item_customer_fragment_customer_picker;
    public static final int item_customer_recurring_job = R.layout.item_customer_recurring_job;
    public static final int item_customer_sla = R.layout.item_customer_sla;
    /**
     * This name does not follow its resource: it holds the id of the item_job_card layout.
     */
    public static final int item_job_fragment_jobs = R.layout.item_job_card;
    /**
     * The dropdown and tag chip layouts are the only entries in the first group that use
     * camel-case names.
     */
    public static final int dropdownItem = R.layout.item_dropdown;
    public static final int tagChip = R.layout.item_tag_chip;

    // The same layouts under the names their binding classes and callers use.
    public static final int activityCustomerListing = activity_customer_listing;
    /**
     * This alias and the ones after it read constants above by their simple names, which Java
     * allows only after those constants are declared, so this group must stay below the first.
     */
    public static final int customersTabs = activity_customer_detail;
    /**
     * customerPicker holds the listing layout's id, the same value as activityCustomerListing,
     * while customerPickerContent holds the picker layout. A check against customerPicker
     * therefore matches the listing layout.
     */
    public static final int customerPicker = activity_customer_listing;
    public static final int customerPickerContent = activity_customer_picker;
    public static final int customerItem = item_customer_activity_customer;
    public static final int customerInfo = item_customer_details;
    public static final int customer_info_item = item_customer_contact_details;
    public static final int customer_account_manager_item = item_customer_account_manager;
    public static final int job_asset_item = item_customer_asset;
    public static final int recurringJob = item_customer_recurring_job;
    public static final int service_contract_item = item_customer_contract;
    public static final int slaDuration = item_customer_sla;
    public static final int filterSheet = bottom_sheet_customer_filter;
    public static final int sortSheet = bottom_sheet_customer_sort;
    public static final int fragmentCustomerDetail = fragment_customer_detail;
    /**
     * fragmentCustomerDetail and layoutFabMenu both hold the fragment_customer_detail id. All
     * three layoutFab names point at fragment layouts rather than separate menu layouts.
     */
    public static final int layoutFabMenu = fragment_customer_detail;
    public static final int layoutFabList = fragment_customer_jobs;
    public static final int layoutFabState = fragment_customer_notes;
}
