/*
 * Base type for a data-binding class that shows an estimate in a card. It keeps public references
 * to the card and its text views, and holds the Estimate being shown. A subclass such as
 * EstimateBinding implements setEstimate so that it stores the estimate and schedules a rebind.
 * getEstimate returns whatever was last stored.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.estimate.Estimate;

public abstract class AbstractEstimateBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final TextView amountText;
    public final TextView noteText;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView totalText;
    public final TextView detailText;

    /**
     * Protected so that the subclass setter can write it and its executeBindings can read it. It
     * stays null until setEstimate is called.
     */
    protected Estimate estimate;

    protected AbstractEstimateBinding(Object bindingComponent, View root, int localFieldCount, Barrier amountBarrier,
                                     MaterialCardView card, View divider, ImageView imageView, TextView amountText,
                                     TextView noteText, TextView statusText, TextView dateText, TextView totalText,
                                     TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.amountText = amountText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.totalText = totalText;
        this.detailText = detailText;
    }

    public abstract void setEstimate(Estimate estimate);

    public Estimate getEstimate() {
        return estimate;
    }
}
