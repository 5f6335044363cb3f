/*
 * Abstract binding for one contract attachment row. It exposes the row's card, icon, title and
 * CreatedByView, and keeps the ContractAttachment last passed to setItem. Subclasses implement
 * setItem, which stores the value in mItem and schedules a rebind.
 */
package zuper.features.contracts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.shared.common.CreatedByView;
import zuper.libraries.data.contract.ContractAttachment;

public abstract class ContractItemBinding extends ViewDataBinding {
    public final CreatedByView createdBy;

    public final MaterialCardView card;

    public final ImageView image;

    public final TextView title;

    /**
     * Null until setItem is first called.
     */
    protected ContractAttachment mItem;

    protected ContractItemBinding(Object bindingComponent, View view, int localFieldCount, MaterialCardView materialCardView, ImageView imageView, TextView textView, CreatedByView createdByView) {
        super(bindingComponent, view, localFieldCount);
        this.card = materialCardView;
        this.image = imageView;
        this.title = textView;
        this.createdBy = createdByView;
    }

    /**
     * Implementations assign mItem before requesting a rebind, because executeBindings reads it.
     */
    public abstract void setItem(ContractAttachment contractAttachment);

    public ContractAttachment getItem() {
        return mItem;
    }
}
