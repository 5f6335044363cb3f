/*
 * Resolves this module's seventeen data-binding layouts to generated binding classes. layoutKeys
 * turns a layout resource id into a case number, getDataBinder checks the root view's tag against
 * the single tag that case accepts and constructs the binding, and getLayoutId does the reverse
 * lookup from tag string to layout id through LayoutTagLookup. collectDependencies hands the
 * data-binding runtime the mappers of eight other modules and libraries. The same layouts appear
 * in layoutKeys, the switch and idsByTag. A layout missing from the switch makes getDataBinder
 * return null, and one missing from idsByTag makes getLayoutId return 0.
 */
package zuper.features.timesheet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.timesheet.binding.TimesheetItemBindingImpl;
import zuper.features.timesheet.binding.TimesheetRowBindingImpl;
import zuper.features.timesheet.binding.TimesheetLabelBindingImpl;
import zuper.features.timesheet.binding.TimesheetCardBindingImpl;
import zuper.features.timesheet.binding.CompactCalendarBindingImpl;
import zuper.features.timesheet.binding.TimeOffDetailBindingImpl;
import zuper.features.timesheet.binding.TimesheetFormButtonBindingImpl;
import zuper.features.timesheet.binding.TimesheetDetailBindingImpl;
import zuper.features.timesheet.binding.ShiftPreviewBindingImpl;
import zuper.features.timesheet.binding.ShiftItemBindingImpl;
import zuper.features.timesheet.binding.TimesheetSummaryBindingImpl;
import zuper.features.timesheet.binding.TimeOffRequestItemBindingImpl;

