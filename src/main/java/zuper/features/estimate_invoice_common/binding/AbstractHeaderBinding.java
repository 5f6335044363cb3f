/*
 * Base type for a data-binding class that shows a line-item header row: an icon, a title, a
 * strike-through text view, a subtitle and a detail line. It stores those views and the
 * EstimateInvoiceLineItem being shown, which the subclass setter writes and its executeBindings
 * reads to fill the icon and title.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.core.ui.common.StrikeTextView;
import zuper.libraries.data.estimate.EstimateInvoiceLineItem;

public abstract class AbstractHeaderBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView titleText;
    public final StrikeTextView strikeText;
    public final TextView subtitleText;
    public final TextView detailText;

    /**
     * Stays null until setHeader runs.
     */
    protected EstimateInvoiceLineItem header;

    protected AbstractHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon,
                                   TextView titleText, StrikeTextView strikeText, TextView subtitleText,
                                   TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.strikeText = strikeText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public abstract void setHeader(EstimateInvoiceLineItem header);

    public EstimateInvoiceLineItem getHeader() {
        return header;
    }
}
