/*
 * Abstract binding for a tabbed invoice screen that exposes a TabLayout, a toolbar and a ViewPager
 * as public fields; it has no bindable variables. bind looks up the binding for an inflated view
 * of layout InvoiceLayouts.invoiceTabs using the default DataBindingComponent, and bindWith casts
 * the result.
 */
package zuper.features.invoice.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import zuper.features.invoice.InvoiceLayouts;

public abstract class InvoiceTabsBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager viewPager;

    protected InvoiceTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Deprecated
    public static InvoiceTabsBinding bindWith(View view, Object component) {
        // The cast holds only if the binding registered for invoiceTabs is a subclass of
        // InvoiceTabsBinding.
        return (InvoiceTabsBinding) ViewDataBinding.bind(component, view, InvoiceLayouts.invoiceTabs);
    }

    public static InvoiceTabsBinding bind(View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }
}
