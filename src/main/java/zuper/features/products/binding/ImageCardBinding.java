/*
 * Holds the typed view references of an image card (an image, a card and a title) that a subclass
 * resolves from the inflated layout. The constructor passes the component, root and local field
 * count to ViewDataBinding and then stores the three views.
 */
package zuper.features.products.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ImageCardBinding extends ViewDataBinding {

    public final ImageView image;
    public final MaterialCardView card;
    public final TextView title;

    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView image, MaterialCardView card, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.card = card;
        this.title = title;
    }

}
