/*
 * Declares the view holder for a tabbed job-detail screen: a MaterialToolbar, a TabLayout, a
 * ViewPager and an included screen-state binding. It also keeps a Resource state that subclasses
 * push into that include through setState. The static bind methods attach a binding to a view
 * already inflated from job_detail_tabs.
 */
package zuper.features.job_detail.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import zuper.features.job_detail.JobDetailLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class JobDetailTabsBinding extends ViewDataBinding {

    public final ScreenStateBinding layoutStates;
    public final TabLayout tabs;
    public final MaterialToolbar toolbar;
    public final ViewPager viewPager;

    /**
     * Holds the last value passed to setState; the subclass forwards it to layoutStates.
     */
    protected Resource mState;

    /**
     * The subclass passes the views positionally from its bindings array, so this parameter order
     * must match those casts.
     */
    protected JobDetailTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, FragmentContainerView fragmentContainer
            , ScreenStateBinding layoutStates, TabLayout tabs, MaterialToolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStates = layoutStates;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }


    public abstract void setState(@Nullable Resource state);

    public static JobDetailTabsBinding bind(@NonNull View view) {
        // Convenience overload that supplies DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JobDetailTabsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view inflated from job_detail_tabs.
        return (JobDetailTabsBinding)bind(component, view, JobDetailLayouts.job_detail_tabs);
    }
}
