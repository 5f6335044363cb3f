/*
 * Abstract binding for the job list screen, with a toolbar, a recycler view, a floating action
 * button and an included screen-state binding, all public final fields set by a subclass. The
 * bound item is a Resource, which the subclass passes to the state layout and to the list's
 * visibility logic. The static helpers bind a view that is already inflated.
 */
package zuper.features.jobs.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.jobs.JobsLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class JobListBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  /**
   * This is a nested binding of its own, so the subclass must pass rebinds, invalidation and
   * pending checks on to it.
   */
  public final ScreenStateBinding statesLayout;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  protected Resource mItem;

  protected JobListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, ScreenStateBinding statesLayout, RecyclerView recyclerView,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.statesLayout = statesLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setItem(Resource item);

  public static JobListBinding inflate(View view) {
    return inflateWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobListBinding inflateWithComponent(View view,
      Object bindingComponent) {
    // The view must be the root of a job_list layout, because the result is cast to this class.
    return (JobListBinding)bind(bindingComponent, view, JobsLayouts.job_list);
  }

}
