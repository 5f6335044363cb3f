/*
 * Binds an estimate Resource to a frame holding a pull-to-refresh layout, a list and an included
 * screen-state layout. setEstimate stores the resource, sets bit 0x2 and requests a rebind. The
 * next executeBindings passes the resource to the state layout and ties the list's visibility to
 * Status2.SUCCESS. It then runs the included layout's pending bindings, so both layouts settle in
 * one pass.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zuper.features.estimate.ResourceIds;
import zuper.features.estimate.BindingVariables;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class EstimateRefreshStatesBinding extends EstimateRefreshBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    private static final SparseIntArray sViewIds;

    static {
        // The include is nested in the root frame at slot 0 and fills slot 2. The list is slot 1,
        // and the refresh layout, found by id, is slot 3, which gives 4 slots.
        sIncludes.setIncludes(0, new String[] {"layout_states"}, new int[] {2}, new int[] {CoreLayoutIds.layout_states});
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.refreshLayout, 3);
    }

    private final FrameLayout frameLayout;

    /**
     * Bit 0x2 marks a new estimate and bit 0x4 a full invalidation. The constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1L;

    public EstimateRefreshStatesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }

    private EstimateRefreshStatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ScreenStateBinding)bindings[2],
                (RecyclerView)bindings[1], (SwipeRefreshLayout)bindings[3]);
        // This must follow super, because layoutStates is only assigned in the base constructor.
        setContainedBinding(this.layoutStates);
        this.frameLayout = (FrameLayout)bindings[0];
        this.frameLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEstimate(Resource est) {
        this.estimate = est;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.estimate);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by a concurrent
            // setEstimate survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Resource est = this.estimate;
        // For example, with flags 0x2 from setEstimate, 0x2 & 0x6 is nonzero and both views
        // update. With flags 0, the block is skipped but the include still runs.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.layoutStates.setState(est);
            BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, est);
        }
        executeBindingsOn(this.layoutStates);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        // Work waiting in the included layout counts too, because it only runs through this
        // binding's executeBindingsOn call.
        if (this.layoutStates.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x6 mask, so the next pass reapplies the current estimate, even
            // a null one.
            this.dirtyFlags = 0x4L;
        }
        this.layoutStates.invalidateAll();
        requestRebind();
    }
}
