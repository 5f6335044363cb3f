/*
 * Abstract binding for a card with a title and a subtitle text view, bound to one job value.
 * setItem is left to a subclass, which stores the job in mItem and schedules the view update.
 * getItem returns the stored job, which may be null.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.estimate.EstimateInvoiceJob;

public abstract class CardTextBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Written by the subclass setter and read when the bindings run.
     */
    protected EstimateInvoiceJob mItem;

    protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(@Nullable EstimateInvoiceJob Item);

    public EstimateInvoiceJob getItem() {
        return mItem;
    }
}
