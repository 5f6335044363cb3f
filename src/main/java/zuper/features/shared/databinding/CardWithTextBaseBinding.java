/*
 * Base for a card that shows a text label. It keeps the card and label views along with the
 * enabled flag and FieldOption variables. Subclasses implement both setters and decide how each
 * variable reaches the views.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.activity.FieldOption;

public abstract class CardWithTextBaseBinding extends ViewDataBinding {
    public final MaterialCardView card;

    public final TextView label;

    /**
     * Nullable; the shown subclass treats null as false when choosing visibility.
     */
    protected Boolean enabled;

    protected FieldOption data;

    protected CardWithTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      MaterialCardView card, ImageView image, TextView label, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.label = label;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setData(FieldOption data);
}
