/*
 * Holds the view references of an info row: three text views for label, value and hint, plus a
 * separator view. A subclass resolves them and passes them in once, and the final fields are never
 * reassigned.
 */
package zuper.features.products.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {

    public final TextView label;
    public final TextView value;
    public final TextView hint;
    public final View separator;

    protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView label, TextView value, TextView hint, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.separator = separator;
    }

}
