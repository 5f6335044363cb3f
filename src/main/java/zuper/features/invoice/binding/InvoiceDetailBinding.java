/*
 * Declares the views and the bound Invoice of an invoice list row. A subclass passes the found
 * views into the constructor and implements setItem, and getItem reads back the stored invoice.
 */
package zuper.features.invoice.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.invoice.Invoice;

/**
 * Base of the invoice list row (InvoiceDetailBindingImpl): its views, named as InvoiceAdapter reads
 * them, and the invoice it shows.
 */
public abstract class InvoiceDetailBinding extends ViewDataBinding {
    /**
     * Unlike the other views, this field is not final and the constructor never assigns it, so it
     * holds null until code sets it.
     */
    public MaterialCardView cardView;
    public final Barrier barrier;
    public final View divider;
    public final ImageView badgeImage;
    public final ImageView thumbnailImage;
    public final TextView textPrice;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView textInvoiceDate;
    public final TextView textInvoiceId;
    public final TextView customerText;

    /**
     * Written by the subclass's setItem; null before the first call.
     */
    protected Invoice item;

    protected InvoiceDetailBinding(Object bindingComponent, View root, int localFieldCount,
            Barrier barrier, View divider, ImageView badgeImage, ImageView thumbnailImage,
            TextView textPrice, TextView nameText, TextView statusText, TextView textInvoiceDate,
            TextView textInvoiceId, TextView customerText) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.divider = divider;
        this.badgeImage = badgeImage;
        this.thumbnailImage = thumbnailImage;
        this.textPrice = textPrice;
        this.nameText = nameText;
        this.statusText = statusText;
        this.textInvoiceDate = textInvoiceDate;
        this.textInvoiceId = textInvoiceId;
        this.customerText = customerText;
    }

    /**
     * Implementations store the invoice in item, which getItem then returns.
     */
    public abstract void setItem(Invoice item);

    public Invoice getItem() {
        return item;
    }
}
