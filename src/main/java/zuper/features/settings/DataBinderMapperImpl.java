/*
 * Data-binding mapper for this module. It turns a layout resource id plus an inflated view into
 * the matching binding class, and it maps a layout tag string back to its resource id. A layout id
 * is first translated to a private number from 1 to 8 through a sparse array. A switch on that
 * number then checks the view's tag before it constructs the binding. collectDependencies lists
 * the mappers of other modules and libraries for the data-binding runtime to consult as well.
 */
package zuper.features.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.settings.binding.SettingsCardBindingImpl;
import zuper.features.settings.binding.SettingsDetailBindingImpl;
import zuper.features.settings.binding.SettingsListBindingImpl;
import zuper.features.settings.binding.SettingsPanelBindingImpl;
import zuper.features.settings.binding.SettingsSummaryBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are private layout numbers for the switch in getDataBinder. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 can only mean a layout this mapper does
   * not handle.
   */
  private static final int LAYOUT_ACTIVITYEMPLOYEEFILEUPLOAD = 1;

  private static final int LAYOUT_ACTIVITYPROFILEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYSETTINGS = 3;

  private static final int LAYOUT_FRAGMENTFILES = 4;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 5;

  private static final int LAYOUT_FRAGMENTWORKHOUR = 6;

  private static final int LAYOUT_ITEMFILEEMPLOYEEFILES = 7;

  private static final int LAYOUT_ITEMWORKHOUR = 8;

  /**
   * The capacity of 8 matches the eight layouts registered below. Keys are LayoutResources ids and
   * values are the private numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.ACTIVITY_EMPLOYEE_FILE_UPLOAD, LAYOUT_ACTIVITYEMPLOYEEFILEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.ACTIVITY_PROFILE_DETAIL, LAYOUT_ACTIVITYPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.ACTIVITY_SETTINGS, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.FRAGMENT_FILES, LAYOUT_FRAGMENTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.FRAGMENT_PROFILE_DETAIL, LAYOUT_FRAGMENTPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.FRAGMENT_WORK_HOUR, LAYOUT_FRAGMENTWORKHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.ITEM_FILE_EMPLOYEE_FILES, LAYOUT_ITEMFILEEMPLOYEEFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.ITEM_WORK_HOUR, LAYOUT_ITEMWORKHOUR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list returns nine mappers in this order. Its initial capacity of 9 equals that count, so
    // the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.scanlibrary.DataBinderMapperImpl());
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
    // A layout id not registered above yields 0, which skips the whole block and returns null
    // without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each layout handled here is told apart by its tag, so a view without a tag is rejected
      // with an exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string for its layout. Any other tag throws
      // IllegalArgumentException, and the message includes the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEMPLOYEEFILEUPLOAD: {
          // Example: a view tagged "layout/activity_employee_file_upload_0" and passed with this
          // layout id yields a SettingsFormBindingImpl. The same view passed with a different
          // known layout id fails that case's tag test and throws.
          if ("layout/activity_employee_file_upload_0".equals(tag)) {
            return new zuper.features.settings.binding.SettingsFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_employee_file_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEDETAIL: {
          if ("layout/activity_profile_detail_0".equals(tag)) {
            return new zuper.features.settings.binding.SettingsTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new zuper.features.settings.binding.SettingsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILES: {
          if ("layout/fragment_files_0".equals(tag)) {
            return new SettingsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_files is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDETAIL: {
          if ("layout/fragment_profile_detail_0".equals(tag)) {
            return new SettingsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKHOUR: {
          if ("layout/fragment_work_hour_0".equals(tag)) {
            return new SettingsPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILEEMPLOYEEFILES: {
          if ("layout/item_file_employee_files_0".equals(tag)) {
            return new SettingsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_employee_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKHOUR: {
          if ("layout/item_work_hour_0".equals(tag)) {
            return new SettingsSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_hour is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layout ids, because every registered id either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes several root views. A null or empty array returns null before any
    // lookup.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout, only the first view's tag is checked. Every path through this
    // method that does not throw ends by returning null.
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
    // A null tag returns 0 at once. 0 is also the result for any tag missing from the table, such
    // as "layout/item_work_hour_1".
    if (tag == null) {
      return 0;
    }
    // A missing key gives null, and unboxing it directly would throw NullPointerException, so null
    // is tested before returning.
    Integer tmpVal = LayoutIdLookup.INTEGER_LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: the map is built when getLayoutId first uses it, not when DataBinderMapperImpl
   * loads. Its keys are the same eight tags that getDataBinder checks.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> INTEGER_LAYOUT_IDS = new HashMap<String, Integer>(8);

    static {
      INTEGER_LAYOUT_IDS.put("layout/activity_employee_file_upload_0", LayoutResources.ACTIVITY_EMPLOYEE_FILE_UPLOAD);
      INTEGER_LAYOUT_IDS.put("layout/activity_profile_detail_0", LayoutResources.ACTIVITY_PROFILE_DETAIL);
      INTEGER_LAYOUT_IDS.put("layout/activity_settings_0", LayoutResources.ACTIVITY_SETTINGS);
      INTEGER_LAYOUT_IDS.put("layout/fragment_files_0", LayoutResources.FRAGMENT_FILES);
      INTEGER_LAYOUT_IDS.put("layout/fragment_profile_detail_0", LayoutResources.FRAGMENT_PROFILE_DETAIL);
      INTEGER_LAYOUT_IDS.put("layout/fragment_work_hour_0", LayoutResources.FRAGMENT_WORK_HOUR);
      INTEGER_LAYOUT_IDS.put("layout/item_file_employee_files_0", LayoutResources.ITEM_FILE_EMPLOYEE_FILES);
      INTEGER_LAYOUT_IDS.put("layout/item_work_hour_0", LayoutResources.ITEM_WORK_HOUR);
    }
  }
}
