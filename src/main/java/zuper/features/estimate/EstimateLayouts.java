/*
 * Maps field names to this module's layout ids, and most layouts can be reached under two names: a
 * short alias and a name spelled after the layout file. Only activityNewEstimate, chipLayout,
 * dropdownItemLayout, dropdown_item, estimateTotals, taxItemLayout, textPair and the pricing and
 * remark item fields point at a layout that no other field uses.
 */
package zuper.features.estimate;

/**
 * Layout resource ids of the estimate screens.
 */
public final class EstimateLayouts {
    public static final int ACTIVITY_ESTIMATE_DETAIL = R.layout.activity_estimate_detail;
    public static final int ACTIVITY_ESTIMATE_PICKER = R.layout.activity_estimate_picker;
    public static final int activityEstimatePicker = R.layout.activity_estimate_picker;
    public static final int activityEstimates = R.layout.activity_estimates;
    public static final int activityNewEstimate = R.layout.activity_new_estimate;
    /**
     * chipLayout and dropdownItemLayout use the estinv_-prefixed layouts, while dropdown_item
     * below is the separate, unprefixed dropdown_item layout.
     */
    public static final int chipLayout = R.layout.estinv_chip_layout;
    public static final int dropdownItemLayout = R.layout.estinv_dropdown_item_layout;
    public static final int dropdown_item = R.layout.dropdown_item;
    public static final int estimateActivities = R.layout.fragment_estimate_activities;
    /**
     * The short aliases don't echo their files: estimateContent is the more-options fragment,
     * estimateForm the filter fragment, estimateRefresh the detail fragment, estimate_dropdown the
     * sort fragment, recyclerLayout the notes fragment and textPair the tax item.
     */
    public static final int estimateContent = R.layout.fragment_estimate_more_options;
    public static final int estimateForm = R.layout.fragment_estimate_filter;
    public static final int estimateHeader = R.layout.item_estimate_activity_fragment_estimate_activities;
    public static final int estimateItem = R.layout.item_estimate_detail_activity_estimate_detail;
    public static final int estimateList = R.layout.activity_estimates;
    public static final int estimateRefresh = R.layout.fragment_estimate_detail;
    public static final int estimateTotals = R.layout.estimate_totals;
    public static final int estimate_dropdown = R.layout.fragment_estimate_sort;
    public static final int estimate_item = R.layout.item_estimate_fragment_estimates;
    public static final int itemEstimatePicker = R.layout.item_estimate_activity_estimate_picker;
    public static final int recyclerLayout = R.layout.fragment_estimate_notes;
    public static final int taxItemLayout = R.layout.tax_item_layout;
    public static final int textPair = R.layout.item_estimate_tax_fragment_estimate_details;
    /**
     * From here each field is named after its layout file, and all but the pricing and remark
     * items repeat an id already assigned above.
     */
    public static final int activityEstimateDetail = R.layout.activity_estimate_detail;
    public static final int fragmentEstimateActivities = R.layout.fragment_estimate_activities;
    public static final int fragmentEstimateDetail = R.layout.fragment_estimate_detail;
    public static final int fragmentEstimateFilter = R.layout.fragment_estimate_filter;
    public static final int fragmentEstimateMoreOptions = R.layout.fragment_estimate_more_options;
    public static final int fragmentEstimateNotes = R.layout.fragment_estimate_notes;
    public static final int fragmentEstimateSort = R.layout.fragment_estimate_sort;
    public static final int itemEstimateActivityEstimatePicker = R.layout.item_estimate_activity_estimate_picker;
    public static final int itemEstimateActivityFragmentEstimateActivities = R.layout.item_estimate_activity_fragment_estimate_activities;
    public static final int itemEstimateDetailActivityEstimateDetail = R.layout.item_estimate_detail_activity_estimate_detail;
    public static final int itemEstimateFragmentEstimates = R.layout.item_estimate_fragment_estimates;
    public static final int itemEstimatePricingActivityEstimateDetail = R.layout.item_estimate_pricing_activity_estimate_detail;
    public static final int itemEstimateRemarkFragmentEstimateDetails = R.layout.item_estimate_remark_fragment_estimate_details;
}
