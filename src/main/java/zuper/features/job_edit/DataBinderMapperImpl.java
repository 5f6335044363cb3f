package zuper.features.job_edit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.job_edit.binding.JobEditAddressBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids to the local codes 1 and 2 used by the switches below. SparseIntArray returns
   * 0 for unknown ids, and the > 0 checks treat that as not handled here.
   */
  private static final SparseIntArray layoutCodes;

  static {
    layoutCodes = new SparseIntArray(2);

    layoutCodes.put(R.layout.activity_job_edit_address, 1);
    layoutCodes.put(R.layout.activity_update_job_custom_fields, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the ten mappers of the modules listed here. This class itself only binds its own two
    // layouts. The capacity matches the entry count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miririo.util.multipageformadapter.DataBinderMapperImpl());
    result.add(new com.miririo.util.view.DataBinderMapperImpl());
    result.add(new zuper.features.jobsUiShared.DataBinderMapperImpl());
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
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the _0 layout tag exactly. Any other tag on a known layout throws
          // instead of returning null.
          if("layout/activity_job_edit_address_0".equals(tag)) {
            return new JobEditAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_edit_address is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_update_job_custom_fields_0".equals(tag)) {
            return new zuper.features.job_edit.binding.UpdateJobCustomFieldsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_job_custom_fields is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutTagHolder.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutTagHolder{
    static final HashMap<String, Integer> layoutIdsByTag= new HashMap<String, Integer>(2);
    static {
      layoutIdsByTag.put("layout/activity_job_edit_address_0", R.layout.activity_job_edit_address);
      layoutIdsByTag.put("layout/activity_update_job_custom_fields_0", R.layout.activity_update_job_custom_fields);
    }
  }
}
