/*
 * Holds the views of a customer address entry, which are a card, the address type, the full
 * address, a primary marker and edit and delete actions, each kept as a final field set once in
 * the constructor. It declares no bindable variables and writes nothing to the views, so callers
 * fill the text and attach handlers directly.
 */
package zuper.features.customers.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CustomerDetailBinding extends ViewDataBinding {
    public final MaterialCardView card;

    public final TextView textAddressType;

    public final TextView textFullAddress;

    public final TextView textPrimary;

    public final TextView textEdit;

    public final TextView textDelete;

    protected CustomerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, TextView textAddressType, TextView textFullAddress, TextView textPrimary,
            TextView textEdit, TextView textDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.textAddressType = textAddressType;
        this.textFullAddress = textFullAddress;
        this.textPrimary = textPrimary;
        this.textEdit = textEdit;
        this.textDelete = textDelete;
    }
}
