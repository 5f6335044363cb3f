/*
 * Binds a refreshable list screen to a single Resource kept in the base class field item. setState
 * records bit 0x2 and requests a rebind. executeBindings takes and clears the bits under the lock;
 * when 0x2 or the full-rebind bit 0x4 is set, it hands the resource to the included state layout
 * and to the list's status-based visibility, then runs the state layout's own bindings.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class InvoiceListScreenBindingImpl extends InvoiceRefreshListBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final CoordinatorLayout coordinatorLayout;
    private final FrameLayout frameLayout;
    /**
     * Bits: 0x2 for the Resource, 0x4 for a full rebind; guarded by synchronized(this) and reset
     * to 0x4 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Seven slots: 0 coordinator, 1 frame, 2 list, 3 the include, 4 to 6 the id-mapped views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // The frame in slot 1 holds the layout_states include, which is bound into slot 3.
        INCLUDES.setIncludes(1, new String[]{"layout_states"}, new int[]{3}, new int[]{zuper.libraries.core.CoreLayoutIds.layout_states});

        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.tabLayoutId, 4);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.swipeRefresh, 5);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.fab, 6);
    }

    public InvoiceListScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setState(Resource resource) {
        this.item = resource;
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
            // Snapshot and clear under the lock so a concurrent setState leaves its bit for the
            // next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        zuper.libraries.data.resource2.Resource state = item;

        // 0x6 = 0x2 (resource) | 0x4 (full rebind); the state layout is updated before the list's
        // visibility.
        if ((dirty & 0x6L) != 0) {
            stateLayout.setState(state);
            BindingUtils.setVisibilityForStatus(recyclerView, Status2.SUCCESS, state);
        }

        // Flushes the included layout's pending bindings within this same pass.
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
            // 0x4 alone matches the 0x6 mask, so a single pass rebinds everything.
            dirtyFlags = 0x4L;
        }
        stateLayout.invalidateAll();
        requestRebind();
    }

    private InvoiceListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor; the 1 is the count of locally observed
        // fields.
        super(bindingComponent, root, 1,
                (FloatingActionButton) bindings[6],
                (ScreenStateBinding) bindings[3],
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[5],
                (MaterialToolbar) bindings[4]);

        setContainedBinding(stateLayout);

        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        frameLayout = (FrameLayout) bindings[1];
        frameLayout.setTag(null);
        // Clears the binding tag mapBindings used to locate the list.
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
