/*
 * Resolves an info row layout into InfoRowBinding's fields, with no bound variables. mapBindings
 * fills five slots: the LinearLayout root at 0 and the four id-mapped views at 1 to 4.
 * executeBindings only clears dirtyFlags, and invalidateAll sets them before requesting a rebind.
 */
package zuper.features.products.binding;

import android.view.View;

import zuper.features.products.ProductIds;

public class InfoRowBindingImpl extends InfoRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        // The value view sits in slot 1 and the label in slot 2, so the constructor passes slot 2
        // first to match the superclass parameter order.
        VIEWS_WITH_IDS.put(ProductIds.infoValue, 1);
        VIEWS_WITH_IDS.put(ProductIds.label, 2);
        VIEWS_WITH_IDS.put(ProductIds.infoHint, 3);
        VIEWS_WITH_IDS.put(ProductIds.infoSeparator, 4);
    }

    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits are set until the first pass, so a freshly built row reports pending bindings.
     * invalidateAll then narrows the flags to 1, and executeBindings clears them.
     */
    private long dirtyFlags = -1;

    public InfoRowBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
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

    private InfoRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[3], (android.view.View) bindings[4]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
