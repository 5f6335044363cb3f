/*
 * Resolves a layout id plus a root view's tag to the data-binding class for the estimate screens.
 * getDataBinder() first translates the layout id through layoutIdMap into a local number from 1 to
 * 17. It then checks that the view's tag equals the one string that number accepts before it
 * constructs the binding. getLayoutId() goes the other way, from a tag string back to the
 * EstimateLayouts id. Every lookup table is static and is filled once, when its class loads.
 */
package zuper.features.estimate;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import zuper.features.estimate.binding.ActivityEstimateDetailBinding;
import zuper.features.estimate.binding.ActivityEstimatePickerBinding;
import zuper.features.estimate.binding.ContentStatesBinding;
import zuper.features.estimate.binding.EstimateDetailBinding;
import zuper.features.estimate.binding.EstimateDetailBindingImpl;
import zuper.features.estimate.binding.EstimateDetailsItemBinding;
import zuper.features.estimate.binding.EstimateDropdownBindingImpl;
import zuper.features.estimate.binding.EstimateFormBindingImpl;
import zuper.features.estimate.binding.EstimateFormFullBinding;
import zuper.features.estimate.binding.EstimateHeaderBindingImpl;
import zuper.features.estimate.binding.ItemEstimateRemarkFragmentEstimateDetailsBinding;
import zuper.features.estimate.binding.EstimateRecyclerBindingImpl;
import zuper.features.estimate.binding.EstimateRefreshStatesBinding;
import zuper.features.estimate.binding.EstimateSummaryBindingImpl;
import zuper.features.estimate.binding.ItemEstimateFragmentEstimatesBinding;
import zuper.features.estimate.binding.ItemEstimatePricingActivityEstimateDetailBinding;

