package com.scanlibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scanlibrary.databinding.FragmentResultBindingImpl;
import com.scanlibrary.databinding.FragmentScanNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's two layouts, fragment_result and fragment_scan_new, to their binding classes.
 * Any other layout id gets null here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always means
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTRESULT = 1;

  private static final int LAYOUT_FRAGMENTSCANNEW = 2;

  /**
   * Keys are R.layout resource ids and values are the local ids above. Both layouts must also
   * appear in TagLookup and in the switch in getDataBinder().
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_new, LAYOUT_FRAGMENTSCANNEW);
  }

  // mappers of the modules this one depends on
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // binding for a layout inflated with a single root view
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids from other modules look up as 0 and fall through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTRESULT: {
          // The tag must match exactly. The same string is a key in TagLookup, so change both
          // together.
          if ("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANNEW: {
          if ("layout/fragment_scan_new_0".equals(tag)) {
            return new FragmentScanNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_new is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  // binding for a layout given as several root views
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class TagLookup {
    /**
     * Keys must equal the tags checked in getDataBinder(). Values are R.layout ids, so
     * d("layout/fragment_result_0") gives R.layout.fragment_result.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_result_0", com.scanlibrary.R.layout.fragment_result);
      sKeys.put("layout/fragment_scan_new_0", com.scanlibrary.R.layout.fragment_scan_new);
    }
  }
}
