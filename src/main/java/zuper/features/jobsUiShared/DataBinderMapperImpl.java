/*
 * Maps this module's layout ids and root-view tags to their binding classes for the data binding
 * runtime. A static SparseIntArray turns each shared layout id into a local constant from 1 to 5.
 * getDataBinder switches on that constant, checks that the root view's tag equals the expected
 * "layout/<name>_0" string, and builds the matching binding. getLayoutId goes the other way, from
 * a tag string to the shared layout id, through a holder class whose map is built on first use.
 * collectDependencies returns the mappers of the other modules this one relies on.
 */
package zuper.features.jobsUiShared;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.jobsUiShared.binding.BottomSheetAddressPickerBinding;
import zuper.features.jobsUiShared.binding.DialogLocationBinding;
import zuper.features.jobsUiShared.binding.ItemCustomerAddressBinding;
import zuper.features.jobsUiShared.binding.ItemJobRouteStartLocationBinding;
import zuper.features.jobsUiShared.binding.ItemJobRouteTimelineJobBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout is not one of these five.
   */
  private static final int LAYOUT_BOTTOMSHEETADDRESSPICKERACTIVITYNEWJOB = 1;

  private static final int LAYOUT_DIALOGLOCATION = 2;

  private static final int LAYOUT_ITEMCUSTOMERADDRESSACTIVITYNEWJOB = 3;

  private static final int LAYOUT_ITEMJOBROUTEFRAGMENTSTARTLOCATION = 4;

  private static final int LAYOUT_ITEMJOBROUTEFRAGMENTTIMELINEJOB = 5;

  /**
   * Keys are shared layout ids and values are the local constants below; the capacity of 5 matches
   * the five entries put in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(zuper.features.shared.LayoutIds.bottom_sheet_address_picker_activity_new_job, LAYOUT_BOTTOMSHEETADDRESSPICKERACTIVITYNEWJOB);
    layoutIds.put(zuper.features.shared.LayoutIds.dialog_location, LAYOUT_DIALOGLOCATION);
    layoutIds.put(zuper.features.shared.LayoutIds.item_customer_address_activity_new_job, LAYOUT_ITEMCUSTOMERADDRESSACTIVITYNEWJOB);
    layoutIds.put(zuper.features.shared.LayoutIds.item_job_route_fragment_start_location, LAYOUT_ITEMJOBROUTEFRAGMENTSTARTLOCATION);
    layoutIds.put(zuper.features.shared.LayoutIds.item_job_route_fragment_timeline_job, LAYOUT_ITEMJOBROUTEFRAGMENTTIMELINEJOB);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added below, and the list keeps them in
    // insertion order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new zuper.features.shared.DataBinderMapperImpl());
    result.add(new zuper.libraries.core.DataBinderMapperImpl());
    result.add(new zuper.libraries.data.DataBinderMapperImpl());
    result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
    result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
    result.add(new zuper.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id from another module yields 0 here, skips the switch and reaches the final null
    // return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag says which layout variant was inflated, so a missing tag is treated as an
      // error rather than an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETADDRESSPICKERACTIVITYNEWJOB: {
          // Each case accepts only its _0 tag; any other tag throws IllegalArgumentException with
          // the received value, instead of returning null.
          if("layout/bottom_sheet_address_picker_activity_new_job_0".equals(tag)) {
            return new BottomSheetAddressPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_address_picker_activity_new_job is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATION: {
          if("layout/dialog_location_0".equals(tag)) {
            return new DialogLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMERADDRESSACTIVITYNEWJOB: {
          if("layout/item_customer_address_activity_new_job_0".equals(tag)) {
            return new ItemCustomerAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_address_activity_new_job is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOBROUTEFRAGMENTSTARTLOCATION: {
          if("layout/item_job_route_fragment_start_location_0".equals(tag)) {
            return new ItemJobRouteStartLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_job_route_fragment_start_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOBROUTEFRAGMENTTIMELINEJOB: {
          if("layout/item_job_route_fragment_timeline_job_0".equals(tag)) {
            return new ItemJobRouteTimelineJobBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_job_route_fragment_timeline_job is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout a missing tag throws, and every
      // other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers can treat 0 as "no
    // layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check is needed because unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: the JVM initializes sKeys only when getLayoutId first reads it, not when the
   * mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Keys must match the tag strings tested in getDataBinder exactly, or getLayoutId would find
      // a tag that getDataBinder then rejects.
      sKeys.put("layout/bottom_sheet_address_picker_activity_new_job_0", zuper.features.shared.LayoutIds.bottom_sheet_address_picker_activity_new_job);
      sKeys.put("layout/dialog_location_0", zuper.features.shared.LayoutIds.dialog_location);
      sKeys.put("layout/item_customer_address_activity_new_job_0", zuper.features.shared.LayoutIds.item_customer_address_activity_new_job);
      sKeys.put("layout/item_job_route_fragment_start_location_0", zuper.features.shared.LayoutIds.item_job_route_fragment_start_location);
      sKeys.put("layout/item_job_route_fragment_timeline_job_0", zuper.features.shared.LayoutIds.item_job_route_fragment_timeline_job);
    }
  }
}
