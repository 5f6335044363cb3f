/*
 * Binds a Customer2 to a picker row. setCustomer records a dirty bit and requests a rebind, and
 * executeBindings later copies email, company name and full name into the labels. The company and
 * email labels also get their visibility from setVisibleIfNotEmpty, while the avatar and address
 * views are located but never written. Bit 0x1 tracks the customer and bit 0x2 a full
 * invalidation; each pass snapshots and clears the flags under the instance lock.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import zuper.features.customers.BR;
import zuper.features.customers.CustomerViewIds;
import zuper.libraries.data.customer.Customer2;

public class CustomerPickerItemBindingImpl extends CustomerPickerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the avatar and address are found by ID, into slots 4 and 5. Slots 1 to 3 come from
     * layout binding tags, which the private constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(CustomerViewIds.customerAvatar, 4);
        sViewsWithIds.put(CustomerViewIds.customerAddress, 5);
    }
    private long dirtyFlags = -1L;

    public CustomerPickerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCustomer(@Nullable Customer2 customer) {
        this.customer = customer;
        synchronized (this) {
            // The OR keeps bits that are already set, so a pending full invalidation (0x2)
            // survives a customer change made before the pass runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customer);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Snapshot and clear happen in one locked step. A setCustomer on another thread lands
        // either before the snapshot and is handled now, or after it and stays set for the next
        // pass.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        String customerEmail = null;
        java.lang.String customerCompanyName = null;
        Customer2 customer = this.customer;
        String customerFullName = null;

        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // A null customer leaves all three strings null. The labels are then set to null text,
            // and null is passed to setVisibleIfNotEmpty for company and email.
            if (customer != null) {
                customerEmail = customer.getEmail();
                customerCompanyName = customer.getCompanyName();
                customerFullName = customer.getFullName();
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameText, customerCompanyName);
            zuper.libraries.core.ui.common.BindingUtils.setVisibleIfNotEmpty(this.companyNameText, customerCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, customerEmail);
            zuper.libraries.core.ui.common.BindingUtils.setVisibleIfNotEmpty(this.emailText, customerEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameText, customerFullName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CustomerPickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                );
        this.cardView.setTag(null);
        this.companyNameText.setTag(null);
        this.emailText.setTag(null);
        this.fullNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
