/*
 * Maps this module's layout resource ids to ViewDataBinding classes for the data binding library.
 * getDataBinder() turns a layout id into a private number through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the one string expected for that layout, and builds the
 * matching binding. getLayoutId() goes the other way, from a tag string to a layout id, through
 * the lazily built InnerLayoutIdLookup map. Layouts from other modules are left to the mappers
 * that collectDependencies() returns; a lookup that misses here gives null or 0.
 */
package zuper.libraries.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.libraries.core.bindings.TextViewBindingImpl;
import zuper.libraries.core.bindings.TextItemBindingImpl;
import zuper.libraries.core.bindings.CardTextBinding;
import zuper.libraries.core.bindings.LinearTwoTextBinding;
import zuper.libraries.core.bindings.ToggleButtonLayoutBinding;
import zuper.libraries.core.bindings.SecondaryToggleButtonLayoutBinding;
import zuper.libraries.core.bindings.ScreenStateLayoutBinding;
import zuper.libraries.core.bindings.AvatarDetailsLayoutBinding;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Private numbers run from 1 to 11 with no gaps. 0 is left free because SparseIntArray.get()
   * returns 0 for a missing key, and getDataBinder() reads 0 as a layout not owned here.
   */
  private static final int LAYOUT_BOTTOMSHEETIMAGEPICKER = 1;

  private static final int LAYOUT_DIALOGSTATUSCHANGESLOGAN = 2;

  private static final int LAYOUT_DIALOGUSERSTATUSUPDATE = 3;

  private static final int LAYOUT_ITEMGROUPIEEMPTYVIEW = 4;

  private static final int LAYOUT_ITEMHEADER = 5;

  private static final int LAYOUT_ITEMSIMPLETEXT = 6;

  private static final int LAYOUT_ITEMVIEWLABELVALUE = 7;

  private static final int LAYOUT_LAYOUTOFFLINEERROR = 8;

  private static final int LAYOUT_LAYOUTSERVERERROR = 9;

  private static final int LAYOUT_LAYOUTSTATES = 10;

  private static final int LAYOUT_LAYOUTUSERPROFILE = 11;

  /**
   * Sized for the eleven layouts below; a new layout needs a constant, a put here, a case in
   * getDataBinder() and a key in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Keys are the real resource ids and values are the private numbers that getDataBinder()
    // switches on; a duplicate key would overwrite the earlier entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_image_picker, LAYOUT_BOTTOMSHEETIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_status_change_slogan, LAYOUT_DIALOGSTATUSCHANGESLOGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_status_update, LAYOUT_DIALOGUSERSTATUSUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_groupie_empty_view, LAYOUT_ITEMGROUPIEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_text, LAYOUT_ITEMSIMPLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_label_value, LAYOUT_ITEMVIEWLABELVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offline_error, LAYOUT_LAYOUTOFFLINEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_server_error, LAYOUT_LAYOUTSERVERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_states, LAYOUT_LAYOUTSTATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_profile, LAYOUT_LAYOUTUSERPROFILE);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below; each one covers another module's
    // layouts, so the library can reach their bindings as well.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miririo.util.multipageformadapter.DataBinderMapperImpl());
    result.add(new com.miririo.util.view.DataBinderMapperImpl());
    result.add(new zuper.libraries.data.DataBinderMapperImpl());
    result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
    result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
    result.add(new zuper.libraries.uploadqueue.DataBinderMapperImpl());
    result.add(new zuper.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Worked case: R.layout.item_header maps to 5, so the LAYOUT_ITEMHEADER branch runs. A layout
    // id from another module maps to 0, skips the block, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each branch tells layouts apart only by the root view's tag, so a view with no tag fails
      // with a RuntimeException before any branch runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name followed by _0, and otherwise throws
      // IllegalArgumentException naming the tag it received. The binding class built for each
      // layout is fixed here and must stay in step with the tag strings in InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        case LAYOUT_BOTTOMSHEETIMAGEPICKER: {
          if("layout/bottom_sheet_image_picker_0".equals(tag)) {
            return new zuper.libraries.core.bindings.LinearLayoutsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTATUSCHANGESLOGAN: {
          if("layout/dialog_status_change_slogan_0".equals(tag)) {
            return new zuper.libraries.core.bindings.ButtonRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_status_change_slogan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERSTATUSUPDATE: {
          if("layout/dialog_user_status_update_0".equals(tag)) {
            return new zuper.libraries.core.bindings.LottieFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_status_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPIEEMPTYVIEW: {
          if("layout/item_groupie_empty_view_0".equals(tag)) {
            return new TextViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_groupie_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if("layout/item_header_0".equals(tag)) {
            return new TextItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLETEXT: {
          if("layout/item_simple_text_0".equals(tag)) {
            return new CardTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWLABELVALUE: {
          if("layout/item_view_label_value_0".equals(tag)) {
            return new LinearTwoTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_view_label_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFLINEERROR: {
          if("layout/layout_offline_error_0".equals(tag)) {
            return new ToggleButtonLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offline_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSERVERERROR: {
          if("layout/layout_server_error_0".equals(tag)) {
            return new SecondaryToggleButtonLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_server_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATES: {
          if("layout/layout_states_0".equals(tag)) {
            return new ScreenStateLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_states is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERPROFILE: {
          if("layout/layout_user_profile_0".equals(tag)) {
            return new AvatarDetailsLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_profile is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // A null or empty array gives null before any lookup, so view[0] below always exists.
    if(view == null || view.length == 0) {
      return null;
    }
    // For a known layout the first view must carry a tag, or a RuntimeException is thrown; no
    // layout here has a case for a view array, so the result is null either way.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching InnerLayoutIdLookup, so its map is not built for null
    // input.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0; the null check keeps a missing Integer from being unboxed. For example,
    // "layout/item_header_0" gives R.layout.item_header.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder, so the tag map is built only when getLayoutId() first runs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One key per layout; the strings must match the ones compared in getDataBinder().
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/bottom_sheet_image_picker_0", R.layout.bottom_sheet_image_picker);
      sKeys.put("layout/dialog_status_change_slogan_0", R.layout.dialog_status_change_slogan);
      sKeys.put("layout/dialog_user_status_update_0", R.layout.dialog_user_status_update);
      sKeys.put("layout/item_groupie_empty_view_0", R.layout.item_groupie_empty_view);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_simple_text_0", R.layout.item_simple_text);
      sKeys.put("layout/item_view_label_value_0", R.layout.item_view_label_value);
      sKeys.put("layout/layout_offline_error_0", R.layout.layout_offline_error);
      sKeys.put("layout/layout_server_error_0", R.layout.layout_server_error);
      sKeys.put("layout/layout_states_0", R.layout.layout_states);
      sKeys.put("layout/layout_user_profile_0", R.layout.layout_user_profile);
    }
  }
}
