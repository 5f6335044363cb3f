/*
 * Binding for a row with a label view and a value view inside a LinearLayout. It has no model, so
 * executeBindings only clears the dirty flags, and the views keep whatever text callers set
 * through the public label and value fields. invalidateAll still sets a bit and requests a rebind,
 * so hasPendingBindings reports true until that rebind runs.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.estimate_invoice_common.ViewIds;

public class ItemTitleAddBinding extends AbstractTextPairBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private final LinearLayout container;
    private long mDirtyFlags = -1;

    static {
        // Value and label are found by ID as slots 1 and 2; the base constructor takes the label
        // first, so slot 2 is passed before slot 1.
        sViewIds.put(ViewIds.valueText, 1);
        sViewIds.put(ViewIds.labelText, 2);
    }

    public ItemTitleAddBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ItemTitleAddBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0, (TextView) views[2], (TextView) views[1]);

        this.container = (LinearLayout) views[0];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
