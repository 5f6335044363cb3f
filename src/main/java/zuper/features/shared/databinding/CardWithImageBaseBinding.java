/*
 * Holds the card, image and text views of an option card, plus two bound variables: an enabled
 * flag and a FieldOption. Subclasses supply the views from their layout mapping and implement the
 * setters that mark those variables for rebinding.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.activity.FieldOption;

public abstract class CardWithImageBaseBinding extends ViewDataBinding {
    public final MaterialCardView card;

    public final ImageView image;

    public final TextView text;

    /**
     * Boxed and nullable; the shown subclass unboxes null as false.
     */
    protected Boolean enabled;

    protected FieldOption data;

    protected CardWithImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       MaterialCardView card, ImageView image, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.text = text;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setData(FieldOption data);
}
