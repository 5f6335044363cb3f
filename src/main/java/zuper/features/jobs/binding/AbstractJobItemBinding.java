/*
 * Holds the views of a customer list card (a card, an image and three text views), which a
 * subclass constructor finds in the inflated layout and passes in. The subclass implements setItem
 * to store a customer and later copy its fields into the text views.
 */
package zuper.features.jobs.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import zuper.libraries.data.customer.Customer2;

public abstract class AbstractJobItemBinding extends ViewDataBinding {
    public final MaterialCardView card;

    public final TextView detailText;
    public final ShapeableImageView image;
    public final TextView subtitleText;

    public final TextView titleText;
    /**
     * Holds the last customer passed to setItem; JobItemBinding reads it when it binds and treats
     * null as no customer.
     */
    protected Customer2 item;

    protected AbstractJobItemBinding(
            Object compObj,
            View view,
            int variableCount,
            MaterialCardView cardView61,
            ShapeableImageView circleImageView32,
            ConstraintLayout layout,
            TextView textView60,
            TextView textView59,
            TextView textView58) {
        super(compObj, view, variableCount);
        this.card = cardView61;
        this.image = circleImageView32;
        this.titleText = textView60;
        this.subtitleText = textView59;
        this.detailText = textView58;
    }

    public abstract void setItem(Customer2 value);
}
