/*
 * Copies a Shift into the swipeable shift row, using a dirty-flag bitmask to record what changed.
 * setModel and invalidateAll set bits and request a rebind. executeBindings takes and clears the
 * bits under the object lock, then writes the two time texts through ShiftTextBinder, the label
 * directly, and the remarks through BindingUtils.setTextOrDash. The private constructor casts the
 * mapped view array into the base fields and calls invalidateAll, so the first pass writes every
 * bound view.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import zuper.features.timesheet.BrIds;
import zuper.features.timesheet.ViewIds;
import zuper.features.timesheet.shift.ShiftTextBinder;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.shift.Shift;

public class ShiftItemBindingImpl extends ShiftItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bitmask of pending changes, guarded by this object's lock; the constructor replaces the
     * initial all-ones value with 0x2 when it calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 4 hold the
        // root and the four bound text views, and the highest slot is 13, so 14 entries are
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.editButton, 5);
        sViewsWithIds.put(ViewIds.deleteButton, 6);
        sViewsWithIds.put(ViewIds.actionsFrame, 7);
        sViewsWithIds.put(ViewIds.infoLayout, 8);
        sViewsWithIds.put(ViewIds.startText, 9);
        sViewsWithIds.put(ViewIds.dateText, 10);
        sViewsWithIds.put(ViewIds.guideline, 11);
        sViewsWithIds.put(ViewIds.endLabel, 12);
        sViewsWithIds.put(ViewIds.breakLabel, 13);
    }

    public ShiftItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings walks the view tree once and returns the 14-slot array that the private
        // constructor casts slot by slot.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(Shift value) {
        this.model = value;
        // The bit is set under the lock because executeBindings reads and clears the flags in one
        // locked step; the model is assigned first so that pass sees the new value.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BrIds.model);
        super.requestRebind();
    }

    // Flag 0x1 marks a changed model, 0x2 a full rebind.
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags together means a setModel that arrives during binding
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Shift modelValue = this.model;
        java.lang.String modelShiftConflictingRemarks = null;
        java.lang.String modelShiftLabel = null;
        // Mask 0x3 covers both a model change (0x1) and a full rebind (0x2). For example, right
        // after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so all four views are
        // written even with no model.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the label and remarks stay null and are passed on as null.
            if (modelValue != null) {
                modelShiftConflictingRemarks = modelValue.getShiftRemarks();
                modelShiftLabel = modelValue.getShiftLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ShiftTextBinder.setEndText(this.startTimeText, modelValue);
            TextViewBindingAdapter.setText(this.endTimeText, modelShiftLabel);
            BindingUtils.setTextOrDash(this.breakText, modelShiftConflictingRemarks);
            ShiftTextBinder.setStartText(this.totalText, modelValue);
        }
    }

    /**
     * True from any setModel or invalidateAll until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x2, dropping a pending model bit; 0x2 alone still makes
        // executeBindings rewrite every view.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ShiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[5]
            , (FrameLayout) bindings[7]
            , (Guideline) bindings[11]
            , (LinearLayout) bindings[8]
            , (SwipeRevealLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            );
        // Only the root and the four bound text views are untagged; views located through
        // sViewsWithIds are left as they are.
        this.swipeLayout.setTag(null);
        this.startTimeText.setTag(null);
        this.endTimeText.setTag(null);
        this.breakText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Guarantees a first executeBindings pass, which writes all four text views whether or not
        // a model was set.
        invalidateAll();
    }
}
