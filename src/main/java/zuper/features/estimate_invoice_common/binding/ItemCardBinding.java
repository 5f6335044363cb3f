/*
 * Binds an invoice to a card. The card root sits at slot 0 and two tag-found text views sit at
 * slots 1 and 2, while ids 3 to 9 place the header, detail, value, barrier, divider, icon and
 * footer views. setItem stores the invoice, sets bit 0x1 and requests a rebind. executeBindings
 * reads the creator's first name and the invoice status through a null-safe chain. It writes the
 * name into createdByText and passes the status with statusText to
 * InvoiceStatusViews.bindInvoiceStatus.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.estimate_invoice_common.BR;
import zuper.features.estimate_invoice_common.ViewIds;
import zuper.features.estimate_invoice_common.ui.InvoiceStatusViews;
import zuper.libraries.data.invoice.Invoice;
import zuper.libraries.data.customfield.User;

public class ItemCardBinding extends AbstractInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are slots in a ten-slot array. Slots 0 to 2 are not in this table because
        // those views are found by their binding tags.
        sViewsWithIds.put(ViewIds.item_header_text, 3);
        sViewsWithIds.put(ViewIds.item_detail_text, 4);
        sViewsWithIds.put(ViewIds.item_value_text, 5);
        sViewsWithIds.put(ViewIds.item_barrier, 6);
        sViewsWithIds.put(ViewIds.item_divider, 7);
        sViewsWithIds.put(ViewIds.item_icon, 8);
        sViewsWithIds.put(ViewIds.item_footer_text, 9);
    }

    /**
     * Bit 0x1 marks a new invoice and 0x2 a full rebind, and -1 starts with both set.
     */
    private long mDirtyFlags = -1L;

    public ItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so the barrier from slot 6 comes
        // first and the text view from slot 1 comes last.
        super(bindingComponent, root, 0
            , (Barrier) bindings[6]
            , (MaterialCardView) bindings[0]
            , (View) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // These three views were found by binding tags, and the tags are cleared once the views
        // are held in fields.
        this.card.setTag(null);
        this.createdByText.setTag(null);
        this.statusText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        String itemGetCreatedByFirstName = null;
        User itemGetCreatedBy = null;
        String stringValueItemInvoiceStatus = null;
        synchronized(this) {
            // The mask is copied and cleared together under the lock, so an invoice set during the
            // pass raises a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Invoice item = this.item;
        // Both the item bit and the full-rebind bit pass the 0x3 test.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.getCreatedBy()
            itemGetCreatedBy = (item != null) ? item.getCreatedBy() : null;
            // read item.getInvoiceStatus()
            stringValueItemInvoiceStatus = (item != null) ? item.getInvoiceStatus() : null;


            // read item.getCreatedBy().getFirstName()
            itemGetCreatedByFirstName = (itemGetCreatedBy != null) ? itemGetCreatedBy.getFirstName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A full rebind from invalidateAll (mask 0x2) rewrites both views even if setItem was
            // never called, in which case both receive null.
            TextViewBindingAdapter.setText(this.createdByText, itemGetCreatedByFirstName);
            InvoiceStatusViews.bindInvoiceStatus(this.statusText, stringValueItemInvoiceStatus);
        }
    }

    @Override
    public void setItem(@Nullable Invoice Item) {
        // The field is written before the dirty bit is set, so a pass triggered by the bit reads
        // this invoice.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
