/*
 * Fills JobDetailListBinding for a FrameLayout root that includes layout_states. setState records
 * the Resource and sets bit 0x2, and invalidateAll sets bit 0x4 and invalidates the include.
 * executeBindings passes the state to the include and hands the recycler, Status2.SUCCESS and the
 * state to BindingUtils.setVisibilityForStatus. On every pass it also flushes the include's own
 * pending bindings.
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

import zuper.features.job_detail.BindingIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class JobDetailListBindingImpl extends JobDetailListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the recycler at 1 through its binding tag, and the
        // layout_states include at 2. Nothing is reached by id, so there is no id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_states"}, new int[] {2}, new int[] {CoreLayoutIds.layout_states});
        sViewsWithIds = null;
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public JobDetailListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private JobDetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ScreenStateBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // Registers the include as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.layoutStates);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the root and the recycler.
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
            // Pending work in the include alone also makes this binding report pending.
            if (layoutStates.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies inside the 0x6 mask, so a full invalidation re-pushes the state.
            mDirtyFlags = 4;
        }
        // The include is invalidated too, so a full refresh redraws its views as well.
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


        // The mask matches a state change (0x2) or a full invalidation (0x4). For example, a
        // setState right after construction leaves 6, which enters this branch once.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutStates.setState(state);
            // The recycler's visibility is derived from the same state, with Status2.SUCCESS
            // passed as the status.
            BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, state);
        }
        // Runs on every pass, so the include's own pending changes are flushed even when this
        // binding's bits are clear.
        executeBindingsOn(layoutStates);
    }

    @Override
    public void setState(@Nullable Resource state) {
        // The field is assigned before the bit is set, so the scheduled pass reads the new state.
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.state);
        super.requestRebind();
    }

}
