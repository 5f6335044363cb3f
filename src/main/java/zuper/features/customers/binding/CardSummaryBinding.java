/*
 * Abstract data-binding base for a summary card layout. It holds six views fixed at construction
 * and one JobAsset variable, which a concrete subclass stores in setCustomer and then binds during
 * its own rebind pass.
 */
package zuper.features.customers.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardSummaryBinding extends ViewDataBinding {

    /**
     * The shown subclass writes this in setCustomer; until then getCustomer returns null.
     */
    protected zuper.libraries.data.activity.JobAsset mCustomer;

    public final com.google.android.material.card.MaterialCardView card;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView textAssetName;
    public final android.widget.TextView textAssetWarrantyDate;

    /**
     * The parameter order (card, title, subtitle, value, asset name, warranty date) differs from
     * the field order, so a subclass must pass its views in this order.
     */
    protected CardSummaryBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.card.MaterialCardView card, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView valueText, android.widget.TextView textAssetName, android.widget.TextView textAssetWarrantyDate) {
        super(bindingComponent, root, localFieldCount);
        this.textAssetName = textAssetName;
        this.textAssetWarrantyDate = textAssetWarrantyDate;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public zuper.libraries.data.activity.JobAsset getCustomer() {
        return mCustomer;
    }

    public abstract void setCustomer(zuper.libraries.data.activity.JobAsset customer);
}
