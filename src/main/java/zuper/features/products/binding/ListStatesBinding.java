package zuper.features.products.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.miririo.android.view.DefaultStatesView;
import zuper.features.products.LayoutIds;
import zuper.libraries.data.resource2.Resource;

/**
 * Base for a states view wrapping a RecyclerView, with both driven by one Resource.
 */
public abstract class ListStatesBinding extends ViewDataBinding {

    public final DefaultStatesView statesView;
    public final RecyclerView recyclerView;
    protected Resource mState;

    protected ListStatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                DefaultStatesView statesView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statesView = statesView;
        this.recyclerView = recyclerView;
    }

    public static ListStatesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view was inflated from LayoutIds.listStates.
     */
    @Deprecated
    public static ListStatesBinding bind(View view, Object component) {
        return (ListStatesBinding) ViewDataBinding.bind(component, view, LayoutIds.listStates);
    }

    /**
     * Implementations store the value, flag it dirty and schedule a rebind.
     */
    public abstract void setState(Resource state);

    public Resource getState() {
        return mState;
    }
}
