/*
 * Declares the typed view references of a product card (one action button, three image views, the
 * card and six text views) for a subclass to resolve from the inflated layout. The constructor
 * forwards the component, root and local field count to ViewDataBinding, then assigns each
 * reference once. Because the fields are final, a binding keeps pointing at the views it was built
 * with.
 */
package zuper.features.products.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ProductCardBinding extends ViewDataBinding {

    public final ImageButton actionButton;
    public final ImageView imageView;
    public final ImageView thumbnailView;
    public final ImageView badgeView;
    public final MaterialCardView cardView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView detailView;
    public final TextView statusView;
    public final TextView countView;

    /**
     * ProductCardBindingImpl relies on this positional parameter order when it casts its mapped
     * slots, so reordering parameters here means reordering those casts.
     */
    protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Barrier barrier, ImageButton actionButton,
                                 ImageView imageView, ImageView thumbnailView, ImageView badgeView,
                                 MaterialCardView cardView, LinearLayout detailContainer, TextView titleView, TextView subtitleView, TextView priceView,
                                 TextView detailView, TextView statusView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.badgeView = badgeView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.detailView = detailView;
        this.statusView = statusView;
        this.countView = countView;
    }

}
