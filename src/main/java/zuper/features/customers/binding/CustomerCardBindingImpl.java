/*
 * Binds a User to the card's text views. setItem stores the user, flags it and requests a rebind,
 * while invalidateAll flags a full rebind. When either flag is set, executeBindings later writes
 * the email to title, the employee code to subtitle and the full name to detail, and passes the
 * first two to BindingUtils.setVisibleIfNotEmpty. setDetails only stores the Customer, and no view
 * here reads it.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import zuper.features.customers.BindingVariables;
import zuper.features.customers.CustomerViewIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.customer.Customer;
import zuper.libraries.data.companyprefs.User;

public class CustomerCardBindingImpl extends CustomerCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 of the mapped views are found by id, and slots 0 to 3 are the card and the
        // three text views, which are located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CustomerViewIds.cardImage, 4);
        sViewsWithIds.put(CustomerViewIds.menuButton, 5);
        sViewsWithIds.put(zuper.features.customers.R.id.imageCallEmployee, 6);
    }

    // 0x1: item changed, 0x4: full rebind requested
    private long dirtyFlags;

    public CustomerCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6, and the cast positions in the private constructor must
        // match these indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CustomerCardBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.imageview.ShapeableImageView) bindings[4], (com.google.android.material.card.MaterialCardView) bindings[0], (ImageButton) bindings[5], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (ImageButton) bindings[6]);
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views, so the tag slots are free
        // again.
        this.card.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags_0;
        String mItemEmail = null;
        String mItemFullName = null;
        String mItemEmpCode = null;
        // Reading and zeroing the flags in one locked step means a setItem from another thread
        // during the pass leaves its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags_0 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        User item = this.item;
        // 0x5 combines both flags. For example, after setItem the flags hold 0x1, and 0x1 & 0x5 =
        // 1, so the values are read. A null item yields null for all three strings.
        if ((dirtyFlags_0 & 0x5) != 0) {
            mItemEmail = ((item != null) ? item.getEmail() : null);
            mItemFullName = ((item != null) ? item.getFullName() : null);
            mItemEmpCode = ((item != null) ? item.empCode : null);
        }
        if ((dirtyFlags_0 & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.title, mItemEmail);
            BindingUtils.setVisibleIfNotEmpty(this.title, mItemEmail);
            TextViewBindingAdapter.setText(this.subtitle, mItemEmpCode);
            BindingUtils.setVisibleIfNotEmpty(this.subtitle, mItemEmpCode);
            TextViewBindingAdapter.setText(this.detail, mItemFullName);
        }
    }

    @Override
    public void setItem(User item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags = (this.dirtyFlags | 0x1);
        }
        this.notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public void setDetails(Customer details) {
        this.mDetails = details;
    }
}
