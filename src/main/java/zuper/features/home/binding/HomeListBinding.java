/*
 * Base type for the home list layout binding. It holds a state include, a RecyclerView and a
 * toolbar as public final fields, plus a bindable Resource that subclasses apply. Its static
 * methods attach a binding to an existing root.
 */
package zuper.features.home.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.home.HomeLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class HomeListBinding extends ViewDataBinding {

    @NonNull public final ScreenStateBinding layoutStates;
    @NonNull public final RecyclerView list;
    @NonNull public final MaterialToolbar toolbar;
    /**
     * Backs the BR.resource property that getResource reads. HomeListBindingImpl sets it in
     * setResource.
     */
    @Bindable protected Resource mResource;

    protected HomeListBinding(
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
        return mResource;
    }

    public abstract void setResource(Resource resource);

    /**
     * Binds the given root view with the default binding component.
     */
    public static HomeListBinding inflate(@NonNull View _viewRoot) {
        // Nothing is inflated here: the root must already contain the home_list layout.
        return HomeListBinding.inflateInternal(_viewRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is internal to binding library. DO NOT use.
     * Binds the given root view with the given binding component.
     */
    @Deprecated
    public static HomeListBinding inflateInternal(@NonNull View _viewRoot, @Nullable Object _bindingComponent) {
        // The cast holds only when the binding found for HomeLayoutIds.home_list is a
        // HomeListBinding.
        return (HomeListBinding) ViewDataBinding.bind(_bindingComponent, _viewRoot, HomeLayoutIds.home_list);
    }
}
