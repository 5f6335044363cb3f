/*
 * Gives typed access to the toolbar of the timesheet toolbar layout through one public final
 * field. A subclass supplies the resolved views at construction. The static bind methods obtain an
 * instance for an inflated tree through the library lookup for TimesheetLayouts.timesheet_toolbar.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.timesheet.TimesheetLayouts;

public abstract class TimesheetToolbarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The subclass passes the frame layout and then the toolbar, and the toolbar is the one stored.
   */
  protected TimesheetToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * Uses the library's default binding component.
   */
  public static TimesheetToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimesheetToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the toolbar layout id is this type.
    return (TimesheetToolbarBinding)ViewDataBinding.bind(component, view, TimesheetLayouts.timesheet_toolbar);
  }
}
