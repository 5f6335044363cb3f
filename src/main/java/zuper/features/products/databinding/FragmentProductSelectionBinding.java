/*
 * Declares the product selection screen binding: a states view, the product RecyclerView and the
 * Resource being displayed. bind looks up the binding for an inflated view via
 * ViewDataBinding.bind with the listStates layout id and casts it; ListStatesBindingImpl extends
 * this class to fit that cast. The subclass implements setState, and getState hands back the most
 * recently stored Resource, or null if none was set.
 */
package zuper.features.products.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.miririo.android.view.DefaultStatesView;
import zuper.features.products.LayoutIds;
import zuper.libraries.data.resource2.Resource;

public abstract class FragmentProductSelectionBinding extends ViewDataBinding {

    public final DefaultStatesView statesView;
    public final RecyclerView recyclerProducts;
    protected Resource mState;

    protected FragmentProductSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                DefaultStatesView statesView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statesView = statesView;
        this.recyclerProducts = recyclerView;
    }

    public static FragmentProductSelectionBinding bind(View view) {
        // The one-argument form fills in DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductSelectionBinding bind(View view, Object component) {
        return (FragmentProductSelectionBinding) ViewDataBinding.bind(component, view, LayoutIds.listStates);
    }

    public abstract void setState(Resource state);

    public Resource getState() {
        return mState;
    }
}
