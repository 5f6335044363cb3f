/*
 * Abstract binding for an invoice list layout that has a SwipeRefreshLayout field, alongside a
 * toolbar, a floating action button, a RecyclerView and an included ScreenStateBinding. A subclass
 * stores the Resource passed to setState in item and binds it. bind attaches to an already
 * inflated view with the default DataBindingComponent, going through bindWith with layout id
 * InvoiceLayouts.invoiceRefreshList.
 */
package zuper.features.invoice.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.invoice.InvoiceLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class InvoiceRefreshListBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final ScreenStateBinding stateLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;
    protected Resource item;

    public abstract void setState(Resource resource);

    protected InvoiceRefreshListBinding(Object _bindingComponent, View view, int _localFieldCount, FloatingActionButton fab, ScreenStateBinding stateBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar toolbar) {
        super(_bindingComponent, view, _localFieldCount);
        this.fab = fab;
        this.stateLayout = stateBinding;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Deprecated
    public static InvoiceRefreshListBinding bindWith(View view, Object component) {
        // The cast succeeds only if the binding registered for invoiceRefreshList extends this
        // class; otherwise ClassCastException is thrown.
        return (InvoiceRefreshListBinding) ViewDataBinding.bind(component, view, InvoiceLayouts.invoiceRefreshList);
    }

    /**
     * The equivalent of bindWith with the default DataBindingComponent, so callers need no
     * component of their own.
     */
    public static InvoiceRefreshListBinding bind(View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }
}
