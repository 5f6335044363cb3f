/*
 * Base type exposing the detail screen's tab layout, toolbar and view pager as public final
 * fields, plus static bind entry points. The constructor also receives the app bar but stores only
 * the other three views. The bind overloads attach to an already inflated view by asking
 * ViewDataBinding for the binding of layout ACTIVITY_ESTIMATE_DETAIL, then cast the result.
 */
package zuper.features.estimate.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import zuper.features.estimate.EstimateLayouts;

public abstract class ActivityEstimateDetailBindingBase extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final MaterialToolbar toolbar;

  public final ViewPager viewPager;

  protected ActivityEstimateDetailBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TabLayout tabLayout, MaterialToolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public static ActivityEstimateDetailBindingBase bind(View view) {
    // Falls back to whatever DataBindingComponent was set as the default in DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEstimateDetailBindingBase bind(View view, Object component) {
    // The layout id tells the data binding mapper which concrete binding to build for this view;
    // the cast narrows the generic result to this base type.
    return (ActivityEstimateDetailBindingBase) ViewDataBinding.bind(component, view, EstimateLayouts.ACTIVITY_ESTIMATE_DETAIL);
  }
}
