/*
 * Abstract holder for a card layout: it exposes the card, a name label, and an SLA duration card
 * with its text as public fields, plus a nullable customer. A subclass passes the found views into
 * the constructor and implements setAccount, while getAccount returns whatever was last stored.
 */
package zuper.features.customers.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.customer.Customer;

public abstract class AccountCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    @NonNull
    public final TextView nameText;

    public final MaterialCardView cardSlaDuration;

    public final TextView textSlaDuration;

    /**
     * Starts as null, is written through the subclass's setAccount, and is returned unchanged by
     * getAccount.
     */
    @Nullable
    protected Customer mAccount;

    protected AccountCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 MaterialCardView cardView,
                                 TextView nameText,
                                 MaterialCardView cardSlaDuration,
                                 TextView textSlaDuration) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cardView = cardView;
        this.nameText = nameText;
        this.cardSlaDuration = cardSlaDuration;
        this.textSlaDuration = textSlaDuration;
    }

    @Nullable
    public Customer getAccount() {
        return mAccount;
    }

    public abstract void setAccount(@Nullable Customer account);
}
