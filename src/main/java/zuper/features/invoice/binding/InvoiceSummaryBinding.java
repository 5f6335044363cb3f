/*
 * Base binding for the invoice summary card; it holds the container and five value labels that a
 * subclass fills through setSummary.
 */
package zuper.features.invoice.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.invoice.InvoiceDetail;

public abstract class InvoiceSummaryBinding extends ViewDataBinding {
    public final LinearLayout summaryContainer;
    public final TextView labelTotal;
    public final TextView labelTax;
    public final TextView labelDiscount;
    public final TextView labelBalance;
    public final TextView labelDue;

    protected InvoiceSummaryBinding(Object bindingComponent, View v, int n,
                                    LinearLayout layout, TextView val1, TextView val2, TextView val3,
                                    TextView val4, TextView val5, TextView val6, TextView val7,
                                    TextView val8) {
        // Fields come from the first, third, fourth, fifth and seventh text views in that order,
        // so subclasses must pass each label in its matching position.
        super(bindingComponent, v, n);
        summaryContainer = layout;
        labelTotal = val1;
        labelTax = val3;
        labelDiscount = val4;
        labelBalance = val5;
        labelDue = val7;
    }

    public abstract void setSummary(InvoiceDetail summary);
}
