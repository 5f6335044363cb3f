/*
 * Binds one Invoice into a twelve-view card, handing the mapped views to the
 * InvoicePickerItemBinding base. setItem stores the invoice and sets dirty bit 1, invalidateAll
 * sets bit 2, and both request a rebind. executeBindings later reads and clears the bits under
 * this object's lock. When either bit is set, it writes the creator's full name, the customer
 * name, the invoice number, the status and the display date into their views. hasPendingBindings
 * reports whether any bit is still set.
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
import zuper.libraries.data_room.util.DateUtils;

public class InvoiceCardBindingImpl extends InvoicePickerItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Bit 1 means the item changed and bit 2 means a full rebind was asked for. The field is read
     * and written only inside synchronized(this).
     */
    private long dirtyFlags;
    /**
     * Maps view ids to array slots for mapBindings. It is filled by the static block, which runs
     * before any instance is built.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final MaterialCardView cardView;

    public InvoiceCardBindingImpl(DataBindingComponent component, View view) {
        // 12 is the array length: slot 0 is the root card, slots 1 to 5 are filled from the
        // layout's binding tags, and slots 6 to 11 come from viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshot, then clear, under the lock. A setItem arriving after this point sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Invoice invoice = this.item;
        int invoiceNumber = 0;
        String name = null;
        // Nonzero when bit 1 or bit 2 is set; with neither set, no view is touched.
        long j = flags & 3;
        String customerName;
        String status;
        String number;
        String date;
        if (j != 0) {
            User user;
            String rawDate;
            // A null invoice leaves every text null and invoiceNumber at 0.
            if (invoice != null) {
                user = invoice.getCreatedBy();
                customerName = invoice.getCustomerName();
                invoiceNumber = invoice.getInvoiceNo();
                rawDate = invoice.getInvoiceDate();
                status = invoice.getInvoiceStatus();
            } else {
                user = null;
                customerName = null;
                rawDate = null;
                status = null;
            }
            if (user != null) {
                name = user.getFullName();
            }
            // Because invoiceNumber starts at 0, a null invoice shows "0", while an invoice
            // numbered 42 shows "42".
            number = String.valueOf(invoiceNumber);
            date = DateUtils.toDisplayDate(rawDate);
        } else {
            number = null;
            customerName = null;
            date = null;
            status = null;
        }
        if (j != 0) {
            // name stays null when the invoice or its creator is null, so the text is cleared
            // rather than left stale.
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.customerText, customerName);
            TextViewBindingAdapter.setText(this.invoiceNoText, number);
            InvoiceStatusViews.bindInvoiceStatus(this.statusText, status);
            TextViewBindingAdapter.setText(this.dateText, date);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. A pending item bit is replaced, but bit 2 alone still
            // passes the mask of 3, so the next pass rebinds everything.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public void setItem(Invoice invoice) {
        // The field is written before the bit is set, so the pass that sees the bit reads this
        // invoice.
        this.item = invoice;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(InvoiceBR.item);
        // Schedules executeBindings rather than running it now; several setItem calls before that
        // pass collapse into one.
        super.requestRebind();
    }

    private InvoiceCardBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        // Each cast must match the layout's view type at that slot, or a ClassCastException is
        // thrown while the binding is built.
        super(component, view, 0, (Barrier) objs[9], (View) objs[10], (ImageView) objs[11], (ImageView) objs[6], (ImageView) objs[8], (TextView) objs[5], (TextView) objs[2], (TextView) objs[1], (TextView) objs[7], (TextView) objs[3], (TextView) objs[4]);

        // -1 sets every bit, and invalidateAll below then replaces it with bit 2.
        this.dirtyFlags = -1L;
        this.cardView = (MaterialCardView) objs[0];
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.customerText.setTag(null);
        this.invoiceNoText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Slot numbers here must match the casts in the private constructor: 6 and 8 are
        // ImageViews, 9 is a Barrier and 10 is a plain View.
        viewsWithIds.put(ViewIds.thumbnailId, 6);
        viewsWithIds.put(ViewIds.titleId, 7);
        viewsWithIds.put(ViewIds.iconId, 8);
        viewsWithIds.put(ViewIds.barrierId, 9);
        viewsWithIds.put(ViewIds.dividerId, 10);
        viewsWithIds.put(ViewIds.badgeId, 11);
    }
}
