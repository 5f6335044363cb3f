package zuper.libraries.data;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data module's mapper, which the core, navigation, upload and shared mappers list. It
 * resolves no layouts of its own: tagIds and TagLookup are empty, so only the mappers listed in
 * collectDependencies can return bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray tagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of dependent modules, which data binding also consults so their layouts resolve.
    final List<DataBinderMapper> lst = new ArrayList<DataBinderMapper>(3);
    lst.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    lst.add(new zuper.libraries.data_room.DataBinderMapperImpl());
    lst.add(new zuper.libraries.utils.DataBinderMapperImpl());
    return lst;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, 
      int layoutId) {
    // SparseIntArray returns 0 for a missing key, so with an empty table the tag check never runs
    // and null is returned.
    int localizedLayoutId = tagIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, 
      int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagIds.get(layoutId);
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
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = TagLookup.lookup.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class TagLookup {
    static final HashMap<String, Integer> lookup = new HashMap<>(0);
  }
}
