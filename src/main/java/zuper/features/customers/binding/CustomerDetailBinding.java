package zuper.features.customers.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the card and its title, subtitle, phone, email and address texts. It declares no binding
 * variables or bind helpers.
 */
public abstract class CustomerDetailBinding extends ViewDataBinding {
    public final MaterialCardView card;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView phoneText;

    public final TextView emailText;

    public final TextView addressText;

    protected CustomerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, TextView titleText, TextView subtitleText, TextView phoneText,
            TextView emailText, TextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
    }
}