/**
 * Maps this module's layout IDs to their binding classes and hands every other layout to the
 * mappers listed by collectDependencies(). layoutIdMap, the switch in getDataBinder() and sKeys cover the same 16 layouts.
 * Adding a layout needs an entry in all three.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Keys are EstimateLayouts ids and values are the local case numbers 1 to 17 that the switch in
   * getDataBinder() reads. The constructor argument only sets the initial capacity.
   */
  private static final android.util.SparseIntArray layoutIdMap = new android.util.SparseIntArray(16);

  static {
    // Every value must be non-zero, because SparseIntArray.get() returns 0 for a missing key and
    // getDataBinder() treats 0 as an unknown layout. If two EstimateLayouts fields held the same
    // id, the later put would overwrite the earlier one, and only the later layout could bind.
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.activityEstimateDetail, 1);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.activityEstimatePicker, 2);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.activityEstimates, 3);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.activityNewEstimate, 4);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.fragmentEstimateActivities, 5);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.fragmentEstimateDetail, 6);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.fragmentEstimateFilter, 7);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.fragmentEstimateMoreOptions, 8);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.fragmentEstimateNotes, 9);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.fragmentEstimateSort, 10);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.itemEstimateActivityEstimatePicker, 11);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.itemEstimateActivityFragmentEstimateActivities, 12);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.itemEstimateDetailActivityEstimateDetail, 13);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.itemEstimateFragmentEstimates, 14);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.itemEstimatePricingActivityEstimateDetail, 15);
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.itemEstimateRemarkFragmentEstimateDetails, 16);
    // Local number 17 is the only case whose binding is built without the DataBindingComponent;
    // see case 17 in the switch.
    layoutIdMap.put(zuper.features.estimate.EstimateLayouts.estimateTotals, 17);
  }
  /**
   * Builds a new list of ten new mapper instances on every call, and nothing is cached here. The
   * list is sized to 10, so the ten adds fill it exactly.
   */
  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miririo.util.multipageformadapter.DataBinderMapperImpl());
    result.add(new com.miririo.util.view.DataBinderMapperImpl());
    result.add(new zuper.features.estimate_invoice_common.DataBinderMapperImpl());
    result.add(new zuper.features.shared.DataBinderMapperImpl());
    result.add(new zuper.libraries.core.DataBinderMapperImpl());
    result.add(new zuper.libraries.data.DataBinderMapperImpl());
    result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
    result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
    result.add(new zuper.libraries.utils.DataBinderMapperImpl());
    return result;
  }
  /**
   * Example: layoutId EstimateLayouts.fragmentEstimateSort maps to 10. If the view's tag is
   * "layout/fragment_estimate_sort_0", an EstimateDropdownBindingImpl is returned. A tag of
   * "layout/fragment_estimate_sort_1" throws an IllegalArgumentException that names
   * fragment_estimate_sort.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent com_mvvm_dataBinderMapper_, View view, int layoutId) {
    // A layout from another module gives 0. The switch is then skipped and null is returned, so
    // one of the mappers from collectDependencies() can bind it.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, an untagged root view ends the lookup with an exception instead of
      // falling back to a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The binding class in each case does not follow the layout name: activity_estimates gives
      // EstimateDetailBinding, and fragment_estimate_sort gives EstimateDropdownBindingImpl. Read
      // the case body, not the names, before changing a layout.
      switch(localizedLayoutId) {
        case  1: {
          // Only an exact match of the "_0" tag is accepted. Calling equals() on the literal
          // returns false for a tag that is not a String, so that tag also reaches the throw.
          if ("layout/activity_estimate_detail_0".equals(tag)) {
            return new ActivityEstimateDetailBinding(com_mvvm_dataBinderMapper_, view);
          }
          // The message names the layout and echoes the tag that was received, which shows what a
          // mismatched view actually carried.
          throw new IllegalArgumentException("The tag for activity_estimate_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_estimate_picker_0".equals(tag)) {
            return new ActivityEstimatePickerBinding(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for activity_estimate_picker is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_estimates_0".equals(tag)) {
            return new EstimateDetailBinding(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for activity_estimates is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_new_estimate_0".equals(tag)) {
            // activity_new_estimate gives EstimateFormFullBinding, while fragment_estimate_filter
            // in case 7 gives EstimateFormBindingImpl. The two form layouts use different classes.
            return new EstimateFormFullBinding(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_estimate is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_estimate_activities_0".equals(tag)) {
            return new ContentStatesBinding(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimate_activities is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_estimate_detail_0".equals(tag)) {
            return new EstimateRefreshStatesBinding(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimate_detail is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_estimate_filter_0".equals(tag)) {
            return new EstimateFormBindingImpl(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimate_filter is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_estimate_more_options_0".equals(tag)) {
            // fragment_estimate_more_options builds EstimateDetailBindingImpl, which is a
            // different class from the EstimateDetailBinding used for activity_estimates in case
            // 3.
            return new EstimateDetailBindingImpl(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimate_more_options is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_estimate_notes_0".equals(tag)) {
            return new EstimateRecyclerBindingImpl(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimate_notes is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_estimate_sort_0".equals(tag)) {
            return new EstimateDropdownBindingImpl(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimate_sort is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_estimate_activity_estimate_picker_0".equals(tag)) {
            return new EstimateSummaryBindingImpl(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for item_estimate_activity_estimate_picker is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_estimate_activity_fragment_estimate_activities_0".equals(tag)) {
            return new EstimateHeaderBindingImpl(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for item_estimate_activity_fragment_estimate_activities is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_estimate_detail_activity_estimate_detail_0".equals(tag)) {
            // Case 13 and case 6 both serve estimate detail layouts but build different classes:
            // EstimateDetailsItemBinding here, and EstimateRefreshStatesBinding in case 6.
            return new EstimateDetailsItemBinding(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for item_estimate_detail_activity_estimate_detail is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_estimate_fragment_estimates_0".equals(tag)) {
            return new ItemEstimateFragmentEstimatesBinding(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for item_estimate_fragment_estimates is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_estimate_pricing_activity_estimate_detail_0".equals(tag)) {
            return new ItemEstimatePricingActivityEstimateDetailBinding(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for item_estimate_pricing_activity_estimate_detail is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_estimate_remark_fragment_estimate_details_0".equals(tag)) {
            return new ItemEstimateRemarkFragmentEstimateDetailsBinding(com_mvvm_dataBinderMapper_, view);
          }
          throw new IllegalArgumentException("The tag for item_estimate_remark_fragment_estimate_details is invalid. Received: " + tag);
        }
        // Unlike every other case, this constructor receives only the view; the
        // DataBindingComponent argument is not passed on.
        case  17: {
          if ("layout/estimate_totals_0".equals(tag)) {
            return new zuper.features.estimate.binding.EstimateTotalsBinding(view);
          }
          throw new IllegalArgumentException("The tag for estimate_totals is invalid. Received: " + tag);
        }
      }
    }
    // Each known local number from 1 to 17 either returns a binding or throws, so control reaches
    // this line only for ids that layoutIdMap does not hold.
    return null;
  }
  /**
   * The result is null whatever the layout id. A null or empty array returns at once, and for a
   * known id only views[0] is checked, which throws when its tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent com_mvvm_dataBinderMapper_, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload; a result of 0 skips the tag check
    // entirely.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  /**
   * Returns the EstimateLayouts id, not the local 1 to 17 number, so the result can be passed
   * straight back to getDataBinder(). Example: "layout/estimate_totals_0" gives
   * EstimateLayouts.estimateTotals, while null or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when one was found, so a missing tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested class so the map is filled only when getLayoutId() first reads it. The JVM runs that
   * class initialization once, even with several threads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 17 entries, one for each local case number, and class initialization guarantees it is
     * read only after its static block finishes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Keys must equal the tag strings tested in getDataBinder(). Otherwise getLayoutId() returns 0 for a tag that getDataBinder()
      // accepts.
      sKeys.put("layout/activity_estimate_detail_0", zuper.features.estimate.EstimateLayouts.activityEstimateDetail);
      sKeys.put("layout/activity_estimate_picker_0", zuper.features.estimate.EstimateLayouts.activityEstimatePicker);
      sKeys.put("layout/activity_estimates_0", zuper.features.estimate.EstimateLayouts.activityEstimates);
      sKeys.put("layout/activity_new_estimate_0", zuper.features.estimate.EstimateLayouts.activityNewEstimate);
      sKeys.put("layout/fragment_estimate_activities_0", zuper.features.estimate.EstimateLayouts.fragmentEstimateActivities);
      sKeys.put("layout/fragment_estimate_detail_0", zuper.features.estimate.EstimateLayouts.fragmentEstimateDetail);
      sKeys.put("layout/fragment_estimate_filter_0", zuper.features.estimate.EstimateLayouts.fragmentEstimateFilter);
      sKeys.put("layout/fragment_estimate_more_options_0", zuper.features.estimate.EstimateLayouts.fragmentEstimateMoreOptions);
      sKeys.put("layout/fragment_estimate_notes_0", zuper.features.estimate.EstimateLayouts.fragmentEstimateNotes);
      sKeys.put("layout/fragment_estimate_sort_0", zuper.features.estimate.EstimateLayouts.fragmentEstimateSort);
      sKeys.put("layout/item_estimate_activity_estimate_picker_0", zuper.features.estimate.EstimateLayouts.itemEstimateActivityEstimatePicker);
      sKeys.put("layout/item_estimate_activity_fragment_estimate_activities_0", zuper.features.estimate.EstimateLayouts.itemEstimateActivityFragmentEstimateActivities);
      sKeys.put("layout/item_estimate_detail_activity_estimate_detail_0", zuper.features.estimate.EstimateLayouts.itemEstimateDetailActivityEstimateDetail);
      sKeys.put("layout/item_estimate_fragment_estimates_0", zuper.features.estimate.EstimateLayouts.itemEstimateFragmentEstimates);
      sKeys.put("layout/item_estimate_pricing_activity_estimate_detail_0", zuper.features.estimate.EstimateLayouts.itemEstimatePricingActivityEstimateDetail);
      sKeys.put("layout/item_estimate_remark_fragment_estimate_details_0", zuper.features.estimate.EstimateLayouts.itemEstimateRemarkFragmentEstimateDetails);
      sKeys.put("layout/estimate_totals_0", zuper.features.estimate.EstimateLayouts.estimateTotals);
    }
  }
}
