/*
 * Holds the views of one invoice picker row and the invoice it shows. A subclass constructor
 * passes in the mapped views and implements setItem. getItem reads back the protected item field,
 * which only a subclass can assign.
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
 * Base of the invoice picker row (InvoiceCardBindingImpl): its views, named as InvoiceCardBindingImpl
 * and InvoicePickerAdapter read them, and the invoice it shows.
 */
public abstract class InvoicePickerItemBinding extends ViewDataBinding {
    /**
     * Unlike the other views, cardView is neither final nor set by the constructor, so it stays
     * null until code elsewhere assigns it.
     */
    public MaterialCardView cardView;
    public final Barrier barrier;
    public final View divider;
    public final ImageView badgeImage;
    public final ImageView thumbnailImage;
    public final ImageView iconImage;
    public final TextView dateText;
    public final TextView customerText;
    public final TextView nameText;
    public final TextView textPrice;
    public final TextView invoiceNoText;
    public final TextView statusText;

    /**
     * This stays null until a subclass assigns it, so getItem returns null before the first bind.
     */
    protected Invoice item;

    protected InvoicePickerItemBinding(Object bindingComponent, View root, int localFieldCount,
            Barrier barrier, View divider, ImageView badgeImage, ImageView thumbnailImage,
            ImageView iconImage, TextView dateText, TextView customerText, TextView nameText,
            TextView textPrice, TextView invoiceNoText, TextView statusText) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. It
        // must match that subclass.
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.divider = divider;
        this.badgeImage = badgeImage;
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.customerText = customerText;
        this.nameText = nameText;
        this.textPrice = textPrice;
        this.invoiceNoText = invoiceNoText;
        this.statusText = statusText;
    }

    /**
     * Implementations decide how the invoice reaches the views and whether item is updated.
     */
    public abstract void setItem(Invoice item);

    public Invoice getItem() {
        return item;
    }
}
