/*
 * Exposes the views of the picker's content variant plus a bindable Resource. The views are a
 * floating action button, a list, a toolbar and an included state layout held as its own binding.
 * bind casts the result of ViewDataBinding.bind for the customerPickerContent layout, and the
 * one-argument form supplies DataBindingUtil's default component. setState is abstract.
 */
package zuper.features.customers.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.customers.CustomerLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class CustomerPickerContentBinding extends ViewDataBinding {
    public final FloatingActionButton fab;

    public final ScreenStateBinding stateLayout;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    protected Resource state;

    protected CustomerPickerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton fab, ScreenStateBinding state, RecyclerView recyclerView,
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        // The state parameter is the included ScreenStateBinding, stored as stateLayout. The
        // Resource field named state is separate and starts null.
        this.stateLayout = state;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static CustomerPickerContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomerPickerContentBinding bind(View view, Object component) {
        return (CustomerPickerContentBinding)ViewDataBinding.bind(component, view, CustomerLayouts.customerPickerContent);
    }

    public abstract void setState(Resource state);
}
