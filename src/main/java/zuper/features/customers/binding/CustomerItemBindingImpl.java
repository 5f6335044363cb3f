/*
 * Maps the row's views into a six-slot array and hands them to the parent, without binding any
 * data. The dirty flags only track whether a rebind was requested: invalidateAll sets 0x2,
 * hasPendingBindings reports any nonzero value, and executeBindings clears the flags without
 * touching a view.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.customers.CustomerViewIds;

public class CustomerItemBindingImpl extends CustomerItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CustomerViewIds.itemImage, 1);
        sViewsWithIds.put(CustomerViewIds.subtitleText, 2);
        sViewsWithIds.put(CustomerViewIds.titleText, 3);
        sViewsWithIds.put(CustomerViewIds.extraText, 4);
        // Slots 1 to 5 come from ids. Slot 0, the card, is found by its tag, which is why its tag
        // is cleared below.
        sViewsWithIds.put(CustomerViewIds.detailText, 5);
    }

    private long dirtyFlags;

    public CustomerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CustomerItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order differs from argument order: title is slot 3, subtitle 2, detail 5 and extra
        // 4. Changing an id entry above therefore means changing the matching cast here.
        super(bindingComponent, root, 0, (com.google.android.material.card.MaterialCardView) bindings[0], (com.google.android.material.imageview.ShapeableImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.card.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
