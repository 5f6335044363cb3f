/*
 * Abstract binding for the product picker layout. It exposes the included states binding, the
 * product list and the toolbar, and holds the Resource that subclasses apply. bind() attaches to
 * an already-inflated view through inflateInternal, using the default component and
 * LayoutIds.recyclerList.
 */
package zuper.features.products.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.products.LayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class ActivityProductPickerBinding extends ViewDataBinding {
public final ScreenStateBinding statesView;

public final RecyclerView recyclerProducts;

public final MaterialToolbar toolbar;

/**
 * Holds the last value given to setResource; the Impl reads it in executeBindings().
 */
protected Resource resource;

/**
 * statesView holds the included layout's ScreenStateBinding rather than a view, so its views are
 * reached through that binding.
 */
protected ActivityProductPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,FloatingActionButton fab, ScreenStateBinding stateBinding, RecyclerView recyclerProducts, MaterialToolbar toolbar){
super(_bindingComponent,_root, _localFieldCount);
    this.statesView = stateBinding;
    this.recyclerProducts = recyclerProducts;
    this.toolbar = toolbar;
}

public abstract void setResource(final Resource value);

public Resource getResource() {
return resource;
}

/**
 * Expects a view already inflated from the product picker layout.
 */
public static ActivityProductPickerBinding bind(final View _inflate) {
return inflateInternal(_inflate, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static ActivityProductPickerBinding inflateInternal(final View _inflate,final Object _bindingComponent){
// The cast throws ClassCastException if the returned binding is not an ActivityProductPickerBinding.
return (ActivityProductPickerBinding) ViewDataBinding.bind(_bindingComponent, _inflate, LayoutIds.recyclerList);
}
}
