/*
 * Binds a ContractDetail into the summary layout, where the date view is the only one driven by
 * data. setSummary stores the detail and raises dirty bit 1, and invalidateAll sets bit 2.
 * Whenever either bit is pending, executeBindings passes the detail to ContractBindings.bindDate.
 * The constructor maps twelve views, forwards them to the base class and marks the binding dirty,
 * so the first pass binds the date.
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

import zuper.features.contracts.BR;
import zuper.features.contracts.R;
import zuper.features.shared.binding.ContractBindings;
import zuper.features.shared.common.CreatedByView;
import zuper.libraries.data.contract.ContractDetail;

public class ContractSummaryBindingImpl extends ContractSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout root;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found by id fill slots 2 to 11. Slot 0 is the root LinearLayout and slot 1 is the
        // date, the only view with a binding expression.
        sparseIntArray.put(R.id.summary_amount, 2);
        sViewsWithIds.put(R.id.summary_barrier, 3);
        sViewsWithIds.put(R.id.summary_caption, 4);
        sViewsWithIds.put(R.id.summary_primary_icon, 5);
        sViewsWithIds.put(R.id.summary_status, 6);
        sViewsWithIds.put(R.id.summary_secondary_icon, 7);
        sViewsWithIds.put(R.id.summary_subtitle, 8);
        sViewsWithIds.put(R.id.summary_note, 9);
        sViewsWithIds.put(R.id.summary_label, 10);
        sViewsWithIds.put(R.id.summary_created_by, 11);
    }

    public ContractSummaryBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override // zuper.features.contracts.databinding.ContractSummaryBinding
    public void setSummary(ContractDetail contractDetail) {
        this.mSummary = contractDetail;
        synchronized (this) {
            // ORed, so a pending invalidate bit is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means a setSummary that races with binding
            // leaves a new bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        ContractDetail contractDetail = this.mSummary;
        // Mask 3: after setSummary the flags are 1, and 1 & 3 = 1, so the date is bound; with 0,
        // nothing runs. bindDate is called even when the detail is null.
        if ((dirtyFlags & 3) != 0) {
            ContractBindings.bindDate(this.date, contractDetail);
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
            // Assigned rather than ORed; bit 2 alone is enough because mask 3 covers it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private ContractSummaryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Base constructor order differs from slot order: barrier 3, createdBy 11, icons 5 and 7,
        // then text views 8, 2, 6, 1, 4, 10 and 9. Slot 1 therefore becomes date.
        super(bindingComponent, view, 0, (Barrier) bindings[3], (CreatedByView) bindings[11], (ImageView) bindings[5], (ImageView) bindings[7], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[9]);
        this.mDirtyFlags = -1L;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // The root and date were found by tag; their tags are cleared once they are mapped.
        this.date.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with bit 2 and requests the first rebind.
        invalidateAll();
    }
}
