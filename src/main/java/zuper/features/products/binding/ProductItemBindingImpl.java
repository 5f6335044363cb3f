/*
 * Binds a Product to a list item card. setItem stores the product, sets dirty bit 0x1 and requests
 * a rebind. executeBindings later snapshots and clears the flags, reads the product's name,
 * quantity, category and id, and writes them into four text views. invalidateAll uses bit 0x2, so
 * either a new item or a full invalidation passes the 0x3 mask and refreshes those views.
 */
package zuper.features.products.binding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import zuper.features.products.BR;
import zuper.features.products.ProductIds;
import zuper.features.products.StringIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.product.Product;
import zuper.libraries.data.product.ProductCategory;

public class ProductItemBindingImpl extends ProductItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        // Only three views are placed by id, in slots 5 to 7. The root at 0 and slots 1 to 4 are
        // the views this class writes to, and they are the ones whose tags the constructor clears.
        VIEWS_WITH_IDS.put(ProductIds.productImage, 5);
        VIEWS_WITH_IDS.put(ProductIds.extraText, 6);
        VIEWS_WITH_IDS.put(ProductIds.detailText, 7);
    }

    private final com.google.android.material.card.MaterialCardView cardView;

    private long dirtyFlags = -1;

    public ProductItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setItem(final Product Item) {
        this.mState = Item;
        synchronized (this) {
            // Keeps any pending invalidateAll bit, so 2 | 1 gives 3 and the next pass still does a
            // full refresh.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Product state = mState;
        // Stays null unless both the product and its category are present; when it stays null, the
        // title text is set to null.
        String categoryName = null;
        long changedFlags = dirtyFlags & (0x3L);
        String stateTitle;
        String stateId;
        String quantityText;
        if (changedFlags != 0) {
            int stateQuantity;
            ProductCategory stateCategory;
            // A null product leaves title, id and category null and the quantity at 0, so the
            // count view still gets the format string filled with 0 rather than null.
            if (state != null) {
                stateTitle = state.getProductName();
                stateQuantity = state.getQuantity();
                stateCategory = state.getProductCategory();
                stateId = state.getProductId();
            } else {
                stateTitle = null;
                stateCategory = null;
                stateId = null;
                stateQuantity = 0;
            }
            // Fetches the format string from the count view's resources on every pass and fills in
            // the quantity boxed as an Integer.
            quantityText = String.format(countView.getResources().getString(StringIds.quantityFormat),
                    Integer.valueOf(stateQuantity));
            if (stateCategory != null) {
                categoryName = stateCategory.getCategoryName();
            }
        } else {
            quantityText = null;
            stateTitle = null;
            stateId = null;
        }
        // The title gets the category name and statusView gets the product name. The id goes to
        // subtitleView, whose visibility BindingUtils also sets from that same id.
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.title, categoryName);
            TextViewBindingAdapter.setText(this.subtitleView, stateId);
            BindingUtils.setVisibleIfNotEmpty(this.subtitleView, stateId);
            TextViewBindingAdapter.setText(this.statusView, stateTitle);
            TextViewBindingAdapter.setText(this.countView, quantityText);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6]);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.title.setTag(null);
        this.subtitleView.setTag(null);
        this.statusView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
