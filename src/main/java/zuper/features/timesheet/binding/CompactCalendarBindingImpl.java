/*
 * Builds the compact calendar binding from a view tree and keeps the status-driven views in step
 * with state. The public constructor maps the tree into a twelve-slot array, and the private one
 * casts those slots into the superclass's view fields. setState marks a dirty bit and requests a
 * rebind, and executeBindings applies the change later on the data binding schedule. The included
 * layoutStates binding is linked as contained, invalidated together with this one and executed
 * after it on every pass.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

/**
 * Pushes state into layoutStates and sets recyclerView's visibility from state against
 * Status2.SUCCESS.
 */
public class CompactCalendarBindingImpl extends CompactCalendarBinding {

    /**
     * Slot 1, contentFrame, holds one include, layout_states, whose binding lands in slot 3; the
     * 12 matches the size of the array that mapBindings builds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(
                1,
                new String[]{"layout_states"},
                new int[]{3},
                new int[]{zuper.libraries.core.R.layout.layout_states});
        // Maps view ids to slots 4 to 11. Slots 0 to 2 are not listed, so mapBindings locates them
        // through their binding tags instead of their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.appBar, 4);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.collapsingToolbar, 5);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.calendarHeadLayout, 6);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.compactCalendarView, 7);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.toolbar, 8);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.calendarHeader, 9);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.calendarTitle, 10);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.calendarIcon, 11);
    }
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final FrameLayout contentFrame;
    // 0x2: state changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public CompactCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // mapBindings walks root once and fills one array entry per view; slot 2 becomes
        // recyclerView and slot 3 the included layout_states binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CompactCalendarBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            @NonNull
                    Object[] bindings
    ) {
        // Slot indexes here must agree with sIncludes and sViewsWithIds. A view of another type at
        // any slot makes its cast throw.
        super(bindingComponent, root, 1,
                (com.google.android.material.appbar.AppBarLayout) bindings[4],
                (CollapsingToolbarLayout) bindings[5],
                (CompactCalendarView) bindings[7], (LinearLayout) bindings[6],
                (ImageView) bindings[11],
                (RelativeLayout) bindings[9], (android.widget.TextView) bindings[10],
                (ScreenStateBinding) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (com.google.android.material.appbar.MaterialToolbar) bindings[8]);
        // Registers layoutStates as contained in this binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(layoutStates);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings; slots 1 and 2 below get the same
        // treatment.
        this.coordinatorLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Sets the flags to 0x4 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void setState(@Nullable Resource state) {
        this.state = state;
        synchronized (this) {
            // Example: right after construction the flags hold 0x4; this makes them 0x6, and the
            // next executeBindings takes its branch once and clears both bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(zuper.features.timesheet.BrIds.state);
        // Only schedules executeBindings, and further requests are merged while one is pending, so
        // several setState calls before the next pass bind only the last value.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setState that arrives during
        // this pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource state = this.state;

        // The 0x6 mask tests both the state bit and the invalidate bit, so a full invalidate also
        // reapplies state. A null state is passed unchanged to both targets.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutStates.setState(state);
            BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, state);
        }
        // Runs the included binding's pending work on every pass, even when neither bit was set.
        executeBindingsOn(layoutStates);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layoutStates binding also counts as pending here.
        if (layoutStates.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x2 is replaced. Because 0x4 passes the same
            // 0x6 mask, state is still applied on the next pass.
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so both rebind fully on the next pass.
        layoutStates.invalidateAll();
        requestRebind();
    }

}
