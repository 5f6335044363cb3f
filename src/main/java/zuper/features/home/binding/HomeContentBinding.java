/*
 * Base type for a screen binding with a state include, a RecyclerView and a toolbar, all held as
 * public final fields. It also holds a bindable Resource that subclasses apply to those views.
 */
package zuper.features.home.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class HomeContentBinding extends ViewDataBinding {

    @NonNull
    public final ScreenStateBinding layoutStates;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Backs the BR.resource property. HomeContentBindingImpl writes it in setResource before
     * requesting a rebind.
     */
    @Bindable
    protected Resource resource;

    protected HomeContentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ScreenStateBinding layoutStates,
            RecyclerView list,
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStates = layoutStates;
        this.list = list;
        this.toolbar = toolbar;
    }
    public Resource getResource() {
        return resource;
    }


    public abstract void setResource(Resource resource);

}
