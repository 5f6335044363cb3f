/*
 * Binds an EstimateInvoiceLineItem to a header row. setHeader stores the item, marks bit 0x1 and
 * requests a rebind. executeBindings then loads the item's image into the icon through
 * BindingUtils and writes its name into titleText. invalidateAll shares the dirty bits under the
 * binding's lock, and the constructor calls it.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.estimate_invoice_common.BR;
import zuper.features.estimate_invoice_common.ViewIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.core.ui.common.StrikeTextView;
import zuper.libraries.data.estimate.EstimateInvoiceLineItem;

public class HeaderBinding extends AbstractHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * The root card from slot 0, kept here because the base class has no card field.
     */
    private final MaterialCardView card;
    private long mDirtyFlags = -1;

    static {
        // The detail, strike and title views are found by ID at slots 3 to 5; slots 0 to 2 are the
        // tagged card, icon and subtitle.
        sViewIds.put(ViewIds.detailText, 3);
        sViewIds.put(ViewIds.strikeText, 4);
        sViewIds.put(ViewIds.nameText, 5);
    }

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    @Override
    public void setHeader(EstimateInvoiceLineItem header) {
        this.header = header;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        EstimateInvoiceLineItem header = this.header;
        String lineItemName = null;
        String attachmentUrl = null;

        // Mask 0x3 covers setHeader's 0x1 and invalidateAll's 0x2. With a null header, both the
        // URL and the name stay null but are still passed to loadImage and setText, so both calls
        // run with null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (header != null) {
                lineItemName = header.getName();
                attachmentUrl = header.getImage();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImage(this.icon, attachmentUrl);
            TextViewBindingAdapter.setText(this.titleText, lineItemName);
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

    private HeaderBinding(DataBindingComponent bindings, View root, Object[] extras) {
        // The argument order assigns the views: slot 5 becomes titleText and slot 4 becomes
        // strikeText.
        super(bindings, root, 0, (ImageView) extras[1], (TextView) extras[5], (StrikeTextView) extras[4],
                (TextView) extras[2], (TextView) extras[3]);

        this.icon.setTag(null);
        this.card = (MaterialCardView) extras[0];
        this.card.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
