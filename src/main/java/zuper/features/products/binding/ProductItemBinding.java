/*
 * Declares the views of a product list item (an image and six text views) together with the
 * Product it shows. mState holds that item. setItem is left to the subclass, which stores the
 * value and schedules a rebind, while getItem returns whatever was last stored, or null before any
 * call.
 */
package zuper.features.products.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.product.Product;

public abstract class ProductItemBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView title;
    public final TextView detailView;
    public final TextView subtitleView;
    public final TextView statusView;
    public final TextView countView;
    public final TextView extraView;
    protected Product mState;

    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView image, TextView title, TextView detailView, TextView subtitleView, TextView statusView, TextView countView, TextView extraView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.detailView = detailView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.countView = countView;
        this.extraView = extraView;
    }

    public abstract void setItem(Product Item);

    public Product getItem() {
        return mState;
    }
}
