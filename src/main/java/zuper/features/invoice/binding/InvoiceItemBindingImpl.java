/*
 * Binds one InvoiceDetail into a ten-view card through the InvoiceItemBinding base. setItem sets
 * dirty bit 1, invalidateAll sets bit 2, and executeBindings snapshots and clears them under the
 * lock. When either bit is set, it writes the creator's full name into nameText and passes the
 * status to InvoiceStatusViews with numberText as the target view.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.estimate_invoice_common.ui.InvoiceStatusViews;
import zuper.features.invoice.InvoiceBR;
import zuper.features.invoice.ViewIds;
import zuper.libraries.data.invoice.InvoiceDetail;
import zuper.libraries.data.customfield.User;

public class InvoiceItemBindingImpl extends InvoiceItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final MaterialCardView cardView;

    public InvoiceItemBindingImpl(DataBindingComponent component, View view) {
        // 10 slots: 0 is the root card, 1 and 2 come from binding tags, and 3 to 9 come from
        // viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, includes, viewsWithIds));
    }

    @Override
    public void setItem(InvoiceDetail item) {
        this.item = item;
        // The item is stored first, so the pass that sees bit 1 reads this value.
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(InvoiceBR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        InvoiceDetail item;
        User customer;
        String status;
        long j;
        // Taking and zeroing the bits in one locked step keeps a concurrent setItem's bit for the
        // next pass.
        synchronized(this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        item = this.item;
        String name = null;
        // Holds the dirty bits masked with 3. It is nonzero when the item changed or a full rebind
        // was requested.
        long invoiceDisplayString = j & 3;
        if (invoiceDisplayString != 0) {
            // A null item leaves both name and status null, clearing the two views.
            if (item != null) {
                customer = item.getCreatedBy();
                status = item.getInvoiceStatus();
            } else {
                customer = null;
                status = null;
            }
            if (customer != null) {
                name = customer.getFullName();
            }
        } else {
            status = null;
        }
        if (invoiceDisplayString != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            // The status goes to numberText, the view in slot 1. statusText (slot 9, from
            // statusId) is not written by this pass.
            InvoiceStatusViews.bindInvoiceStatus(this.numberText, status);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops a pending bit 1, but bit 2 alone satisfies the mask of 3.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private InvoiceItemBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        // Slot order for the base: 2 nameText, 4 amountText, 3 dateText, 9 statusText, 5
        // titleText, 1 numberText. Each cast must match the layout's view type.
        super(component, view, 0, (Barrier)objs[6], (View)objs[7], (ImageView)objs[8], (TextView)objs[2], (TextView)objs[4], (TextView)objs[3], (TextView)objs[9], (TextView)objs[5], (TextView)objs[1]);
        this.dirtyFlags = -1L;
        this.cardView = (MaterialCardView)objs[0];
        this.cardView.setTag(null);
        // Tags are cleared only on the root and the two views in slots 1 and 2.
        this.nameText.setTag(null);
        this.numberText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        // Each slot number must line up with the cast at that index in the private constructor.
        viewsWithIds.put(ViewIds.dateId, 3);
        viewsWithIds.put(ViewIds.amountId, 4);
        viewsWithIds.put(ViewIds.titleId, 5);
        viewsWithIds.put(ViewIds.barrierId, 6);
        viewsWithIds.put(ViewIds.dividerId, 7);
        viewsWithIds.put(ViewIds.badgeId, 8);
        viewsWithIds.put(ViewIds.statusId, 9);
    }
}
