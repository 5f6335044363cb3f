/*
 * Turns layout resource ids into data-binding objects for eleven form-item layouts and turns view
 * tags back into layout ids. getDataBinder looks up the R.layout id in INTERNAL_LAYOUT_ID_LOOKUP
 * to get a local id from 1 to 11, then checks the root view's tag, which must equal
 * "layout/<name>_0" exactly, before it builds a binding. A lookup miss returns null, which tells
 * the caller this mapper does not handle that layout. getLayoutId does the reverse lookup through
 * TagLookup. Both tables are filled once, when their class is initialised, and are only read after
 * that.
 */
package com.miririo.util.multipageformadapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;


import com.miririo.util.multipageformadapter.binding.ChipPageFormBinding;
import com.miririo.util.multipageformadapter.binding.FooterPageFormBinding;
import com.miririo.util.multipageformadapter.binding.ItemFooterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * takes 0 to mean the layout is not handled here. A constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ITEMFOOTER = 1;

  private static final int LAYOUT_LAYOUTBARCODEFORMITEM = 2;

  private static final int LAYOUT_LAYOUTDATEPICKERFORMITEM = 3;

  private static final int LAYOUT_LAYOUTDATETIMEPICKERFORMITEM = 4;

  private static final int LAYOUT_LAYOUTIMAGEFORMITEM = 5;

  private static final int LAYOUT_LAYOUTMULTIITEMPICKERFORMITEM = 6;

  private static final int LAYOUT_LAYOUTMULTILINEFORMITEM = 7;

  private static final int LAYOUT_LAYOUTNUMBERINPUTFORMITEM = 8;

  private static final int LAYOUT_LAYOUTSINGLEITEMPICKERFORMITEM = 9;

  private static final int LAYOUT_LAYOUTSINGLELINEFORMITEM = 10;

  private static final int LAYOUT_LAYOUTTIMEPICKERFORMITEM = 11;

  /**
   * Capacity 11 matches the entries below. Adding a layout needs a LAYOUT_ constant, an entry
   * here, a case in getDataBinder() and a key in TagLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each put links one R.layout id to one of the LAYOUT_ constants above. The switch in
    // getDataBinder then branches on that small local id instead of on resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miririo.util.multipageformadapter.R.layout.item_footer, LAYOUT_ITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miririo.util.multipageformadapter.R.layout.layout_barcode_form_item, LAYOUT_LAYOUTBARCODEFORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miririo.util.multipageformadapter.R.layout.layout_date_picker_form_item, LAYOUT_LAYOUTDATEPICKERFORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miririo.util.multipageformadapter.R.layout.layout_datetime_picker_form_item, LAYOUT_LAYOUTDATETIMEPICKERFORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miririo.util.multipageformadapter.R.layout.layout_image_form_item, LAYOUT_LAYOUTIMAGEFORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miririo.util.multipageformadapter.R.layout.layout_multi_item_picker_form_item, LAYOUT_LAYOUTMULTIITEMPICKERFORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miririo.util.multipageformadapter.R.layout.layout_multi_line_form_item, LAYOUT_LAYOUTMULTILINEFORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miririo.util.multipageformadapter.R.layout.layout_number_input_form_item, LAYOUT_LAYOUTNUMBERINPUTFORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miririo.util.multipageformadapter.R.layout.layout_single_item_picker_form_item, LAYOUT_LAYOUTSINGLEITEMPICKERFORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miririo.util.multipageformadapter.R.layout.layout_single_line_form_item, LAYOUT_LAYOUTSINGLELINEFORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miririo.util.multipageformadapter.R.layout.layout_time_picker_form_item, LAYOUT_LAYOUTTIMEPICKERFORMITEM);
  }

  // mappers of the modules this one depends on
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. The list holds new instances, so each call
    // builds fresh mapper objects.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miririo.util.view.DataBinderMapperImpl());
    return result;
  }

  // binding for a layout inflated with a single root view
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId that is not in the table gives 0. For example, R.layout.item_footer gives 1 and
    // any other module's layout gives 0, which skips everything down to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows. A view from another module's layout is
      // never inspected here.
      final Object tag = view.getTag();
      // A known layout with no tag on its root is an error, not a miss. It throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws. Because localizedLayoutId is always between
      // 1 and 11 at this point, only an unlisted constant could fall out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMFOOTER: {
          // The tag string must match character for character. For example, "layout/item_footer_1"
          // fails here even though the layout id matched.
          if ("layout/item_footer_0".equals(tag)) {
            return new ItemFooterBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, so a mismatch between the inflated layout and
          // the expected tag shows up in the exception text.
          throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBARCODEFORMITEM: {
          if ("layout/layout_barcode_form_item_0".equals(tag)) {
            return new FooterPageFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_barcode_form_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATEPICKERFORMITEM: {
          if ("layout/layout_date_picker_form_item_0".equals(tag)) {
            return new ChipPageFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_date_picker_form_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATETIMEPICKERFORMITEM: {
          if ("layout/layout_datetime_picker_form_item_0".equals(tag)) {
            return new ChipPageFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_datetime_picker_form_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEFORMITEM: {
          if ("layout/layout_image_form_item_0".equals(tag)) {
            return new FooterPageFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_form_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMULTIITEMPICKERFORMITEM: {
          if ("layout/layout_multi_item_picker_form_item_0".equals(tag)) {
            return new FooterPageFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_multi_item_picker_form_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMULTILINEFORMITEM: {
          if ("layout/layout_multi_line_form_item_0".equals(tag)) {
            return new FooterPageFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_multi_line_form_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNUMBERINPUTFORMITEM: {
          if ("layout/layout_number_input_form_item_0".equals(tag)) {
            return new FooterPageFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_number_input_form_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSINGLEITEMPICKERFORMITEM: {
          if ("layout/layout_single_item_picker_form_item_0".equals(tag)) {
            return new FooterPageFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_single_item_picker_form_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSINGLELINEFORMITEM: {
          if ("layout/layout_single_line_form_item_0".equals(tag)) {
            return new FooterPageFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_single_line_form_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIMEPICKERFORMITEM: {
          if ("layout/layout_time_picker_form_item_0".equals(tag)) {
            return new ChipPageFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_time_picker_form_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  // binding for a layout given as several root views
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts this mapper knows.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through getDataBinder(View[]) that does not throw returns null.
    return null;
  }

  // layout id for a view tag, 0 when the tag is unknown
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gives, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // Unboxing a missing entry would throw a NullPointerException, so the null check below turns a
    // miss into 0.
    Integer tmpVal = TagLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested static class, TagLookup and its map are initialised only on first access from
   * getLayoutId, not when the outer mapper class loads.
   */
  private static class TagLookup {
    /**
     * Keys must equal the tags in getDataBinder() character for character. For example, "layout/item_footer_0"
     * gives R.layout.item_footer, which getDataBinder() then maps to local id 1.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. That lets
      // getLayoutId followed by getDataBinder round-trip a tag.
      sKeys.put("layout/item_footer_0", com.miririo.util.multipageformadapter.R.layout.item_footer);
      sKeys.put("layout/layout_barcode_form_item_0", com.miririo.util.multipageformadapter.R.layout.layout_barcode_form_item);
      sKeys.put("layout/layout_date_picker_form_item_0", com.miririo.util.multipageformadapter.R.layout.layout_date_picker_form_item);
      sKeys.put("layout/layout_datetime_picker_form_item_0", com.miririo.util.multipageformadapter.R.layout.layout_datetime_picker_form_item);
      sKeys.put("layout/layout_image_form_item_0", com.miririo.util.multipageformadapter.R.layout.layout_image_form_item);
      sKeys.put("layout/layout_multi_item_picker_form_item_0", com.miririo.util.multipageformadapter.R.layout.layout_multi_item_picker_form_item);
      sKeys.put("layout/layout_multi_line_form_item_0", com.miririo.util.multipageformadapter.R.layout.layout_multi_line_form_item);
      sKeys.put("layout/layout_number_input_form_item_0", com.miririo.util.multipageformadapter.R.layout.layout_number_input_form_item);
      sKeys.put("layout/layout_single_item_picker_form_item_0", com.miririo.util.multipageformadapter.R.layout.layout_single_item_picker_form_item);
      sKeys.put("layout/layout_single_line_form_item_0", com.miririo.util.multipageformadapter.R.layout.layout_single_line_form_item);
      sKeys.put("layout/layout_time_picker_form_item_0", com.miririo.util.multipageformadapter.R.layout.layout_time_picker_form_item);
    }
  }
}
