/*
 * Abstract binding for the invoice list layout, with a toolbar, a floating action button, a
 * RecyclerView and an included ScreenStateBinding as public fields. Callers push a Resource in
 * with setState, which the subclass stores in item and binds. bind attaches to an already inflated
 * view using the default DataBindingComponent.
 */
package zuper.features.invoice.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.invoice.InvoiceLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class InvoiceListBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final ScreenStateBinding stateLayout;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    protected Resource item;

    public abstract void setState(Resource resource);

    protected InvoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, ScreenStateBinding layoutStates, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.stateLayout = layoutStates;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static InvoiceListBinding bind(View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvoiceListBinding bindWith(View view, Object component) {
        // Casts the generic binding returned for InvoiceLayouts.invoiceList. The cast holds only
        // when that layout's binding class extends InvoiceListBinding.
        return (InvoiceListBinding) ViewDataBinding.bind(component, view, InvoiceLayouts.invoiceList);
    }
}
