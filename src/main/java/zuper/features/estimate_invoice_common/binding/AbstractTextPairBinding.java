/*
 * Base type for a data-binding class with a label and a value text view; it binds no model, so
 * both views are exposed for callers to fill directly.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextPairBinding extends ViewDataBinding {
    public final TextView label;
    public final TextView value;

    protected AbstractTextPairBinding(Object bindingComponent, View root, int localFieldCount, TextView label,
                                      TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.value = value;
    }

}
