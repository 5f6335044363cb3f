/*
 * Binds one Invoice into an eleven-view detail card, handing the mapped views to the
 * InvoiceDetailBinding base. setItem sets dirty bit 1, invalidateAll sets bit 2, and
 * executeBindings snapshots and clears both under the lock. When either bit is set, it writes the
 * creator's full name, the customer name and the status. The invoice number and date are not
 * written by this binding.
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
import zuper.libraries.data.invoice.Invoice;
import zuper.libraries.data.customfield.User;

public class InvoiceDetailBindingImpl extends InvoiceDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private long dirtyFlags;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final MaterialCardView cardView;

    public InvoiceDetailBindingImpl(DataBindingComponent component, View view) {
        // 11 slots: 0 is the root card, 1 to 3 come from binding tags, and 4 to 10 come from
        // viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        String createdByName;
        String status;
        String companyName;
        User user;
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Invoice invoice = this.item;
        createdByName = null;
        // Nonzero when setItem (bit 1) or invalidateAll (bit 2) has run since the last pass.
        long itemDirty = flags & 3;
        if (itemDirty != 0) {
            // A null invoice yields null name, customer and status, which clears all three views.
            if (invoice != null) {
                user = invoice.getCreatedBy();
                companyName = invoice.getCustomerName();
                status = invoice.getInvoiceStatus();
            } else {
                user = null;
                companyName = null;
                status = null;
            }
            // createdByName stays null unless both the invoice and its creator are present.
            if (user != null) {
                 createdByName = user.getFullName();
            }
        } else {
            companyName = null;
            status = null;
        }
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.nameText, createdByName);
            TextViewBindingAdapter.setText(this.customerText, companyName);
            InvoiceStatusViews.bindInvoiceStatus(this.statusText, status);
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
            // Replaces any pending bits with bit 2; that bit alone passes the mask of 3, so a full
            // rebind still happens.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public void setItem(Invoice invoice) {
        // Stored before the bit is set, so the pass that clears the bit reads this invoice.
        this.item = invoice;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(InvoiceBR.item);
        super.requestRebind();
    }

    static {
        // Slots 4 to 10 must agree with the casts in the private constructor, for example 7 is a
        // Barrier and 8 a plain View.
        viewsWithIds.put(ViewIds.subtitleId, 4);
        viewsWithIds.put(ViewIds.thumbnailId, 5);
        viewsWithIds.put(ViewIds.titleId, 6);
        viewsWithIds.put(ViewIds.barrierId, 7);
        viewsWithIds.put(ViewIds.dividerId, 8);
        viewsWithIds.put(ViewIds.badgeId, 9);
        viewsWithIds.put(ViewIds.statusId, 10);
    }

    private InvoiceDetailBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        // A layout whose view at a slot has a different type than the cast fails here with
        // ClassCastException.
        super(component, view, 0, (Barrier) objs[7], (View) objs[8], (ImageView) objs[9], (ImageView) objs[5], (TextView) objs[3], (TextView) objs[1], (TextView) objs[10], (TextView) objs[4], (TextView) objs[6], (TextView) objs[2]);
        // -1 marks everything dirty until invalidateAll below narrows it to bit 2.
        this.dirtyFlags = -1L;
        this.cardView = (MaterialCardView) objs[0];
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.customerText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
