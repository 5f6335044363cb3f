/*
 * Declares a list-item binding that holds one EstimateDetail variable and exposes five text views
 * as public fields: name, expiry date, estimate id, estimate date and tax. The setter is abstract
 * so an implementation can schedule its own rebind, and getItem returns whatever was last stored,
 * or null before any call.
 */
package zuper.features.estimate.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.estimate.EstimateDetail;

public abstract class EstimateItemBinding extends ViewDataBinding {

    protected EstimateDetail item;

    public final TextView nameView;

    public final TextView textExpiryDate;

    public final TextView textEstimateId;

    public final TextView textEstimateDate;

    public final TextView taxView;

    protected EstimateItemBinding(Object bindingComponent, View root, int localFieldCount, Barrier statusBarrier, View divider, ImageView iconView, TextView nameView, TextView textExpiryDate, TextView textEstimateId, TextView textEstimateDate, TextView taxView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.textExpiryDate = textExpiryDate;
        this.textEstimateId = textEstimateId;
        this.textEstimateDate = textEstimateDate;
        this.taxView = taxView;
    }

    /**
     * An implementation stores the item in the protected field that getItem returns.
     */
    public abstract void setItem(EstimateDetail item);

    public EstimateDetail getItem() {
        return item;
    }
}
