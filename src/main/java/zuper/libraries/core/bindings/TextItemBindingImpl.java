/*
 * Binds a layout whose root is itself a TextView with no variables, so a binding pass has nothing
 * to set and only clears the dirty flag. The root fills the single slot and is handed to the base
 * constructor, and invalidateAll marks pending work and schedules a pass.
 */
package zuper.libraries.core.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TextItemBindingImpl extends TextItemBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes,
                        sViewsWithIds));
    }

    private TextItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                             final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            // Called from the constructor, this replaces the initial -1 with 1, so the flag stays
            // nonzero until the first pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
