/*
 * Minimal base for a data-binding class that shows a FieldOption as a label and a value; it holds
 * only the item, which the subclass reads when binding.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.activity.FieldOption;

public abstract class AbstractItemPreviewBinding extends ViewDataBinding {
    protected FieldOption item;

    protected AbstractItemPreviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
