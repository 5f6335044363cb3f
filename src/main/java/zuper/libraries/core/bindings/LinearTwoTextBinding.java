/*
 * Binds a LinearLayout holding two text views to the inherited firstText and secondText fields;
 * the layout has no variables, so a pass only clears the dirty flag. invalidateAll sets the flag
 * and schedules a pass, and hasPendingBindings stays true until it runs.
 */
package zuper.libraries.core.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.core.ViewIds;

public class LinearTwoTextBinding extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 and 2 for the two text views, and slot 0 holds the root, so
        // mapBindings is asked for three slots.
        sViewsWithIds.put(ViewIds.firstText, 1);
        sViewsWithIds.put(ViewIds.secondText, 2);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LinearTwoTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private LinearTwoTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once it has been found, then setRootTag ties this binding to the
        // root before invalidateAll requests the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no variables, so a pass only resets the flag. After it, hasPendingBindings() reports no pending
     * work.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
