/*
 * Binds a SelectedEstimateItem to a swipeable row. setLineItem stores the item, marks bit 0x1 and
 * requests a rebind. executeBindings then loads the item's image into the thumbnail through
 * BindingUtils; the thumbnail is the only view bound from the model here. The dirty flags are read
 * and cleared under the binding's lock, so a setter call that races with a rebind is kept for the
 * next pass.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import zuper.features.estimate_invoice_common.BR;
import zuper.features.estimate_invoice_common.ViewIds;
import zuper.features.estimate_invoice_common.lineitem.SelectedEstimateItem;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.core.ui.common.StrikeTextView;

public class LineItemBinding extends AbstractLineItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 10 are found by ID. Slots 0 to 3 are found by layout tag and have their tags
     * cleared in the constructor: the swipe layout, the thumbnail, and the quantity and price
     * texts.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewIds.put(ViewIds.editButton, 4);
        sViewIds.put(ViewIds.deleteButton, 5);
        sViewIds.put(ViewIds.editSection, 6);
        sViewIds.put(ViewIds.infoSection, 7);
        // The view with ID lineTotalText lands in slot 8 and is passed as totalText; the view with
        // ID totalText, in slot 9, is passed as strikeText.
        sViewIds.put(ViewIds.lineTotalText, 8);
        sViewIds.put(ViewIds.totalText, 9);
        sViewIds.put(ViewIds.nameText, 10);
    }

    public LineItemBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count, covering indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }

    @Override
    public void setLineItem(SelectedEstimateItem lineItem) {
        this.lineItem = lineItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.lineItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SelectedEstimateItem lineItem = this.lineItem;

        String imageUrl = null;

        // The mask 0x3 covers the setter bit 0x1 and the invalidate bit 0x2. A null line item
        // leaves the image URL null. Both texts are filled by LineItemListAdapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (lineItem != null) {
                imageUrl = lineItem.getImage();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every dirty rebind, even with a null URL, so the thumbnail is always handed
            // the current item's value.
            BindingUtils.loadImage(this.thumbnail, imageUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    private LineItemBinding(DataBindingComponent bindings, View root, Object[] extras) {
        // The base constructor's argument order decides the fields: slot 5 is deleteButton, slot 4
        // is editButton and slot 0 is swipeLayout.
        super(bindings, root, 0, (ImageButton) extras[5], (ImageButton) extras[4], (FrameLayout) extras[6],
                (ImageView) extras[1], (LinearLayout) extras[7], (SwipeRevealLayout) extras[0],
                (TextView) extras[10], (StrikeTextView) extras[9], (TextView) extras[2], (TextView) extras[3],
                (TextView) extras[8]);

        this.thumbnail.setTag(null);
        this.swipeLayout.setTag(null);
        this.quantityText.setTag(null);
        this.priceText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
