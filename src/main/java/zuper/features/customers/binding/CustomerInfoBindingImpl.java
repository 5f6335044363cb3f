/*
 * Concrete card-summary binding that ties one variable, a JobAsset, to the visibility of the
 * subtitle view. setCustomer stores the asset, sets dirty bit 1 and schedules a pass, while
 * invalidateAll sets bit 2. executeBindings snapshots and clears the bits. If either bit is set,
 * it passes the asset's active state to setVisible on the subtitle, or false when the asset is
 * null.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class CustomerInfoBindingImpl extends CardSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the subtitle, has no id entry here, so it is not looked up by id.
        sViewsWithIds.put(zuper.features.customers.R.id.title_text, 2);
        sViewsWithIds.put(zuper.features.customers.R.id.value_text, 3);
        sViewsWithIds.put(zuper.features.customers.R.id.textAssetName, 4);
        sViewsWithIds.put(zuper.features.customers.R.id.textAssetWarrantyDate, 5);
    }

    private long dirtyFlags = -1L;

    public CustomerInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, subtitle 1, title 2, value 3, asset name 4, warranty date 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CustomerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        card.setTag(null);
        // Clears the subtitle's plain tag, as is done for the card.
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCustomer(zuper.libraries.data.activity.JobAsset Customer) {
        // Stored before the flag is set, so a pass triggered by this call reads the new asset.
        this.mCustomer = Customer;
        synchronized(this) {
            // Bit 1 marks the asset as changed; the |= keeps bit 2 if invalidateAll already set
            // it.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(zuper.features.customers.BR.jobAsset);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        zuper.libraries.data.activity.JobAsset Customer = this.mCustomer;

        // Mask 3 covers bit 1 (asset set) and bit 2 (invalidateAll). For example, after
        // invalidateAll the flags are 2, and 2 & 3 = 2, so the visibility is rebound even when no
        // asset was ever set.
        long bits = dirtyFlags & 3;
        boolean Customeractive = false;
        if (bits != 0) {
                // A null asset leaves Customeractive false, so false is passed to setVisible.
                if (Customer != null) {
                    // read Customer.active
                    Customeractive = Customer.isActive();
                }
        }
        if ((dirtyFlags & 3L) != 0) {
            zuper.features.shared.binding.BindingAdapters.setVisible(this.subtitleText, Customeractive);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bit 1 with 2. The pass rebinds the subtitle either way, since
            // both bits fall in mask 3.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

}
