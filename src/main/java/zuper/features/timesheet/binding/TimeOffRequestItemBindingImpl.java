/*
 * Wires the views of a swipeable time-off request row into the base binding's fields. It declares
 * no bound properties, and executeBindings writes to no view. Fifteen id-mapped views plus the
 * swipe root fill a 16-slot array from mapBindings, and the private constructor casts each slot
 * into the matching base parameter. invalidateAll marks a pending rebind, and executeBindings only
 * clears it.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import zuper.features.timesheet.ViewIds;

public class TimeOffRequestItemBindingImpl extends TimeOffRequestItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 go to views found by id, and slot 0 is left for the root, so mapBindings
        // must be asked for 16 entries.
        sViewsWithIds.put(ViewIds.editButton, 1);
        sViewsWithIds.put(ViewIds.deleteButton, 2);
        sViewsWithIds.put(ViewIds.actionsFrame, 3);
        sViewsWithIds.put(ViewIds.infoLayout, 4);
        sViewsWithIds.put(ViewIds.startText, 5);
        sViewsWithIds.put(ViewIds.endText, 6);
        sViewsWithIds.put(ViewIds.dateText, 7);
        sViewsWithIds.put(ViewIds.noteText, 8);
        sViewsWithIds.put(ViewIds.totalText, 9);
        sViewsWithIds.put(ViewIds.overtimeText, 10);
        sViewsWithIds.put(ViewIds.overtimeLabel, 11);
        sViewsWithIds.put(ViewIds.breakText, 12);
        sViewsWithIds.put(ViewIds.restText, 13);
        sViewsWithIds.put(ViewIds.statusText, 14);
        sViewsWithIds.put(ViewIds.guideline, 15);
    }

    public TimeOffRequestItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; the row's views keep whatever content their layout or other code
        // gives them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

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
        synchronized (this) {
            // hasPendingBindings checks only for nonzero, so 0x1 is enough to report a pending
            // pass until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TimeOffRequestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the delete button comes first from slot 2, and the edit button second from slot 1.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[1]
            , (FrameLayout) bindings[3]
            , (Guideline) bindings[15]
            , (LinearLayout) bindings[4]
            , (SwipeRevealLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            );
        // Only the root is untagged, since it is the one view in the array not located through an
        // id.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
