/*
 * Resolves the timer layout's views and hands them to TimerBinding, with no bindable variables to
 * apply. A single dirty bit is set by invalidateAll and cleared by each binding pass.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.shared.SharedViewIds;

public class TimerBindingImpl extends TimerBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        // The title, time and progress views are found by id and placed in slots 1 to 3. Slot 0 is
        // the root, which gives 4 slots in total.
        viewIndexes.put(SharedViewIds.timerTitle, 1);
        viewIndexes.put(SharedViewIds.timerTime, 2);
        viewIndexes.put(SharedViewIds.timerProgress, 3);
    }
    private long dirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public TimerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
    }
    private TimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are watched.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, only the local flag is checked.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 marks the binding pending until the next pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // A pass has nothing to bind, so it only resets the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