/**
 * Instances carry no state of their own; every table is static and is filled once during class
 * initialization, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  // Maps each layout resource id to its case in getDataBinder
  private static final SparseIntArray layoutKeys = new SparseIntArray(17);

  static {
    // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder reads 0 as "not this module's layout". The numbers only have to match the
    // switch cases below, not the layout ids themselves.
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.activity_add_timeoff, 1);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.activity_new_shift, 2);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.activity_pending_timeoff, 3);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.activity_shifts, 4);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.activity_timeoff, 5);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.activity_timesheet, 6);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.bottom_sheet_timeoff_fragment, 7);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.fragment_new_shift_update, 8);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.fragment_shift_detail, 9);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.fragment_shift_preview, 10);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.item_shift_activity_shifts, 11);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.item_shift_fragment_shift_preview, 12);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.item_timeoff_activity_pending_timeoff, 13);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.item_timeoff_activity_timeoff, 14);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.item_timesheet_activity_timesheet, 15);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.item_timesheet_header_activity_timesheet, 16);
    layoutKeys.put(zuper.features.timesheet.TimesheetLayouts.item_timesheet_stats_activity_timesheet, 17);
  }

  /**
   * Builds a new list on each call. The initial capacity of 8 equals the eight mappers added, so
   * the list never grows. The runtime registers these alongside this mapper so that layouts
   * defined in those modules also resolve.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miririo.util.view.DataBinderMapperImpl());
    result.add(new zuper.features.shared.DataBinderMapperImpl());
    result.add(new zuper.libraries.core.DataBinderMapperImpl());
    result.add(new zuper.libraries.data.DataBinderMapperImpl());
    result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
    result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
    result.add(new zuper.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding only when layoutId is one of the seventeen layouts here and the view's tag
   * is exactly that layout's "_0" tag. Example: layoutId TimesheetLayouts.activity_shifts gives
   * key 4. A view tagged "layout/activity_shifts_0" then yields a new
   * TimesheetCalendarBindingImpl, while a tag like "layout/activity_shifts_1" throws
   * IllegalArgumentException naming the layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id that is not in layoutKeys gives 0, so the view's tag is never read for foreign layouts
    // and the method falls through to the final null.
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag fails here with RuntimeException before the
      // switch runs. The comparisons below call equals on a String literal, so a tag that is not a
      // String reaches its case's IllegalArgumentException instead.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one tag and constructs a fresh binding from the given component and
      // view. No case falls through to the next, because every branch either returns or throws.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_add_timeoff_0".equals(tag)) {
            return new zuper.features.timesheet.binding.TimesheetEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_timeoff is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_new_shift_0".equals(tag)) {
            return new zuper.features.timesheet.binding.TimesheetToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_shift is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_pending_timeoff_0".equals(tag)) {
            return new zuper.features.timesheet.binding.TimesheetListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_timeoff is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_shifts_0".equals(tag)) {
            return new zuper.features.timesheet.binding.TimesheetCalendarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shifts is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_timeoff_0".equals(tag)) {
            return new zuper.features.timesheet.binding.MonthTimelineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_timeoff is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_timesheet_0".equals(tag)) {
            return new CompactCalendarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_timesheet is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/bottom_sheet_timeoff_fragment_0".equals(tag)) {
            return new TimeOffDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_timeoff_fragment is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_new_shift_update_0".equals(tag)) {
            return new TimesheetFormButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_shift_update is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_shift_detail_0".equals(tag)) {
            return new TimesheetDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_detail is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_shift_preview_0".equals(tag)) {
            return new ShiftPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_preview is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/item_shift_activity_shifts_0".equals(tag)) {
            return new ShiftItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_activity_shifts is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/item_shift_fragment_shift_preview_0".equals(tag)) {
            return new TimesheetSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_fragment_shift_preview is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/item_timeoff_activity_pending_timeoff_0".equals(tag)) {
            return new TimeOffRequestItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_timeoff_activity_pending_timeoff is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/item_timeoff_activity_timeoff_0".equals(tag)) {
            return new TimesheetItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_timeoff_activity_timeoff is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/item_timesheet_activity_timesheet_0".equals(tag)) {
            return new TimesheetRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_timesheet_activity_timesheet is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/item_timesheet_header_activity_timesheet_0".equals(tag)) {
            return new TimesheetLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_timesheet_header_activity_timesheet is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/item_timesheet_stats_activity_timesheet_0".equals(tag)) {
            return new TimesheetCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_timesheet_stats_activity_timesheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from layoutKeys; null tells the caller that this mapper has
    // no binding for the layout.
    return null;
  }

  // No layout of this module binds to multiple root views; only the tag is validated
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is an existing array
    // slot.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a known layout a missing tag throws; otherwise the
      // method returns null whatever the tag holds.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps an exact tag string to its layout id,
   * returning 0 for a null or unknown tag. Example: "layout/fragment_shift_preview_0" gives
   * TimesheetLayouts.fragment_shift_preview, while "layout/fragment_shift_preview" without the
   * suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check comes before unboxing because unboxing the null returned for a missing key
    // would throw NullPointerException.
    Integer tmpVal = LayoutTagLookup.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the map in a nested class means its static block runs on the first getLayoutId call
   * with a non-null tag, not when DataBinderMapperImpl loads. JVM class initialization runs that
   * block once, even if several threads arrive at the same time.
   */
  private static class LayoutTagLookup {
    /**
     * An initial capacity of 17 rounds up to a table of 32 with a resize threshold of 24, so the
     * 17 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(17);
    static {
      // Keys must equal, character for character, the strings compared in getDataBinder's cases,
      // or the two lookups disagree about which tags belong to which layout.
      idsByTag.put("layout/activity_add_timeoff_0", zuper.features.timesheet.TimesheetLayouts.activity_add_timeoff);
      idsByTag.put("layout/activity_new_shift_0", zuper.features.timesheet.TimesheetLayouts.activity_new_shift);
      idsByTag.put("layout/activity_pending_timeoff_0", zuper.features.timesheet.TimesheetLayouts.activity_pending_timeoff);
      idsByTag.put("layout/activity_shifts_0", zuper.features.timesheet.TimesheetLayouts.activity_shifts);
      idsByTag.put("layout/activity_timeoff_0", zuper.features.timesheet.TimesheetLayouts.activity_timeoff);
      idsByTag.put("layout/activity_timesheet_0", zuper.features.timesheet.TimesheetLayouts.activity_timesheet);
      idsByTag.put("layout/bottom_sheet_timeoff_fragment_0", zuper.features.timesheet.TimesheetLayouts.bottom_sheet_timeoff_fragment);
      idsByTag.put("layout/fragment_new_shift_update_0", zuper.features.timesheet.TimesheetLayouts.fragment_new_shift_update);
      idsByTag.put("layout/fragment_shift_detail_0", zuper.features.timesheet.TimesheetLayouts.fragment_shift_detail);
      idsByTag.put("layout/fragment_shift_preview_0", zuper.features.timesheet.TimesheetLayouts.fragment_shift_preview);
      idsByTag.put("layout/item_shift_activity_shifts_0", zuper.features.timesheet.TimesheetLayouts.item_shift_activity_shifts);
      idsByTag.put("layout/item_shift_fragment_shift_preview_0", zuper.features.timesheet.TimesheetLayouts.item_shift_fragment_shift_preview);
      idsByTag.put("layout/item_timeoff_activity_pending_timeoff_0", zuper.features.timesheet.TimesheetLayouts.item_timeoff_activity_pending_timeoff);
      idsByTag.put("layout/item_timeoff_activity_timeoff_0", zuper.features.timesheet.TimesheetLayouts.item_timeoff_activity_timeoff);
      idsByTag.put("layout/item_timesheet_activity_timesheet_0", zuper.features.timesheet.TimesheetLayouts.item_timesheet_activity_timesheet);
      idsByTag.put("layout/item_timesheet_header_activity_timesheet_0", zuper.features.timesheet.TimesheetLayouts.item_timesheet_header_activity_timesheet);
      idsByTag.put("layout/item_timesheet_stats_activity_timesheet_0", zuper.features.timesheet.TimesheetLayouts.item_timesheet_stats_activity_timesheet);
    }
  }
}
