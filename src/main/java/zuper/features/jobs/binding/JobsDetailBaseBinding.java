/*
 * Holds typed view handles and the resource variable for the job detail screen, plus static entry
 * points that attach a binding to a view inflated from JobsLayouts.jobsDetail. stateLayout is
 * itself a nested binding for an included state layout. The subclass's setResource stores the
 * value in this class, and its bindings pass that value on to the nested binding. Subclasses
 * supply the views through the protected constructor and implement setResource.
 */
package zuper.features.jobs.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.jobs.JobsLayouts;
import zuper.features.shared.common.WrapContentViewPager;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class JobsDetailBaseBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setResource. The subclass reads it when bindings run, and it
   * stays null until a value is set.
   */
  protected Resource resource;

  @NonNull
  public final RelativeLayout headerPanel;

  @NonNull
  public final RelativeLayout footerPanel;

  @NonNull
  public final ScreenStateBinding stateLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WrapContentViewPager viewPager;

  protected JobsDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerPanel, RelativeLayout footerPanel, ScreenStateBinding stateLayout,
      ProgressBar loadingBar, RecyclerView itemList, TextView emptyText, MaterialToolbar toolbar,
      WrapContentViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerPanel = headerPanel;
    this.footerPanel = footerPanel;
    this.stateLayout = stateLayout;
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. The parameter is
   * annotated as nullable.
   */
  public abstract void setResource(@Nullable Resource resource);

  @NonNull
  public static JobsDetailBaseBinding bind(@NonNull View root) {
    // Uses the default component registered with DataBindingUtil, which is null unless one was
    // set.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated root view using the given binding component.
   */
  @Deprecated
  @NonNull
  public static JobsDetailBaseBinding bindWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast holds only when the binding registered for JobsLayouts.jobsDetail extends this
    // class.
    return (JobsDetailBaseBinding)ViewDataBinding.bind(bindingComponent, root, JobsLayouts.jobsDetail);
  }
}
