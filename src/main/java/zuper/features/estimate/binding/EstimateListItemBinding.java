package zuper.features.estimate.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.estimate.Estimate;

/**
 * Base of an estimate row in the estimate list (item_estimate_fragment_estimates): the three texts that
 * ItemEstimateFragmentEstimatesBinding binds from the estimate and the number, date and price texts that
 * EstimateListAdapter fills. Views come in the order of the subclass's slot casts.
 */
public abstract class EstimateListItemBinding extends ViewDataBinding {
    public final TextView createdByView;
    public final TextView customerNameView;
    public final TextView statusView;
    public final TextView textEstimateId;
    public final TextView textEstimateDate;
    public final TextView textPrice;

    protected Estimate estimate;

    protected EstimateListItemBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier,
            View divider, ImageView secondaryIcon, ImageView icon, TextView statusView, TextView createdByView,
            TextView textPrice, TextView textEstimateId, TextView textEstimateDate, TextView customerNameView) {
        super(bindingComponent, root, localFieldCount);
        this.createdByView = createdByView;
        this.customerNameView = customerNameView;
        this.statusView = statusView;
        this.textEstimateId = textEstimateId;
        this.textEstimateDate = textEstimateDate;
        this.textPrice = textPrice;
    }

    public abstract void setEstimate(Estimate estimate);
}
