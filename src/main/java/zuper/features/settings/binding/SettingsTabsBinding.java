/*
 * Exposes the settings tabs screen's tab strip, toolbar and pager as fields, with static bind
 * methods for an inflated settings tabs layout. The binding has no data variables.
 */
package zuper.features.settings.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import zuper.features.settings.LayoutResources;

public abstract class SettingsTabsBinding extends ViewDataBinding {

  public final TabLayout tabLayout;
  public final MaterialToolbar toolbar;
  public final ViewPager viewPager;

  /**
   * Parameters are positional. The implementation passes appbar from slot 1 first.
   */
  protected SettingsTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TabLayout tabLayout,
      MaterialToolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public static SettingsTabsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsTabsBinding bind(View view, Object component) {
    // Resolves the binding with LayoutResources.settingsTabs and casts the result to this type.
    return (SettingsTabsBinding)ViewDataBinding.bind(component, view, LayoutResources.settingsTabs);
  }
}
