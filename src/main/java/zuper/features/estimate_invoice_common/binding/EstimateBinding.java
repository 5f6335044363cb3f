/*
 * Binds an Estimate to a card layout. setEstimate marks bit 0x1 dirty and asks for a rebind;
 * executeBindings later copies the creator's full name into amountText and passes the estimate
 * status to EstimateStatusViews for detailText. The setter, invalidateAll and executeBindings
 * share the dirty flags under the binding's own lock. The constructor calls invalidateAll, so the
 * first frame binds even before any estimate is set.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.estimate_invoice_common.BR;
import zuper.features.estimate_invoice_common.ViewIds;
import zuper.features.estimate_invoice_common.ui.EstimateStatusViews;
import zuper.libraries.data.customfield.User;
import zuper.libraries.data.estimate.Estimate;

public class EstimateBinding extends AbstractEstimateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the array from mapBindings; slots 0 to 2, not listed here, hold
     * the card, detailText and amountText.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 0x1 is set by setEstimate and 0x2 by invalidateAll; starting at -1 sets every bit, so
     * nothing is skipped before the first bind.
     */
    private long mDirtyFlags = -1;

    static {
        sViewIds.put(ViewIds.statusText, 3);
        sViewIds.put(ViewIds.dateText, 4);
        sViewIds.put(ViewIds.totalText, 5);
        sViewIds.put(ViewIds.amountBarrier, 6);
        sViewIds.put(ViewIds.divider, 7);
        sViewIds.put(ViewIds.image, 8);
        sViewIds.put(ViewIds.noteText, 9);
    }

    public EstimateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewIds));
    }

    @Override
    public void setEstimate(Estimate estimate) {
        this.estimate = estimate;
        // The lock makes this update atomic with executeBindings' read-and-clear, so a change made
        // between them is not lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.estimate);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Estimate estimate = this.estimate;
        String customerName = null;
        String estimateStatus = null;
        User estimateCreatedBy = null;

        // Mask 0x3 covers both the setter bit and the invalidate bit. A null estimate or a null
        // creator leaves the matching strings null; for example, an estimate with no creator
        // passes null to amountText but still binds its status.
        if ((dirtyFlags & 0x3L) != 0) {
            if (estimate != null) {
                estimateCreatedBy = estimate.getCreatedBy();
                estimateStatus = estimate.getEstimateStatus();
            }
            if (estimateCreatedBy != null) {
                customerName = estimateCreatedBy.getFullName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, customerName);
            EstimateStatusViews.bindEstimateStatus(this.detailText, estimateStatus);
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

    /**
     * Each slot is cast to the view type the base constructor expects; the argument order, not the
     * index order, decides which field each view fills.
     */
    private EstimateBinding(DataBindingComponent bindings, View root, Object[] extras) {
        super(bindings, root, 0, (Barrier) extras[6], (MaterialCardView) extras[0], (View) extras[7],
                (ImageView) extras[8], (TextView) extras[2], (TextView) extras[9], (TextView) extras[3],
                (TextView) extras[4], (TextView) extras[5], (TextView) extras[1]);

        card.setTag(null);
        amountText.setTag(null);
        detailText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
