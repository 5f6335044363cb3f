/*
 * Binds the recycler layout to one invoice Resource. setInvoice stores it, sets bit 0x2 and
 * requests a rebind; on bit 0x2 or the full-rebind bit 0x4, executeBindings passes it to the
 * included state layout and to the list's status-based visibility. The included layout's pending
 * work counts toward hasPendingBindings and is run at the end of each pass.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class InvoiceRecyclerBindingImpl extends InvoiceRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final FrameLayout rootFrame;
    private long dirtyFlags = -1L;

    static {
        // Null because every view is reached through binding tags or the include, none by id.
        VIEWS_WITH_IDS = null;
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // The include sits directly in the root at slot 0 and is bound into slot 2; the list is
        // slot 1.
        INCLUDES.setIncludes(0, new String[]{"layout_states"}, new int[]{2}, new int[]{zuper.libraries.core.CoreLayoutIds.layout_states});
    }

    public InvoiceRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setInvoice(Resource invoice) {
        this.invoice = invoice;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(zuper.features.invoice.InvoiceBR.invoice);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;

        synchronized (this) {
            // Snapshot and clear under the lock so bits set by a concurrent setInvoice survive for
            // the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        Resource state = invoice;

        // 0x6 = 0x2 (invoice) | 0x4 (full rebind); a lone setInvoice passes this test.
        if ((dirty & 0x6L) != 0) {
            stateLayout.setState(state);
            BindingUtils.setVisibilityForStatus(list, Status2.SUCCESS, state);
        }

        // Runs the state layout's own bindings after setState, within this pass.
        ViewDataBinding.executeBindingsOn(stateLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        if (stateLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies the 0x6 mask, so the next pass rebinds everything.
            dirtyFlags = 0x4L;
        }
        stateLayout.invalidateAll();
        requestRebind();
    }

    private InvoiceRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ScreenStateBinding) bindings[2],
                (RecyclerView) bindings[1]);

        // Makes the included state layout a child binding of this one.
        setContainedBinding(stateLayout);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        list.setTag(null);
        setRootTag(root);
        // Sets 0x4 and schedules the first pass.
        invalidateAll();
    }
}
