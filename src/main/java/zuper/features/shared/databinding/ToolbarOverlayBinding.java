/*
 * Maps an overlay layout onto EmptyBaseBinding. The ConstraintLayout root is kept locally, and
 * four id-marked views (message, subtitle, icon, emptyView) are passed to the base constructor. It
 * has no variables, so the dirty flag just records whether the first pass has run.
 */
package zuper.features.shared.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ToolbarOverlayBinding extends EmptyBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers decide the constructor casts: emptyView (slot 4) is passed as the plain
        // View, icon (slot 3) as the ImageView, and message and subtitle as the two TextViews.
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.message, 1);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.subtitle, 2);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.icon, 3);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.emptyView, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolbarOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only tagged view; its mapping tag is cleared after capture.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x1 keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here, so clearing the flag completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
