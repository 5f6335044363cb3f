/*
 * Binds the timesheet calendar layout, which declares no variables, so the binding only resolves
 * views once and tracks a single dirty flag. The public constructor maps fifteen slots, fourteen
 * of them by view id, and the private one casts them into the superclass fields. executeBindings
 * has nothing to apply and only clears the flag. hasPendingBindings reports whether that clearing
 * has happened since construction or the last invalidateAll.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public class TimesheetCalendarBindingImpl extends TimesheetCalendarBinding {

    /**
     * This layout has no includes, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 14. Slot 0, the root, is found through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.appBar, 1);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.toolbar, 2);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.frameLayout, 3);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.titleText, 4);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.calendarLayout, 5);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.calendarView, 6);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.recyclerView, 7);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.primaryLayout, 8);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.primaryIcon, 9);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.primaryText, 10);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.secondaryLayout, 11);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.secondaryIcon, 12);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.secondaryText, 13);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.fab, 14);
    }
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Starts at -1 so the binding reads as pending until its first pass; only zero versus non-zero
     * is ever tested.
     */
    private long mDirtyFlags = -1L;

    public TimesheetCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus the fourteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TimesheetCalendarBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            @NonNull
                    Object[] bindings
    ) {
        // localFieldCount is 0 because nothing is observed. The arguments follow the superclass
        // parameter order, not slot order: the CalendarLayout from slot 5 is passed second and the
        // FloatingActionButton from slot 14 fourth. Any cast throws if the layout has another view
        // type at that id.
        super(bindingComponent, root, 0,
                (com.google.android.material.appbar.AppBarLayout) bindings[1], (com.haibin.calendarview.CalendarLayout) bindings[5],
                (com.haibin.calendarview.CalendarView) bindings[6],
                (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14],
                (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (android.widget.FrameLayout) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[4],
                (com.google.android.material.appbar.MaterialToolbar) bindings[2]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.coordinatorLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag is what makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would work here; only zero versus non-zero is read.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
