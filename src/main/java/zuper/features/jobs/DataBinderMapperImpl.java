/*
 * Turns an inflated view into the generated binding object for one of sixteen layouts, and maps
 * layout tags back to layout ids. getDataBinder first translates a layout id into a local index
 * from 1 to 16 through layoutIds. It then checks that the view's tag names that same layout before
 * it constructs the binding. getLayoutId goes the other way through the LayoutTags table.
 * collectDependencies lists mappers from other modules, which handle layouts this one returns null
 * for. layoutIds, the switch and LayoutTags must list the same layouts with the same tag strings,
 * or a layout is bound by one path but not the other.
 */
package zuper.features.jobs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.jobs.binding.FragmentHostBindingImpl;
import zuper.features.jobs.binding.JobCardBindingImpl;
import zuper.features.jobs.binding.CustomerSearchBindingImpl;
import zuper.features.jobs.binding.JobDetailBindingImpl;
import zuper.features.jobs.binding.JobDetailsBinding;
import zuper.features.jobs.binding.JobFormBindingImpl;
import zuper.features.jobs.binding.JobItemBinding;
import zuper.features.jobs.binding.JobListBindingImpl;
import zuper.features.jobs.binding.JobSummaryBinding;
import zuper.features.jobs.binding.JobsCalendarFullBinding;
import zuper.features.jobs.binding.JobsDetailBinding;
import zuper.features.jobs.binding.JobsFilterBinding;
import zuper.features.jobs.binding.JobsFormBinding;
import zuper.features.jobs.binding.JobsListBinding;
import zuper.features.jobs.binding.JobsViewPagerBinding;
import zuper.features.jobs.binding.ImageTextBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout ids from JobsLayouts and values are the local indexes that the switch in
   * getDataBinder branches on. The capacity of 16 equals the number of puts below, and the array
   * grows if more are added. Two equal keys would leave only the later index.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(16);

  static {
    // Index 0 is never stored, because SparseIntArray.get returns 0 for an absent key and
    // getDataBinder reads 0 as a layout it does not handle.
    layoutIds.put(zuper.features.jobs.JobsLayouts.ACTIVITY_JOB_LISTING, 1);

    layoutIds.put(zuper.features.jobs.JobsLayouts.ACTIVITY_JOB_PICKER, 2);

    layoutIds.put(zuper.features.jobs.JobsLayouts.ACTIVITY_NEW_JOB, 3);

    layoutIds.put(zuper.features.jobs.JobsLayouts.ACTIVITY_SCHEDULE, 4);

    layoutIds.put(zuper.features.jobs.JobsLayouts.BOTTOM_SHEET_JOB_FILTER, 5);

    layoutIds.put(zuper.features.jobs.JobsLayouts.BOTTOM_SHEET_JOB_SORT, 6);

    layoutIds.put(zuper.features.jobs.JobsLayouts.FRAGMENT_JOB_LISTING, 7);

    layoutIds.put(zuper.features.jobs.JobsLayouts.FRAGMENT_JOB_ROUTES, 8);

    layoutIds.put(zuper.features.jobs.JobsLayouts.FRAGMENT_NEW_JOB_CUSTOMER_DETAIL, 9);

    layoutIds.put(zuper.features.jobs.JobsLayouts.FRAGMENT_NEW_JOB_CUSTOMER_SEARCH, 10);

    layoutIds.put(zuper.features.jobs.JobsLayouts.FRAGMENT_NEW_JOB_DETAILS, 11);

    layoutIds.put(zuper.features.jobs.JobsLayouts.FRAGMENT_NEW_JOB_PREVIEW, 12);

    layoutIds.put(zuper.features.jobs.JobsLayouts.ITEM_CUSTOMER_PICKER_FRAGMENT_NEW_JOB_CUSTOMER_SEARCH, 13);

    layoutIds.put(zuper.features.jobs.JobsLayouts.ITEM_JOB_ACTIVITY_JOB_PICKER, 14);

    layoutIds.put(zuper.features.jobs.JobsLayouts.ITEM_JOB_ROUTE_FRAGMENT_MAP_JOB, 15);

    // 16 is also the highest case in getDataBinder's switch. A layout added here needs a matching
    // case there and a tag entry in LayoutTags.
    layoutIds.put(zuper.features.jobs.JobsLayouts.ITEM_JOB_ROUTE_POLYLINE_MARKER, 16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the twelve mappers added below. Every call builds a fresh list of
    // fresh mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.miririo.view.chatview.DataBinderMapperImpl());
    result.add(new com.miririo.util.multipageformadapter.DataBinderMapperImpl());
    result.add(new com.miririo.util.view.DataBinderMapperImpl());
    result.add(new zuper.features.jobsUiShared.DataBinderMapperImpl());
    result.add(new zuper.features.shared.DataBinderMapperImpl());
    result.add(new zuper.libraries.core.DataBinderMapperImpl());
    result.add(new zuper.libraries.data.DataBinderMapperImpl());
    result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
    result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
    result.add(new zuper.libraries.uploadqueue.DataBinderMapperImpl());
    result.add(new zuper.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put, such as one belonging to another module, yields 0. All
    // checks are then skipped and the method falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts known here. Every case compares it against the form
      // layout/<name>_0.
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to any layout, so it fails loudly instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so no case falls through. An index outside 1
      // to 16 cannot come from layoutIds, and if it did it would reach the final return null.
      switch(localizedLayoutId) {
        case  1: {
          // Example: JobsLayouts.ACTIVITY_JOB_LISTING maps to index 1, and a view tagged
          // layout/activity_job_listing_0 gets a FragmentHostBindingImpl. Any other tag string
          // reaches the throw below.
          if ("layout/activity_job_listing_0".equals(tag)) {
            return new FragmentHostBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, stops a view inflated from another layout
          // from being bound with this layout's generated class.
          throw new IllegalArgumentException("The tag for activity_job_listing is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_job_picker_0".equals(tag)) {
            return new JobListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_picker is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_new_job_0".equals(tag)) {
            return new JobsViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_job is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_schedule_0".equals(tag)) {
            return new JobsCalendarFullBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/bottom_sheet_job_filter_0".equals(tag)) {
            // Only this switch fixes which binding class each layout gets, and the class name need
            // not follow the layout name, as here for bottom_sheet_job_filter. To trace a layout
            // to its binding, use the case, not the name.
            return new JobsFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_job_filter is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/bottom_sheet_job_sort_0".equals(tag)) {
            return new JobsFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_job_sort is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_job_listing_0".equals(tag)) {
            return new JobsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_listing is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_job_routes_0".equals(tag)) {
            return new JobsDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_routes is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_new_job_customer_detail_0".equals(tag)) {
            return new JobFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_job_customer_detail is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_new_job_customer_search_0".equals(tag)) {
            return new CustomerSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_job_customer_search is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_new_job_details_0".equals(tag)) {
            return new JobDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_job_details is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_new_job_preview_0".equals(tag)) {
            return new JobSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_job_preview is invalid. Received: " + tag);
        }
        case  13: {
          // Each tag string in the switch must equal its LayoutTags key exactly. Otherwise
          // getLayoutId returns an id for a tag that this method then rejects.
          if ("layout/item_customer_picker_fragment_new_job_customer_search_0".equals(tag)) {
            return new JobItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_picker_fragment_new_job_customer_search is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_job_activity_job_picker_0".equals(tag)) {
            return new JobCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job_activity_job_picker is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_job_route_fragment_map_job_0".equals(tag)) {
            return new JobDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job_route_fragment_map_job is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_job_route_polyline_marker_0".equals(tag)) {
            return new ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job_route_polyline_marker is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from layoutIds. Null tells the caller that this mapper has
    // no binding for that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return before any lookup, so views[0] below is never read from an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. An unknown layout returns null without any tag
    // being read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws, while a present tag still ends
      // in null, because no layout here has a case that builds a binding from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as any tag absent from the table.
    if (tag == null) {
      return 0;
    }
    // The reverse of getDataBinder's tag check: for example, layout/activity_schedule_0 gives
    // JobsLayouts.ACTIVITY_SCHEDULE.
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a miss is turned into 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A separate nested class is initialized on its own, so the map is built only when getLayoutId
   * first reads it, not when the mapper class loads.
   */
  private static class LayoutTags {
    final static HashMap<String, Integer> layoutIdsByTag;
    static {
      // Holds the same sixteen layouts as layoutIds. The map is filled once in this static block,
      // and the code shown only reads it afterwards.
      layoutIdsByTag = new HashMap<String, Integer>(16);
      layoutIdsByTag.put("layout/activity_job_listing_0", zuper.features.jobs.JobsLayouts.ACTIVITY_JOB_LISTING);
      layoutIdsByTag.put("layout/activity_job_picker_0", zuper.features.jobs.JobsLayouts.ACTIVITY_JOB_PICKER);
      layoutIdsByTag.put("layout/activity_new_job_0", zuper.features.jobs.JobsLayouts.ACTIVITY_NEW_JOB);
      layoutIdsByTag.put("layout/activity_schedule_0", zuper.features.jobs.JobsLayouts.ACTIVITY_SCHEDULE);
      layoutIdsByTag.put("layout/bottom_sheet_job_filter_0", zuper.features.jobs.JobsLayouts.BOTTOM_SHEET_JOB_FILTER);
      layoutIdsByTag.put("layout/bottom_sheet_job_sort_0", zuper.features.jobs.JobsLayouts.BOTTOM_SHEET_JOB_SORT);
      layoutIdsByTag.put("layout/fragment_job_listing_0", zuper.features.jobs.JobsLayouts.FRAGMENT_JOB_LISTING);
      layoutIdsByTag.put("layout/fragment_job_routes_0", zuper.features.jobs.JobsLayouts.FRAGMENT_JOB_ROUTES);
      layoutIdsByTag.put("layout/fragment_new_job_customer_detail_0", zuper.features.jobs.JobsLayouts.FRAGMENT_NEW_JOB_CUSTOMER_DETAIL);
      layoutIdsByTag.put("layout/fragment_new_job_customer_search_0", zuper.features.jobs.JobsLayouts.FRAGMENT_NEW_JOB_CUSTOMER_SEARCH);
      layoutIdsByTag.put("layout/fragment_new_job_details_0", zuper.features.jobs.JobsLayouts.FRAGMENT_NEW_JOB_DETAILS);
      layoutIdsByTag.put("layout/fragment_new_job_preview_0", zuper.features.jobs.JobsLayouts.FRAGMENT_NEW_JOB_PREVIEW);
      layoutIdsByTag.put("layout/item_customer_picker_fragment_new_job_customer_search_0", zuper.features.jobs.JobsLayouts.ITEM_CUSTOMER_PICKER_FRAGMENT_NEW_JOB_CUSTOMER_SEARCH);
      layoutIdsByTag.put("layout/item_job_activity_job_picker_0", zuper.features.jobs.JobsLayouts.ITEM_JOB_ACTIVITY_JOB_PICKER);
      layoutIdsByTag.put("layout/item_job_route_fragment_map_job_0", zuper.features.jobs.JobsLayouts.ITEM_JOB_ROUTE_FRAGMENT_MAP_JOB);
      // The entries follow the order of the puts in layoutIds and the switch cases, running from
      // index 1 to index 16.
      layoutIdsByTag.put("layout/item_job_route_polyline_marker_0", zuper.features.jobs.JobsLayouts.ITEM_JOB_ROUTE_POLYLINE_MARKER);
    }
  }
}
