/*
 * Binds a lookup dialog layout that includes a footer layout as a nested DialogButtonsBinding.
 * Each lifecycle call is forwarded to the footer: invalidateAll invalidates it, hasPendingBindings
 * also asks it, and executeBindings runs its pending bindings. Callers therefore only drive this
 * outer binding.
 */
package zuper.features.shared.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LookupBinding extends LookupBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (index 0) includes item_lookup_footer, and that layout's binding is placed in
        // slot 1 of the mapped array.
        sIncludes.setIncludes(0, 
            new String[] {"item_lookup_footer"},
            new int[] {1},
            new int[] {zuper.features.shared.LayoutIds.itemLookupFooter});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.lookupTitle, 2);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.lookupHint, 3);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.lookupLabel, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LookupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LookupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The label field receives slot 4 (lookupLabel); slots 2 and 3 are the title and hint
        // TextViews.
        super(bindingComponent, root, 1
            , (zuper.features.shared.databinding.DialogButtonsBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Links the footer to this binding, so a rebind that the footer requests is routed through
        // this one.
        setContainedBinding(this.footer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this call, the footer would keep stale values after a full invalidate.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending here, even when this binding's own flag is
        // zero.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the footer's pending bindings within this binding's pass.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
