/*
 * Binds an estimate Resource to a screen with a toolbar, pull-to-refresh, floating button, list
 * and an included screen-state layout, reusing EstimateListBinding's fields. mapBindings fills
 * seven slots, from binding tags and from the id table built in the static block, and the
 * constructor casts them into the base fields. setEstimate sets bit 0x2 and requests a rebind.
 * executeBindings then passes the estimate to the state layout and ties the list's visibility to
 * Status2.SUCCESS.
 */
package zuper.features.estimate.binding;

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

import zuper.features.estimate.ResourceIds;
import zuper.features.estimate.BindingVariables;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class EstimateDetailBinding extends EstimateListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    private static final SparseIntArray sViewIds;

    static {
        // The include is nested in the frame at slot 1, and its binding lands in slot 3.
        sIncludes.setIncludes(1, new String[] {"layout_states"}, new int[] {3}, new int[] {
                    CoreLayoutIds.layout_states});
        // Views reached by id only take slots 4 to 6 (toolbar, refresh layout, button), after the
        // coordinator, frame and list in slots 0 to 2.
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.toolbar, 4);
        sViewIds.put(ResourceIds.refreshLayout, 5);
        sViewIds.put(ResourceIds.fab, 6);
    }

    private final CoordinatorLayout coordinator;

    private final FrameLayout frame;

    /**
     * Bit 0x2 marks a new estimate and bit 0x4 comes from invalidateAll. The initial -1 lasts only
     * until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;

    public EstimateDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }

    private EstimateDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the base constructor's order: button, states, list, refresh
        // layout, toolbar.
        super(bindingComponent, root, 1, (FloatingActionButton)bindings[6],
                (ScreenStateBinding)bindings[3], (RecyclerView)bindings[2], (SwipeRefreshLayout)bindings[5],

                (MaterialToolbar)bindings[4]);
        setContainedBinding(this.layoutStates);
        this.coordinator = (CoordinatorLayout)bindings[0];
        this.coordinator.setTag(null);
        this.frame = (FrameLayout)bindings[1];
        this.frame.setTag(null);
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
        // The flags are read and cleared under the lock, so a setter running during the pass sets
        // fresh bits and schedules another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Resource est = this.estimate;
        // For example, after setEstimate the flags are 0x2, and 0x2 & 0x6 is nonzero, so the state
        // layout and the list visibility are updated.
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
        // Work waiting in the included layout also counts, because this binding runs it through
        // executeBindingsOn.
        if (this.layoutStates.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        this.layoutStates.invalidateAll();
        requestRebind();
    }
}
