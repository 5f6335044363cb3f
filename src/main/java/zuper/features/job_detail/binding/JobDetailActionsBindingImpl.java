/*
 * Fills JobDetailActionsBinding for a FrameLayout root that includes the shared layout_states
 * layout. setState records the Resource and sets dirty bit 0x2. invalidateAll sets bit 0x4 and
 * also invalidates the included binding. executeBindings pushes the state into the include and
 * hands the recycler, Status2.SUCCESS and the state to BindingUtils.setVisibilityForStatus. On
 * every pass it also flushes the include's own pending bindings.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import zuper.features.job_detail.BindingIds;
import zuper.features.job_detail.JobDetailIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class JobDetailActionsBindingImpl extends JobDetailActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the recycler at 1 through its binding tag, the layout_states
        // include at 2 under root index 0, and the fab at 3 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_states"}, new int[] {2}, new int[] {CoreLayoutIds.layout_states});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(JobDetailIds.fab, 3);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public JobDetailActionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private JobDetailActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ExtendedFloatingActionButton) bindings[3]
            , (ScreenStateBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // Registers the include as contained in this binding, so the include's rebind requests are
        // routed through this one.
        setContainedBinding(this.layoutStates);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the root and the tagged recycler; the include and the fab
        // need no clearing here.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Pending work in the include alone is enough to report true, even when this binding's
            // own bits are clear.
            if (layoutStates.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is distinct from setState's 0x2 but falls inside the 0x6 mask, so a full
            // invalidation always re-pushes the state.
            mDirtyFlags = 4;
        }
        // Invalidates the include as well, so a full refresh also redraws the include's views.
        layoutStates.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource state = mState;


        // The 0x6 mask matches a state change (0x2) or a full invalidation (0x4). For example,
        // calling setState right after construction leaves 4|2 = 6, which enters this branch once.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutStates.setState(state);
            // The recycler's visibility comes from the same state, with Status2.SUCCESS as the
            // status to compare against.
            BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, state);
        }
        // Runs outside the if, so the include's own pending changes are flushed even on a pass
        // where this binding had nothing dirty.
        executeBindingsOn(layoutStates);
    }

    @Override
    public void setState(@Nullable Resource state) {
        // The field is assigned before the dirty bit is set, so the scheduled pass sees the new
        // state.
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.state);
        super.requestRebind();
    }

}
