/*
 * Concrete binding for the calendar layout. It collects the layout's views into a fourteen-slot
 * array and hands them to JobsCalendarBinding. The static viewIds table gives each view id its
 * slot, and slot 0 holds the CoordinatorLayout root. The layout declares no variables and observes
 * nothing, so rebinding comes down to one dirty bit: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reports it.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import zuper.features.jobs.JobViewIds;

public class JobsCalendarFullBinding extends JobsCalendarBinding {

    /**
     * There are no included layouts, so mapBindings fills every slot from viewIds or the root.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to an array slot. Every slot must stay below the 14 passed to mapBindings
     * and match the index the private constructor reads.
     */
    @Nullable private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(JobViewIds.appBar, 1);
        viewIds.put(JobViewIds.toolbar, 2);
        viewIds.put(JobViewIds.frameContainer, 3);
        viewIds.put(JobViewIds.dateText, 4);
        viewIds.put(JobViewIds.calendarLayout, 5);
        viewIds.put(JobViewIds.calendarView, 6);
        viewIds.put(JobViewIds.recyclerView, 7);
        viewIds.put(JobViewIds.contentLayout, 8);
        viewIds.put(JobViewIds.previousImage, 9);
        viewIds.put(JobViewIds.titleText, 10);
        viewIds.put(JobViewIds.headerLayout, 11);
        viewIds.put(JobViewIds.nextImage, 12);
        viewIds.put(JobViewIds.subtitleText, 13);
    }
    // views
    @NonNull private final CoordinatorLayout rootLayout;

    public JobsCalendarFullBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 14 slots means index 0 for the root plus the 13 ids in viewIds. For example, the toolbar
        // id is stored in bindings[2] and later passed as the toolbar argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    private JobsCalendarFullBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CalendarLayout) bindings[5]
            , (CalendarView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[11]
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (MaterialToolbar) bindings[2]
            );
        // After mapping, the root's tag is cleared. setRootTag then stores this binding on root,
        // so DataBindingUtil.getBinding can find it later.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones start value with the
        // single full-rebind bit 0x1 and schedules the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags because invalidateAll can be called from a thread other than
        // the one running executeBindings.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
        }

    // no observed fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No view needs a value, so a pass only clears the flag. hasPendingBindings then returns false
     * until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
