/*
 * Holds the views of one contract line item row in public final fields and the bound
 * ContractLineItem in mHeader. A subclass supplies the views through the protected constructor and
 * implements setHeader.
 */
package zuper.features.contracts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.contract.ContractLineItem;

/**
 * Binding of one contract line item row (item_line_item_contract_detail). The views come in the
 * order ContractHeaderBindingImpl passes them.
 */
public abstract class ContractHeaderBinding extends ViewDataBinding {
    public final ImageView image;
    public final LinearLayout container;
    public final TextView textTotalQuantity;
    public final TextView textProductDescription;
    public final TextView title;
    public final TextView textProductNumber;
    public final TextView textAvailableQuantity;
    public final TextView textUnitPrice;

    protected ContractLineItem mHeader;

    /**
     * Views are matched by position and renamed on assignment: value feeds textTotalQuantity,
     * detail feeds textProductDescription, caption feeds textProductNumber, note feeds
     * textAvailableQuantity and footer feeds textUnitPrice. Swapping two TextView arguments
     * compiles but shows data in the wrong view.
     */
    protected ContractHeaderBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier,
                                    ImageView image, LinearLayout container, TextView value, TextView detail,
                                    TextView title, TextView caption, TextView note, TextView footer) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.container = container;
        this.textTotalQuantity = value;
        this.textProductDescription = detail;
        this.title = title;
        this.textProductNumber = caption;
        this.textAvailableQuantity = note;
        this.textUnitPrice = footer;
    }

    public abstract void setHeader(ContractLineItem header);

    /**
     * Returns mHeader as it is held, which is null until something assigns it.
     */
    public ContractLineItem getHeader() {
        return mHeader;
    }
}
