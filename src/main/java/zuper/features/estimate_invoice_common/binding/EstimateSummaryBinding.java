/*
 * Binds a customer detail and an address to a card built on CardDetailBinding. The title and
 * primary text come from the EstimateInvoiceCustomer, and the secondary text comes from the
 * Address2. Each setter sets its own dirty bit, so executeBindings refreshes only the views fed by
 * the model that changed. invalidateAll's bit 0x4 falls in both masks and refreshes everything.
 * The primary and secondary texts are each passed, with their string, to
 * BindingUtils.setVisibleIfNotEmpty.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.estimate_invoice_common.BR;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.customer.Address2;
import zuper.libraries.data.estimate.EstimateInvoiceCustomer;

public class EstimateSummaryBinding extends CardDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found by layout tag, as slots 0 to 3, and none by ID.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView primaryText;
    private final TextView secondaryText;
    /**
     * Starts at -1, so every mask matches until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1;

    public EstimateSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(Address2 item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setDetail(EstimateInvoiceCustomer detail) {
        this.mDetail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Address2 item = mItem;
        EstimateInvoiceCustomer detail = mDetail;
        String notEmptyItem = null;
        String notEmptyDetail = null;
        String detailTitle = null;

        // 0x1: item changed, 0x2: detail changed, 0x4: everything invalidated
        if ((dirtyFlags & 0x5L) != 0) {
            // A null address leaves the secondary text null.
            if (item != null) {
                notEmptyItem = item.getFullAddress();
            }
        }

        // Mask 0x6 selects detail changes and full invalidation. For example, after only setItem
        // the flags are 0x1, so this block and the updates to primaryText and titleView are
        // skipped, and those views keep their old values.
        if ((dirtyFlags & 0x6L) != 0) {
            if (detail != null) {
                notEmptyDetail = detail.getCompanyName();
                detailTitle = detail.getFullName();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, notEmptyDetail);
            BindingUtils.setVisibleIfNotEmpty(this.primaryText, notEmptyDetail);
            TextViewBindingAdapter.setText(this.titleView, detailTitle);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, notEmptyItem);
            BindingUtils.setVisibleIfNotEmpty(this.secondaryText, notEmptyItem);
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
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    private EstimateSummaryBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The base class takes the card and the title view from slots 0 and 1; the two text views
        // it lacks are assigned here from slots 2 and 3.
        super(bindings, root, 0, (MaterialCardView) views[0], (TextView) views[1]);

        cardView.setTag(null);

        primaryText = (TextView) views[2];
        primaryText.setTag(null);

        secondaryText = (TextView) views[3];
        secondaryText.setTag(null);

        titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
