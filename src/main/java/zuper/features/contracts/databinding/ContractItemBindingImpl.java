/*
 * Shows a ContractAttachment's file name in the row title. setItem stores the attachment and
 * raises dirty bit 1, and invalidateAll sets bit 2. executeBindings copies and clears the bits
 * under the lock, then writes the title when either bit was set. The icon and created-by views are
 * looked up but never written here.
 */
package zuper.features.contracts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.contracts.BR;
import zuper.features.contracts.R;
import zuper.features.shared.common.CreatedByView;
import zuper.libraries.data.contract.ContractAttachment;

public class ContractItemBindingImpl extends ContractItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found by id take slots 2 and 3. Slot 0 is the root card and slot 1 the title, both
        // found by tag.
        sparseIntArray.put(R.id.attachment_icon, 2);
        sViewsWithIds.put(R.id.attachment_created_by, 3);
    }

    public ContractItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // zuper.features.contracts.databinding.ContractItemBinding
    public void setItem(ContractAttachment contractAttachment) {
        this.mItem = contractAttachment;
        synchronized (this) {
            // ORed, so a pending invalidate bit survives.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String fileName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContractAttachment contractAttachment = this.mItem;
        long changedFlags = dirtyFlags & 3;
        // With a null attachment, fileName stays null and setText clears the title.
        if (changedFlags == 0 || contractAttachment == null) {
            fileName = null;
        } else {
            fileName = contractAttachment.getFileName();
        }
        // Mask 3 accepts bit 1 from setItem or bit 2 from invalidateAll; a result of 0 means
        // nothing to write.
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.title, fileName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private ContractItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor takes card 0, icon 2, title 1 and createdBy 3, in that order.
        super(bindingComponent, view, 0, (MaterialCardView) bindings[0], (ImageView) bindings[2], (TextView) bindings[1], (CreatedByView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.card.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // Starts with bit 2, so the first pass writes the title even before setItem is called.
        invalidateAll();
    }
}
