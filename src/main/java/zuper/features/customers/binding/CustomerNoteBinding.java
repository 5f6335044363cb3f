/*
 * Binds a summary row layout whose row view and text view are passed up to SummaryRowBinding. It
 * has no binding variables, so each rebind only clears its flag. The constructor maps three slots,
 * keeps slot 0 as the root layout and schedules one initial pass.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.customers.CustomerViewIds;

public class CustomerNoteBinding extends SummaryRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public CustomerNoteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CustomerNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the row layout and slot 1 the row text, matching the id table. Their order
        // here must follow SummaryRowBinding's constructor.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since no variable can mark the binding dirty; the next
            // executeBindings resets it to zero.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CustomerViewIds.summaryRowText, 1);
        sViewsWithIds.put(CustomerViewIds.summaryRowLayout, 2);
    }
}
