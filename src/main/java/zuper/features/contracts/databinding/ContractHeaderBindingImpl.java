/*
 * Binds a ContractLineItem header onto a card. setHeader stores the item and raises dirty bit 1,
 * and invalidateAll sets bit 2. When either bit is set (mask 3), executeBindings writes the item's
 * name into the title and loads its image into the image view. The other views mapped by id are
 * only passed on to the base class.
 */
package zuper.features.contracts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.contracts.BR;
import zuper.features.contracts.R;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.contract.ContractLineItem;

public class ContractHeaderBindingImpl extends ContractHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView card;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found only by id get slots 3 to 9. Slots 0 to 2 are the card, image and title,
        // which carry binding expressions and are found by tag.
        sparseIntArray.put(R.id.header_caption, 3);
        sViewsWithIds.put(R.id.header_detail, 4);
        sViewsWithIds.put(R.id.header_barrier, 5);
        sViewsWithIds.put(R.id.header_container, 6);
        sViewsWithIds.put(R.id.header_note, 7);
        sViewsWithIds.put(R.id.header_value, 8);
        sViewsWithIds.put(R.id.header_footer, 9);
    }

    public ContractHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override // zuper.features.contracts.databinding.ContractHeaderBinding
    public void setHeader(ContractLineItem contractLineItem) {
        this.mHeader = contractLineItem;
        synchronized (this) {
            // ORed, so a pending invalidate bit is not lost.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String name;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContractLineItem contractLineItem = this.mHeader;
        long changedFlags = dirtyFlags & 3;
        String image = null;
        // A null item leaves name and image null. The title is then cleared and loadImage receives
        // null.
        if (changedFlags == 0 || contractLineItem == null) {
            name = null;
        } else {
            name = contractLineItem.getName();
            image = contractLineItem.getImage();
        }
        // Both views are written together on any change. For example, after invalidateAll the
        // flags are 2, and 2 & 3 = 2.
        if (changedFlags != 0) {
            BindingUtils.loadImage(this.image, image);
            TextViewBindingAdapter.setText(this.title, name);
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
            // Assigned rather than ORed. Bit 2 alone still triggers a full write because mask 3
            // covers it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private ContractHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: barrier 5, image 1,
        // container 6, then text views from slots 8, 4, 2, 3, 7 and 9.
        super(bindingComponent, view, 0, (Barrier) bindings[5], (ImageView) bindings[1], (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[9]);
        this.mDirtyFlags = -1L;
        this.image.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        // mapBindings finds tagged views by their binding tags; those tags are cleared once the
        // views are mapped.
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
