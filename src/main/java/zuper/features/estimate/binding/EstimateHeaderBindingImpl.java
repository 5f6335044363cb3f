/*
 * Fills a card header from three variables. The title drives the image, the owner's status name
 * and the subtitle drive the primary text, and the owner's creation time, formatted for display,
 * drives the secondary text. Each setter stores its value, sets its own dirty bit, notifies
 * listeners and requests a rebind. executeBindings snapshots the bits and writes only the views
 * whose inputs changed, while the bit from invalidateAll lies inside every mask and refreshes all
 * three views.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import zuper.features.estimate.BindingVariables;
import zuper.features.estimate_invoice_common.ui.EstimateStatusViews;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.estimate.EstimateInvoiceStatusHistory;

public class EstimateHeaderBindingImpl extends EstimateHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookup is needed, because all four views, at slots 0 to 3, are bound views whose tags
     * are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final com.google.android.material.card.MaterialCardView mboundView0;
    private long mDirtyFlags = -1L;



    public EstimateHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EstimateHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x1 is the title; the other two setters use 0x2 for the owner and 0x4 for the
            // subtitle.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    @Override
    public void setOwner(EstimateInvoiceStatusHistory owner) {
        this.owner = owner;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.owner);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running after this point raises
            // its bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        EstimateInvoiceStatusHistory owner = this.owner;
        java.lang.String subtitle = this.subtitle;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOwnerCreatedAt = null;
        java.lang.String ownerStatusName = null;

        // Mask 0xe covers owner, subtitle or a full rebind. The status name is read even when only
        // the subtitle changed, because the primary text is always rebound from both values
        // together.
        if ((dirtyFlags & 0xeL) != 0) {

            // Mask 0xa covers owner or a full rebind; a null owner passes null to
            // toDisplayDateTime.
            if ((dirtyFlags & 0xaL) != 0) {
                // read DateUtils2.toDisplayDateTime(owner==null ? null : owner.createdAt)
                androidxDatabindingViewDataBindingSafeUnboxOwnerCreatedAt = zuper.libraries.data_room.util.DateUtils2.toDisplayDateTime(owner != null ? owner.getCreatedAt() : null);
            }

            if (owner != null) {
                // read owner.statusName
                ownerStatusName = owner.getStatusName();
            }
        }

        // Mask 0x9 covers title (0x1) or a full rebind (0x8). For example, after setSubtitle alone
        // the flags are 0x4: this test gives 0, the 0xe test gives 4 and the 0xa test gives 0, so
        // only the primary text is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

            BindingUtils.loadImageWithPlaceholder(this.imageView, title);
        }

        if ((dirtyFlags & 0xeL) != 0) {

            EstimateStatusViews.bindActivityStatus(this.primaryText, ownerStatusName, subtitle);
        }

        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, androidxDatabindingViewDataBindingSafeUnboxOwnerCreatedAt);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits rather than adding to them. Nothing is lost, because 0x8
                // lies in each of the masks 0x9, 0xe and 0xa.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
