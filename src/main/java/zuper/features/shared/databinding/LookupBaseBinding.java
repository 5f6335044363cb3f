/*
 * Base for a lookup dialog that exposes its included footer binding and a label TextView. The
 * subclass supplies both from its mapped views and must keep the footer's rebinding in step with
 * its own.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LookupBaseBinding extends ViewDataBinding {
    public final DialogButtonsBinding footer;

    public final TextView label;

    protected LookupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                DialogButtonsBinding footer, TextView label, TextView recycler, TextView search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.label = label;
    }
}
