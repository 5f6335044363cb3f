/*
 * Abstract holder for a list screen with a create FAB, an included state layout and a
 * RecyclerView, plus a bindable Resource state returned by getState. The static bind methods
 * attach a binding to an already inflated view using the layoutFabState layout; the one-argument
 * form supplies DataBindingUtil's default component.
 */
package zuper.features.customers.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.customers.CustomerLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class FabStateBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addFab;

    @NonNull
    public final ScreenStateBinding statesLayout;

    @NonNull
    public final RecyclerView listView;

    /**
     * Null until the subclass's setState stores a value and schedules the rebind that applies it.
     */
    @Bindable
    protected Resource state;

    protected FabStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              FloatingActionButton addFab,
                              ScreenStateBinding statesLayout,
                              RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.addFab = addFab;
        this.statesLayout = statesLayout;
        this.listView = listView;
    }

    @Nullable
    public Resource getState() {
        return state;
    }

    public abstract void setState(@Nullable Resource state);

    @NonNull
    public static FabStateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FabStateBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast assumes the view was inflated from layoutFabState.
        return (FabStateBinding)ViewDataBinding.bind(bindingComponent, view, CustomerLayouts.layoutFabState);
    }
}
