/*
 * Maps a summary row layout's views into the base binding under a constraint root and binds no
 * data of its own. mapBindings fills nine slots: the root at 0 and eight id-mapped views at 1 to
 * 8. The private constructor hands these to the base in parameter order. Rebind requests only
 * toggle a dirty flag that executeBindings clears.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.timesheet.ViewIds;

public class TimesheetSummaryBindingImpl extends TimesheetSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.titleText, 1);
        sViewsWithIds.put(ViewIds.trailingIcon, 2);
        sViewsWithIds.put(ViewIds.leadingIcon, 3);
        sViewsWithIds.put(ViewIds.valueLabel, 4);
        sViewsWithIds.put(ViewIds.valueText, 5);
        sViewsWithIds.put(ViewIds.detailLayout, 6);
        sViewsWithIds.put(ViewIds.subtitleLabel, 7);
        sViewsWithIds.put(ViewIds.subtitleText, 8);
    }

    public TimesheetSummaryBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Nine slots, because the highest id-mapped slot is 8 and slot 0 holds the root.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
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
            // hasPendingBindings checks only for nonzero, so 0x1 marks a pending pass until
            // executeBindings zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TimesheetSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the leadingIcon view, becomes firstIcon, while slot 2, trailingIcon, becomes
        // secondIcon; the other slots likewise follow the base parameter order.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root is the only view untagged, because it is the one slot not resolved through
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
