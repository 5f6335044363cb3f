/*
 * Abstract holder for a customer picker row: a card, an avatar image, and four text labels for
 * company, email, full name and address, plus a bindable Customer2 value. A subclass passes the
 * located views into the constructor and implements setCustomer to store and apply the value.
 */
package zuper.features.customers.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.customer.Customer2;

public abstract class CustomerPickerItemBinding extends ViewDataBinding {

    public final com.google.android.material.card.MaterialCardView cardView;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;

    @NonNull
    public final TextView companyNameText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView fullNameText;

    @NonNull
    public final TextView addressText;

    @Bindable
    protected Customer2 customer;

    protected CustomerPickerItemBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount,
                                   com.google.android.material.card.MaterialCardView cardView,
                                   com.google.android.material.imageview.ShapeableImageView avatarImage,
                                   TextView companyNameText,
                                   TextView emailText,
                                   TextView fullNameText,
                                   TextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.companyNameText = companyNameText;
        this.emailText = emailText;
        this.fullNameText = fullNameText;
        this.addressText = addressText;
    }

    public abstract void setCustomer(@Nullable Customer2 customer);
}
