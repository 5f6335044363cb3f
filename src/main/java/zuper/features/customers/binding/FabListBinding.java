/*
 * Abstract holder for a list screen with an add FAB, an included state layout with its own
 * ScreenStateBinding, and a RecyclerView, plus a bindable Resource state. The static bind methods
 * attach a binding to an already inflated view using the layoutFabList layout; the one-argument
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

public abstract class FabListBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addFab;

    @NonNull
    public final ScreenStateBinding statesLayout;

    @NonNull
    public final RecyclerView listView;

    /**
     * Written through the subclass's setState, which also schedules the pass that pushes it to the
     * state layout and the list.
     */
    @Bindable
    protected Resource state;

    protected FabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             FloatingActionButton addFab,
                             ScreenStateBinding statesLayout,
                             RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.addFab = addFab;
        this.statesLayout = statesLayout;
        this.listView = listView;
    }

    public abstract void setState(@Nullable Resource state);

    @NonNull
    public static FabListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FabListBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast assumes the view was inflated from layoutFabList.
        return (FabListBinding)ViewDataBinding.bind(bindingComponent, view, CustomerLayouts.layoutFabList);
    }
}
