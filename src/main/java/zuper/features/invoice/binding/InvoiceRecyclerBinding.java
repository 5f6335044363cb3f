/*
 * Declares the public view fields and the stored invoice Resource for a layout made of a state
 * layout and a RecyclerView, and leaves setInvoice to the concrete binding. The static bind
 * methods attach a binding to an already inflated view of the recycler layout and cast the result
 * to this type.
 */
package zuper.features.invoice.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class InvoiceRecyclerBinding extends ViewDataBinding {
    public final ScreenStateBinding stateLayout;
    public final RecyclerView list;
    protected Resource invoice;

    protected InvoiceRecyclerBinding(Object bindingComponent, View v, int n,
                                     ScreenStateBinding stateBinding, RecyclerView listView) {
        super(bindingComponent, v, n);
        this.stateLayout = stateBinding;
        this.list = listView;
    }

    public static InvoiceRecyclerBinding bind(View view) {
        // Uses the default binding component set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvoiceRecyclerBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from the recycler layout, because that layout id
        // selects the binding class.
        return (InvoiceRecyclerBinding) bind(component, view, zuper.features.invoice.InvoiceLayouts.recyclerLayout);
    }

    public abstract void setInvoice(Resource dataState);

    public Resource getInvoice() {
        return invoice;
    }
}
