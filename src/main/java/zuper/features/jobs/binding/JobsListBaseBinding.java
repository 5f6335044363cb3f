/*
 * Holds typed handles and the resource variable for the jobs list screen, plus static entry points
 * that attach a binding to a view inflated from JobsLayouts.jobsList. stateLayout is a nested
 * binding for an included state layout. The subclass uses the resource stored here to drive both
 * that nested binding and the list view.
 */
package zuper.features.jobs.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.jobs.JobsLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class JobsListBaseBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setResource and read when bindings run; it stays null until a value is
   * set.
   */
  protected Resource resource;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final ScreenStateBinding stateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final MaterialToolbar toolbar;

  protected JobsListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, FloatingActionButton addButton, ScreenStateBinding stateLayout,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView countText,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.addButton = addButton;
    this.stateLayout = stateLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.countText = countText;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. The parameter is
   * annotated as nullable.
   */
  public abstract void setResource(@Nullable Resource resource);

  @NonNull
  public static JobsListBaseBinding bind(@NonNull View root) {
    // Passes the default component registered with DataBindingUtil, which is null unless one was
    // set.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated root view using the given binding component.
   */
  @Deprecated
  @NonNull
  public static JobsListBaseBinding bindWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast holds only if the binding registered for JobsLayouts.jobsList extends this class.
    return (JobsListBaseBinding)ViewDataBinding.bind(bindingComponent, root, JobsLayouts.jobsList);
  }
}
