/*
 * Base type for a data-binding class that shows a pricing attachment as a card with an icon, a
 * title and a subtitle. It holds those view references and the EstimateInvoiceAttachment being
 * shown. The subclass setter stores the attachment and schedules a rebind, and getPricing returns
 * the last stored value.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.estimate.EstimateInvoiceAttachment;

public abstract class AbstractEstimatePricingBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Stays null until setPricing runs; the subclass then binds null text to both title and
     * subtitle.
     */
    protected EstimateInvoiceAttachment pricing;

    protected AbstractEstimatePricingBinding(Object bindingComponent, View root, int localFieldCount,
                                            MaterialCardView card, ImageView icon, TextView title,
                                            TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setPricing(EstimateInvoiceAttachment pricing);

    public EstimateInvoiceAttachment getPricing() {
        return pricing;
    }
}
