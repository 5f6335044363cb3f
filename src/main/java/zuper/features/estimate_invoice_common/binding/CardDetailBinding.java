/*
 * Abstract binding for a titled card that exposes the card and its title text view as public
 * fields. It carries two bound values, an address and a customer detail, which a subclass must
 * accept through setItem and setDetail. The getters return whatever value was last stored, which
 * may be null.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.customer.Address2;
import zuper.libraries.data.estimate.EstimateInvoiceCustomer;

public abstract class CardDetailBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleView;

    /**
     * Protected so a subclass setter can write it before it schedules a rebind.
     */
    protected Address2 mItem;
    protected EstimateInvoiceCustomer mDetail;

    protected CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable Address2 Item);
    public abstract void setDetail(@Nullable EstimateInvoiceCustomer Detail);

    public Address2 getItem() {
        return mItem;
    }

    public EstimateInvoiceCustomer getDetail() {
        return mDetail;
    }
}
