/*
 * Base type for a data-binding class that shows one selected line item in a swipeable row with
 * edit and delete buttons, a thumbnail, and name, strike-through, quantity, price and total texts.
 * The view references are public, so code outside the binding can fill texts and attach handlers.
 * It also holds the SelectedEstimateItem that the subclass setter stores and its executeBindings
 * reads for the thumbnail.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import zuper.features.estimate_invoice_common.lineitem.SelectedEstimateItem;
import zuper.libraries.core.ui.common.StrikeTextView;

public abstract class AbstractLineItemBinding extends ViewDataBinding {
    public final ImageButton deleteButton;
    public final ImageButton editButton;
    public final ImageView thumbnail;
    /**
     * The row's root view, which the subclass takes from slot 0 of the mapped view array.
     */
    public final SwipeRevealLayout swipeLayout;
    public final TextView nameText;
    public final StrikeTextView strikeText;
    public final TextView quantityText;
    public final TextView priceText;
    public final TextView totalText;

    /**
     * Null until setLineItem runs; a null item gives the thumbnail a null image URL.
     */
    protected SelectedEstimateItem lineItem;

    protected AbstractLineItemBinding(Object bindingComponent, View root, int localFieldCount,
                                      ImageButton deleteButton, ImageButton editButton, FrameLayout editSection, ImageView thumbnail,
                                      LinearLayout infoSection, SwipeRevealLayout swipeLayout, TextView nameText, StrikeTextView strikeText,
                                      TextView quantityText, TextView priceText, TextView totalText) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.thumbnail = thumbnail;
        this.swipeLayout = swipeLayout;
        this.nameText = nameText;
        this.strikeText = strikeText;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.totalText = totalText;
    }

    public abstract void setLineItem(SelectedEstimateItem lineItem);

    public SelectedEstimateItem getLineItem() {
        return lineItem;
    }
}
