/*
 * Builds an ImageCardBinding from an inflated card layout that has no bound variables. mapBindings
 * fills a three-slot array: the card itself is the root in slot 0, and VIEWS_WITH_IDS puts the
 * image in slot 1 and the title in slot 2. executeBindings only clears dirtyFlags, which
 * hasPendingBindings reads and invalidateAll sets under the same lock.
 */
package zuper.features.products.binding;

import android.view.View;

import zuper.features.products.ProductIds;

public class ImageCardBindingImpl extends ImageCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(ProductIds.cardImage, 1);
        VIEWS_WITH_IDS.put(ProductIds.cardTitle, 2);
    }

    private long dirtyFlags = -1;

    public ImageCardBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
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

    private ImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (com.google.android.material.card.MaterialCardView) bindings[0], (android.widget.TextView) bindings[2]);
        // The root card is stored as card, so this clears the root view's layout tag before
        // setRootTag tags it with this binding.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
