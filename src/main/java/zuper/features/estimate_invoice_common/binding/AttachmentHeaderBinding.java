/*
 * Binds a layout that has no views or variables to bind. The constructor passes zero local fields
 * and tags the root, and the overridden binding hooks do nothing.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the attachments' header row (item_estimate_attachment_header_fragment_estimate_details),
 * which holds no bound views.
 */
public class AttachmentHeaderBinding extends ViewDataBinding {

    public AttachmentHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no dirty state to track, so a rebind never has pending work.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
