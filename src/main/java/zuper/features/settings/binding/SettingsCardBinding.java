/*
 * Holds typed references to a settings card's root card view and its icon, subtitle and title
 * views. A subclass resolves these views once and passes them to the constructor, so callers reach
 * them without any lookups.
 */
package zuper.features.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SettingsCardBinding extends ViewDataBinding {
    public final MaterialCardView card;

    public final ImageView icon;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The fields are final, so each binding keeps the same four views for its whole life.
     */
    protected SettingsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
         MaterialCardView card, ImageView icon, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
