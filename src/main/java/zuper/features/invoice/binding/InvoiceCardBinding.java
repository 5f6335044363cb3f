/*
 * Shows one Estimate on a card: the creator's first name goes into the title view and the estimate
 * status string into the status view. setItem stores the item and marks bit 1, and invalidateAll
 * marks bit 2. executeBindings clears the flags under a lock. When either bit was set, it reads
 * both values with null checks and writes them together. Ten view slots are mapped, and the item
 * is the only variable.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.customfield.User;
import zuper.libraries.data.estimate.Estimate;

public class InvoiceCardBinding extends InvoiceCardBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the mapping uses only the three binding tags and the
        // ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 to 9. The tagged views come first: the card at 0, the
        // status view at 1 and the title view at 2.
        sViewsWithIds.put(zuper.features.invoice.ViewIds.dateId, 3);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.dueId, 4);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.titleId, 5);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.barrierId, 6);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.dividerId, 7);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.badgeId, 8);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.subtitleId, 9);
    }

    // Bit flags of the bindings that still have to be executed.
    private long mDirtyFlags = -1L;

    public InvoiceCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // Initializes the binding from the mapped views.
    private InvoiceCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. A slot holding
        // a view of another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (Barrier) bindings[6]
            , (MaterialCardView) bindings[0]
            , (View) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // These three slots carry binding tags, and each tag is cleared once its view sits in a
        // field.
        this.card.setTag(null);
        this.titleView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 2, so the first pass writes null text and status even
        // before any item is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (zuper.features.invoice.InvoiceBR.item == variableId) {
            // Null passes the cast and clears the item; a value that is not an Estimate throws
            // ClassCastException.
            setItem((Estimate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Estimate Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 1 marks the item as changed; ORing keeps any bit 2 already pending from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(zuper.features.invoice.InvoiceBR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Estimate item = this.item;
        String itemCreatedByGetFirstName = null;
        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll. Right after construction
        // the snapshot is 2, and 2 & 3 = 2, so the views are bound with no item.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        String itemEstimateStatus;
        if (itemDirtyFlags != 0) {
            User itemCreatedBy;
            // With a null item, both the creator and the status are null. Both views then receive
            // null rather than keeping stale values.
            if (item != null) {
                itemCreatedBy = item.getCreatedBy();
                itemEstimateStatus = item.getEstimateStatus();
            } else {
                itemCreatedBy = null;
                itemEstimateStatus = null;
            }
            // A null creator leaves the first name null, so the title is set to null text.
            if (itemCreatedBy != null) {
                itemCreatedByGetFirstName = itemCreatedBy.getFirstName();
            }
        } else {
            // This only satisfies definite assignment; the value is used solely when the mask
            // matched.
            itemEstimateStatus = null;
        }
        if (itemDirtyFlags != 0) {
            // TextViewBindingAdapter.setText skips the write when the view already shows the same
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemCreatedByGetFirstName);
            zuper.features.estimate_invoice_common.ui.EstimateStatusViews.bindEstimateStatus(this.statusView, itemEstimateStatus);
        }
    }
}
