/*
 * Holds the customers tab screen's tab strip, toolbar and view pager as final fields, and attaches
 * to an inflated view by passing the customersTabs layout id to ViewDataBinding.bind. It has no
 * bindable variables, and nothing here sets an adapter or links the tabs to the pager.
 */
package zuper.features.customers.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import zuper.features.customers.CustomerLayouts;

public abstract class CustomersTabsBinding extends ViewDataBinding {
    public final TabLayout tabs;

    public final MaterialToolbar toolbar;

    public final ViewPager viewPager;

    protected CustomersTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbar, TabLayout tabs, MaterialToolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static CustomersTabsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomersTabsBinding bind(View view, Object component) {
        // Throws ClassCastException if the view's layout maps to a different binding class.
        return (CustomersTabsBinding)ViewDataBinding.bind(component, view, CustomerLayouts.customersTabs);
    }
}
