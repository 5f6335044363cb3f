/*
 * Abstract base for a data binding that shows an InvoiceDetail. The subclass constructor passes
 * the mapped views in, and five TextViews are kept as public fields for callers. setItem is left
 * to the subclass, which stores the value in item and schedules a rebind. getItem returns whatever
 * was last stored, or null before any setItem.
 */
package zuper.features.invoice.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.invoice.InvoiceDetail;

public abstract class InvoiceItemBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView numberText;
    protected InvoiceDetail item;

    protected InvoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, View divider, ImageView badge, TextView nameText, TextView amountText, TextView dateText, TextView statusText, TextView titleText, TextView numberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.numberText = numberText;
    }

    public abstract void setItem(InvoiceDetail invoiceDetail);

    public InvoiceDetail getItem() {
        return item;
    }
}
