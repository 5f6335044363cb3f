/*
 * Turns a month timeline view tree into a bound MonthTimelineBinding and reapplies state whenever
 * it changes. The public constructor maps the tree into six slots, and the private one hands those
 * slots to the superclass. setState sets bit 0x2 and requests a rebind, and executeBindings clears
 * the flags under the lock before applying state. The included layoutStates binding is registered
 * as contained, invalidated along with this binding and executed at the end of each pass.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import co.miririo.monthtimelineview.MonthTimelineView;

import com.google.android.material.appbar.AppBarLayout;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

/**
 * Pushes state into the included layoutStates binding and sets timelineRecycler's visibility from
 * state against Status2.SUCCESS.
 */
public class MonthTimelineBindingImpl extends MonthTimelineBinding {

    /**
     * The layout_states include sits directly in the root, slot 0, and its binding fills slot 2; 6
     * is the total slot count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(
                0,
                new String[]{"layout_states"},
                new int[]{2},
                new int[]{zuper.libraries.core.R.layout.layout_states});
        // Ids fill slots 3 to 5. Slot 1, the timeline RecyclerView, is located through its binding
        // tag and so is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.appBar, 3);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.toolbar, 4);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.monthTimelineView, 5);
    }
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    // 0x2: state changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public MonthTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // Slots come out as: 0 root, 1 timelineRecycler, 2 layoutStates, 3 appBar, 4 toolbar, 5
        // monthTimelineView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MonthTimelineBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            @NonNull
                    Object[] bindings
    ) {
        super(bindingComponent, root, 1,
                (AppBarLayout) bindings[3], (ScreenStateBinding) bindings[2],
                (MonthTimelineView) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (com.google.android.material.appbar.MaterialToolbar) bindings[4]);
        // Links layoutStates to this binding, so its rebind requests go through this one.
        setContainedBinding(layoutStates);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Slots 0 and 1 carried binding tags for mapBindings; clearing them frees those tags.
        this.timelineRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setState(@Nullable Resource state) {
        this.state = state;
        synchronized (this) {
            // Example: after construction the flags hold 0x4; this makes them 0x6, and one pass
            // applies state and clears both bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(zuper.features.timesheet.BrIds.state);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource state = this.state;

        // Entered for 0x2, 0x4 or the initial -1. A null state is passed on as is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutStates.setState(state);
            BindingUtils.setVisibilityForStatus(this.timelineRecycler, Status2.SUCCESS, state);
        }
        // Runs regardless of dirtyFlags, so the included binding catches up on its own changes.
        executeBindingsOn(layoutStates);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in layoutStates counts as pending work for this binding.
        if (layoutStates.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x2, but 0x4 passes the same 0x6 mask, so state is still
            // applied.
            mDirtyFlags = 0x4L;
        }
        layoutStates.invalidateAll();
        requestRebind();
    }

}
