/*
 * Maps the nearby feature's layouts to their data binding classes. A layout resource id is first
 * turned into a small local constant through layoutIds. The view's tag must then name the matching
 * layout, and that tag picks the binding class to build. getLayoutId goes the other way, from tag
 * to resource id. collectDependencies lists the mappers of other modules and libraries, so
 * bindings for their layouts are resolved through them.
 */
package zuper.features.nearby;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.nearby.binding.ItemNearbyDetailBinding;
import zuper.features.nearby.binding.NearbyCustomerItemBindingImpl;
import zuper.features.nearby.binding.NearbyFilterBindingImpl;
import zuper.features.nearby.binding.LocationInfoWindowBinding;
import zuper.features.nearby.binding.NearbyHeaderBindingImpl;
import zuper.features.nearby.binding.NearbyJobItemBindingImpl;
import zuper.features.nearby.binding.NearbyToolbarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants run from 1 to 7, and zero stays free because SparseIntArray.get returns 0 for
   * an unknown key.
   */
  private static final int LAYOUT_ACTIVITYNEARBY = 1;

  private static final int LAYOUT_BOTTOMSHEETNEARBYFILTER = 2;

  private static final int LAYOUT_FRAGMENTNEARBYCUSTOMER = 3;

  private static final int LAYOUT_FRAGMENTNEARBYJOB = 4;

  private static final int LAYOUT_LAYOUTCUSTOMERINFOWINDOW = 5;

  private static final int LAYOUT_LAYOUTJOBINFOWINDOW = 6;

  private static final int LAYOUT_LAYOUTLOCATIONINFOWINDOW = 7;

  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(NearByLayoutIds.ACTIVITY_NEAR_BY, LAYOUT_ACTIVITYNEARBY);
    layoutIds.put(NearByLayoutIds.BOTTOM_SHEET_NEARBY_FILTER, LAYOUT_BOTTOMSHEETNEARBYFILTER);
    layoutIds.put(NearByLayoutIds.FRAGMENT_NEAR_BY_CUSTOMER, LAYOUT_FRAGMENTNEARBYCUSTOMER);
    layoutIds.put(NearByLayoutIds.FRAGMENT_NEAR_BY_JOB, LAYOUT_FRAGMENTNEARBYJOB);
    layoutIds.put(NearByLayoutIds.CUSTOMER_WINDOW, LAYOUT_LAYOUTCUSTOMERINFOWINDOW);
    layoutIds.put(NearByLayoutIds.JOB_WINDOW, LAYOUT_LAYOUTJOBINFOWINDOW);
    layoutIds.put(NearByLayoutIds.LOCATION_WINDOW, LAYOUT_LAYOUTLOCATIONINFOWINDOW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven dependency mappers are added, matching the initial capacity.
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
    // An unknown layout id yields 0, which skips the switch and ends in the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag cannot be matched, so it fails at once with a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag of its own layout, and any other tag throws
      // IllegalArgumentException. For example, id FRAGMENT_NEAR_BY_JOB maps to 4, and its view
      // must carry the tag layout/fragment_near_by_job_0 to get a NearbyJobItemBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEARBY: {
          if ("layout/activity_near_by_0".equals(tag)) {
            return new NearbyToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_near_by is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETNEARBYFILTER: {
          if ("layout/bottom_sheet_nearby_filter_0".equals(tag)) {
            return new NearbyFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_nearby_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBYCUSTOMER: {
          if ("layout/fragment_near_by_customer_0".equals(tag)) {
            return new NearbyCustomerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_by_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBYJOB: {
          if ("layout/fragment_near_by_job_0".equals(tag)) {
            return new NearbyJobItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_by_job is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMERINFOWINDOW: {
          if ("layout/layout_customer_info_window_0".equals(tag)) {
            return new NearbyHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_customer_info_window is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTJOBINFOWINDOW: {
          if ("layout/layout_job_info_window_0".equals(tag)) {
            return new ItemNearbyDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_job_info_window is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOCATIONINFOWINDOW: {
          if ("layout/layout_location_info_window_0".equals(tag)) {
            return new LocationInfoWindowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_info_window is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout, the first view in the array must carry a tag, otherwise a
    // RuntimeException is thrown.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The value is unboxed only when it is found, so a missing tag returns 0 rather than failing
    // on a null unbox.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class, so by Java class initialization rules the map is built on the first
   * getLayoutId lookup rather than when the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that the switch in getDataBinder checks, each mapped back
     * to its layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_near_by_0", NearByLayoutIds.ACTIVITY_NEAR_BY);
      sKeys.put("layout/bottom_sheet_nearby_filter_0", NearByLayoutIds.BOTTOM_SHEET_NEARBY_FILTER);
      sKeys.put("layout/fragment_near_by_customer_0", NearByLayoutIds.FRAGMENT_NEAR_BY_CUSTOMER);
      sKeys.put("layout/fragment_near_by_job_0", NearByLayoutIds.FRAGMENT_NEAR_BY_JOB);
      sKeys.put("layout/layout_customer_info_window_0", NearByLayoutIds.CUSTOMER_WINDOW);
      sKeys.put("layout/layout_job_info_window_0", NearByLayoutIds.JOB_WINDOW);
      sKeys.put("layout/layout_location_info_window_0", NearByLayoutIds.LOCATION_WINDOW);
    }
  }
}
