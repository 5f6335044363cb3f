/*
 * Binds a job to a card. setItem stores the job, sets dirty bit 0x1, announces the change and
 * requests a rebind. When the bindings run, executeBindings copies and clears the mask under the
 * lock, then writes the job title into the value text view. The card and the value view sit in
 * slots 0 and 1 of the mapped array, found by their binding tags, while the title and subtitle
 * views come from the id table.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.estimate_invoice_common.BR;
import zuper.features.estimate_invoice_common.ViewIds;
import zuper.libraries.data.estimate.EstimateInvoiceJob;

public class CardTextItemBinding extends CardTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The subtitle id takes slot 2 and the title id takes slot 3, and the constructor passes
        // slot 3 as the title view and slot 2 as the subtitle view.
        sViewsWithIds.put(ViewIds.card_subtitle_text, 2);
        sViewsWithIds.put(ViewIds.card_title_text, 3);
    }

    // views
    @NonNull
    private final TextView valueView;

    /**
     * Bit 0x1 marks a changed item and 0x2 marks a full rebind, and the starting value of -1 sets
     * both.
     */
    private long mDirtyFlags = -1L;

    public CardTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.valueView = (TextView) bindings[1];
        this.valueView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 test in executeBindings, so a full rebind
                // rewrites the value text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemJobTitle = null;
        synchronized(this) {
            // The mask is copied and cleared in one locked step. A setItem that arrives while the
            // views are being written therefore sets a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EstimateInvoiceJob item = this.mItem;
        if ((dirtyFlags & 0x3L) != 0) {

                    // A null job leaves itemJobTitle null, so the value view is given no text.
                    if (item != null) {
                        // read item.getJobTitle()
                        itemJobTitle = item.getJobTitle();
                    }
        }
        // For example, after setItem alone the mask is 0x1, and 0x1 & 0x3 is non-zero, so the
        // title is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, itemJobTitle);
        }
    }

    @Override
    public void setItem(@Nullable EstimateInvoiceJob Item) {
        // The field is written before the dirty bit is set, so a pass triggered by that bit reads
        // the new job.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under BR.item.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
