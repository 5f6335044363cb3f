/*
 * Builds a ProductCardBinding from an inflated card layout that has no bound variables.
 * mapBindings fills a thirteen-slot array, with the card root in slot 0 and the twelve id-mapped
 * views in slots 1 to 12. The private constructor casts each slot into the superclass parameter it
 * belongs to. executeBindings only clears dirtyFlags, which invalidateAll sets to 1 and
 * hasPendingBindings tests, all under the instance lock.
 */
package zuper.features.products.binding;

import android.view.View;

import zuper.features.products.ProductIds;

public class ProductCardBindingImpl extends ProductCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slot numbers do not follow the superclass parameter order. For example, mainImage at 10
     * becomes imageView and productImage at 1 becomes badgeView, so changing an index here needs
     * the matching cast below changed too.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(ProductIds.productImage, 1);
        VIEWS_WITH_IDS.put(ProductIds.cardSubtitle, 2);
        VIEWS_WITH_IDS.put(ProductIds.cardBarrier, 3);
        VIEWS_WITH_IDS.put(ProductIds.cardStatus, 4);
        VIEWS_WITH_IDS.put(ProductIds.cardAction, 5);
        VIEWS_WITH_IDS.put(ProductIds.cardPrice, 6);
        // The label id lands in slot 7, which the constructor passes as titleView.
        VIEWS_WITH_IDS.put(ProductIds.label, 7);
        VIEWS_WITH_IDS.put(ProductIds.cardDetail, 8);
        VIEWS_WITH_IDS.put(ProductIds.cardDetailContainer, 9);
        VIEWS_WITH_IDS.put(ProductIds.mainImage, 10);
        VIEWS_WITH_IDS.put(ProductIds.cardCount, 11);
        VIEWS_WITH_IDS.put(ProductIds.thumbnail, 12);
    }

    private long dirtyFlags = -1;

    public ProductCardBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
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

    private ProductCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Barrier) bindings[3],
                (android.widget.ImageButton) bindings[5], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[1],
                (com.google.android.material.card.MaterialCardView) bindings[0], (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[11]);
        // Clears the root card's layout tag before setRootTag marks it with this binding.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
