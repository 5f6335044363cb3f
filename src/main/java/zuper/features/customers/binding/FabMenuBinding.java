/*
 * Abstract holder for a list screen whose actions sit in a floating action menu with add and edit
 * buttons, alongside an included state layout and a RecyclerView, plus a bindable Resource state.
 * getState returns the last stored value, and setState is left to the subclass. The static bind
 * methods attach a binding to an already inflated view using the layoutFabMenu layout; the
 * one-argument form supplies DataBindingUtil's default component.
 */
package zuper.features.customers.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import zuper.features.customers.CustomerLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class FabMenuBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionMenu menu;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final FloatingActionButton editButton;

    @NonNull
    public final ScreenStateBinding statesLayout;

    @NonNull
    public final RecyclerView listView;

    /**
     * Null until setState is called. The subclass setter stores the value here and schedules the
     * rebind that pushes it to the views.
     */
    @Bindable
    protected Resource state;

    protected FabMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             FloatingActionMenu menu,
                             FloatingActionButton addButton,
                             FloatingActionButton editButton,
                             ScreenStateBinding statesLayout,
                             RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
                this.menu = menu;
                this.addButton = addButton;
                this.editButton = editButton;
                this.statesLayout = statesLayout;
                this.listView = listView;
    }

    @Nullable
    public Resource getState() {
        return state;
    }

    public abstract void setState(@Nullable Resource state);

    @NonNull
    public static FabMenuBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FabMenuBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast assumes the view was inflated from layoutFabMenu.
        return (FabMenuBinding)ViewDataBinding.bind(bindingComponent, view, CustomerLayouts.layoutFabMenu);
    }
}
