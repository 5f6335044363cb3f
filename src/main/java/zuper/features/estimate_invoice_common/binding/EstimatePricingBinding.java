/*
 * Binds an EstimateInvoiceAttachment to a card. setPricing stores it, marks bit 0x1 and requests a
 * rebind. executeBindings then puts the attachment's file name in title, and a created-by line
 * built from a string resource and the creator's full name in subtitle. invalidateAll shares the
 * dirty bits under the binding's lock, and the constructor calls it so the first frame binds.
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
import zuper.features.estimate_invoice_common.StringIds;
import zuper.features.estimate_invoice_common.ViewIds;
import zuper.libraries.data.customfield.User;
import zuper.libraries.data.estimate.EstimateInvoiceAttachment;

public class EstimatePricingBinding extends AbstractEstimatePricingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Only the icon is found by ID; slots 0 to 2 hold the card, title and subtitle.
        sViewIds.put(ViewIds.icon, 3);
    }

    public EstimatePricingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }

    @Override
    public void setPricing(EstimateInvoiceAttachment pricing) {
        this.pricing = pricing;
        // Locked so that the bit set here cannot be lost to executeBindings clearing the flags at
        // the same moment.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.pricing);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        EstimateInvoiceAttachment pricing = this.pricing;
        String creatorName = null;
        String creation = null;

        // Mask 0x3 matches the setter bit 0x1 or the invalidate bit 0x2; the initial value of -1
        // also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            String title = null;
            User creator = null;
            if (pricing != null) {
                creator = pricing.getCreatedBy();
                title = pricing.getFileName();
            }

            if (creator != null) {
                creatorName = creator.getFullName();
            }

            // The format comes from subtitle's resources, so it follows that view's configuration;
            // it is looked up again on every rebind that has a dirty bit.
            String format = this.subtitle.getResources().getString(StringIds.createdByFormat);
            creation = String.format(format, creatorName);
            // From here on, creatorName holds the file name, which title receives below; the
            // creator's name is already folded into creation.
            creatorName = title;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, creatorName);
            TextViewBindingAdapter.setText(this.subtitle, creation);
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

    private EstimatePricingBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0, (MaterialCardView) views[0], (ImageView) views[3], (TextView) views[1],
                (TextView) views[2]);

        this.card.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
