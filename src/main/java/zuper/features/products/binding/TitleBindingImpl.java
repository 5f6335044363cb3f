/*
 * Builds a TitleBinding from a header layout that has no bound variables. mapBindings fills two
 * slots, the ConstraintLayout root at 0 and the headerTitle view at 1, which the constructor casts
 * to TextView for the superclass. executeBindings only clears dirtyFlags, which invalidateAll sets
 * to 1 and hasPendingBindings tests under the instance lock.
 */
package zuper.features.products.binding;

import android.view.View;

import zuper.features.products.ProductIds;

public class TitleBindingImpl extends TitleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(ProductIds.headerTitle, 1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Set to all bits at construction, so the binding counts as pending until its first pass.
     */
    private long dirtyFlags = -1;

    public TitleBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private TitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the root tag is set, marking the binding dirty and scheduling its first pass.
        invalidateAll();
    }

}
