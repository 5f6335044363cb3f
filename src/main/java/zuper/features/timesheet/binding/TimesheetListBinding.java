/*
 * Declares the views and the Resource variable of the timesheet list screen. The subclass supplies
 * the add button, the list, the toolbar and the included state layout's binding, and all four are
 * kept as public final fields. setResource is the entry point for new data. The static bind
 * methods obtain an instance for an inflated tree through the library lookup for
 * TimesheetLayouts.timesheet_list.
 */
package zuper.features.timesheet.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.timesheet.TimesheetLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class TimesheetListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final ScreenStateBinding layoutStates;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the last value given to setResource; the subclass reads it when a bind pass runs, not
   * when the value is set.
   */
  protected Resource resource;

  protected TimesheetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, ScreenStateBinding layoutStates, RecyclerView recyclerView,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.layoutStates = layoutStates;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the value, sets a dirty bit and schedules a rebind; null is
   * accepted.
   */
  public abstract void setResource(@Nullable Resource resource);

  /**
   * Uses the library's default binding component.
   */
  public static TimesheetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimesheetListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the list layout id is this type.
    return (TimesheetListBinding)ViewDataBinding.bind(component, view, TimesheetLayouts.timesheet_list);
  }
}
