/*
 * Exposes the customer picker screen's views plus one bindable Resource. The views are a chip
 * group, a floating action button, a list, a swipe-refresh container, a toolbar and an included
 * state layout with its own binding. bind attaches to an already inflated view by passing the
 * customerPicker layout id to ViewDataBinding.bind and casting the result. setState is left to the
 * implementation, which pushes the value into the views.
 */
package zuper.features.customers.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.customers.CustomerLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class CustomerPickerBinding extends ViewDataBinding {
    public final ChipGroup chipGroup;

    public final FloatingActionButton fab;

    /**
     * This is a nested binding rather than a view, so its variables and pending state live apart
     * from this binding's.
     */
    public final ScreenStateBinding stateLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final MaterialToolbar toolbar;

    protected Resource state;

    protected CustomerPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ChipGroup chipGroup, FloatingActionButton fab, ScreenStateBinding state,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.fab = fab;
        // The parameter named state is the included layout's binding, not the Resource field of
        // the same name.
        this.stateLayout = state;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    public static CustomerPickerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomerPickerBinding bind(View view, Object component) {
        return (CustomerPickerBinding)ViewDataBinding.bind(component, view, CustomerLayouts.customerPicker);
    }

    public abstract void setState(Resource state);
}
