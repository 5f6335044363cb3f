package zuper.features.todo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.todo.j.TodoDetailBindingImpl;
import zuper.features.todo.j.TodoItemBindingImpl;
import zuper.features.todo.j.TodoListBindingImpl;
import zuper.features.todo.j.TodoRefreshBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Maps layout ids to local keys 1 to 4; the switch cases in b depend on exactly these keys.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    // Keys start at 1 because SparseIntArray.get returns 0 for an absent id, and 0 means unknown
    // layout.
    layoutIds.put(TodoLayoutResources.activityCompletedTodo, 1);
    layoutIds.put(TodoLayoutResources.activityTodoListing, 2);
    layoutIds.put(TodoLayoutResources.bottomSheetTodoDetailFragment, 3);
    layoutIds.put(TodoLayoutResources.itemTodoActivityTodoListing, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miririo.util.view.DataBinderMapperImpl());
    result.add(new zuper.libraries.core.DataBinderMapperImpl());
    result.add(new zuper.libraries.data.DataBinderMapperImpl());
    result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
    result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
    result.add(new zuper.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layouts not registered above give 0 and fall through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every registered layout's root view must carry a tag; an untagged view throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" tag is accepted; any other tag for a known layout throws
          // IllegalArgumentException.
          if ("layout/activity_completed_todo_0".equals(tag)) {
            return new TodoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_completed_todo is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_todo_listing_0".equals(tag)) {
            return new TodoRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_listing is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/bottom_sheet_todo_detail_fragment_0".equals(tag)) {
            return new TodoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_todo_detail_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_todo_activity_todo_listing_0".equals(tag)) {
            return new TodoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_todo_activity_todo_listing is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For known layouts only the first view's tag is checked; the method still returns null.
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
    // A null tag returns 0, the same result as an unregistered tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder, so the tag map is built only on first use of d.
   */
  private static class LayoutTagLookup {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(4);

    static {
      tagToLayoutId.put("layout/activity_completed_todo_0", TodoLayoutResources.activityCompletedTodo);
      tagToLayoutId.put("layout/activity_todo_listing_0", TodoLayoutResources.activityTodoListing);
      tagToLayoutId.put("layout/bottom_sheet_todo_detail_fragment_0", TodoLayoutResources.bottomSheetTodoDetailFragment);
      tagToLayoutId.put("layout/item_todo_activity_todo_listing_0", TodoLayoutResources.itemTodoActivityTodoListing);
    }
  }
}
