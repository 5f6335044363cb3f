/*
 * Abstract base for a card row bound to one nullable Invoice. It stores the card's views as public
 * final fields and leaves setItem to the subclass, while getItem returns the protected item field,
 * which is null until an implementation assigns it.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.invoice.Invoice;

/**
 * Base of the invoice card row (ItemCardBinding): the card's views, named as InvoiceItem reads them,
 * and the invoice it shows.
 */
public abstract class AbstractInvoiceBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final MaterialCardView card;
    public final View divider;
    public final ImageView icon;
    public final TextView createdByText;
    public final TextView textInvoiceDate;
    public final TextView textEstimateId;
    public final TextView textDueOn;
    public final TextView textPrice;
    public final TextView statusText;

    @Nullable
    protected Invoice item;

    protected AbstractInvoiceBinding(Object bindingComponent, View root, int localFieldCount,
            Barrier barrier, MaterialCardView card, View divider, ImageView icon,
            TextView createdByText, TextView detailText, TextView headerText, TextView footerText,
            TextView valueText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.card = card;
        this.divider = divider;
        this.icon = icon;
        this.createdByText = createdByText;
        // Four views are stored under other names: detailText becomes textInvoiceDate, headerText
        // becomes textEstimateId, footerText becomes textDueOn and valueText becomes textPrice.
        this.textInvoiceDate = detailText;
        this.textEstimateId = headerText;
        this.textDueOn = footerText;
        this.textPrice = valueText;
        this.statusText = statusText;
    }

    /**
     * getItem sees a new invoice only if the implementation assigns the item field.
     */
    public abstract void setItem(@Nullable Invoice item);

    @Nullable
    public Invoice getItem() {
        return item;
    }
}
