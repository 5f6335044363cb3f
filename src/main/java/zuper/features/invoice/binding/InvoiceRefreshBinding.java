/*
 * Base binding for a layout with a state layout, a RecyclerView and a SwipeRefreshLayout; it
 * exposes them as public final fields and keeps the last invoice Resource for getInvoice. Concrete
 * subclasses implement setInvoice, and the static bind methods wrap an already inflated refresh
 * layout view and cast the result to this type.
 */
package zuper.features.invoice.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class InvoiceRefreshBinding extends ViewDataBinding {
    public final ScreenStateBinding stateLayout;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    protected Resource invoice;

    protected InvoiceRefreshBinding(Object bindingComponent, View v, int n,
                                    ScreenStateBinding stateBinding, RecyclerView listView,
                                    SwipeRefreshLayout swipeLayout) {
        super(bindingComponent, v, n);
        this.stateLayout = stateBinding;
        this.list = listView;
        this.refreshLayout = swipeLayout;
    }

    public static InvoiceRefreshBinding bind(View view) {
        // Uses the default binding component set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvoiceRefreshBinding bind(View view, Object component) {
        // The cast holds only when the view was inflated from the refresh layout, since that
        // layout id selects the binding class.
        return (InvoiceRefreshBinding) bind(component, view, zuper.features.invoice.InvoiceLayouts.refreshLayout);
    }

    public abstract void setInvoice(Resource dataState);

    public Resource getInvoice() {
        return invoice;
    }
}
