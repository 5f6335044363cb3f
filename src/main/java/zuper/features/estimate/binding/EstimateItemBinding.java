package zuper.features.estimate.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.estimate.EstimateDetail;

/**
 * Views for one line item. The item is set through setItem.
 */
public abstract class EstimateItemBinding extends ViewDataBinding {

    protected EstimateDetail item;

    public final TextView nameView;

    public final TextView quantityView;

    public final TextView priceView;

    public final TextView totalView;

    public final TextView taxView;

    /**
     * View arguments are positional, and nameView through taxView are the last five, so they must
     * keep this order.
     */
    protected EstimateItemBinding(Object bindingComponent, View root, int localFieldCount, Barrier statusBarrier, View divider, ImageView iconView, TextView nameView, TextView quantityView, TextView priceView, TextView totalView, TextView taxView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.quantityView = quantityView;
        this.priceView = priceView;
        this.totalView = totalView;
        this.taxView = taxView;
    }

    public abstract void setItem(EstimateDetail item);

    public EstimateDetail getItem() {
        return item;
    }
}
