/*
 * Binds one invoice activity row: a card holding an avatar image, a title view and a subtitle
 * view, filled from a title string, a status-history entry and a subtitle string. Each setter
 * stores its value, sets its dirty bit under the object lock and asks for a rebind.
 * executeBindings later takes and clears the bits in one locked step and refreshes only the views
 * whose inputs changed. invalidateAll sets the rebind-everything bit, which every mask in
 * executeBindings includes, so the first pass fills all views.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import zuper.features.estimate_invoice_common.ui.InvoiceStatusViews;
import zuper.features.invoice.BR;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.estimate.EstimateInvoiceStatusHistory;
import zuper.libraries.data_room.util.DateUtils2;

public class InvoiceActivityItemBinding extends InvoiceHeaderBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = null;

    private final MaterialCardView cardView;
    // Bits: 1 = title, 2 = label, 4 = subtitle, 8 = rebind everything
    private long dirtyFlags = -1L;

    public InvoiceActivityItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the 4 tagged views into an array indexed 0 card, 1 avatar, 2 title,
        // 3 subtitle, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    @Override
    public void setTitle(String title) {
        this.titleText = title;
        synchronized (this) {
            // OR-ing keeps bits set by other setters that executeBindings has not consumed yet.
            this.dirtyFlags = 1L | this.dirtyFlags;
        }

        this.notifyPropertyChanged(BR.title);
        // The rebind is scheduled rather than run here, so several setters in a row can merge into
        // one executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLabel(EstimateInvoiceStatusHistory label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitleText = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen together under the lock, so a setter that runs afterwards sets
        // its bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.titleText;
        EstimateInvoiceStatusHistory label = this.label;
        String subtitle = this.subtitleText;

        String formattedDate = null;
        String statusName = null;

        // 0x9 means title or rebind-all; after setLabel alone (flags 2) the avatar is not
        // reloaded.
        long flags = dirtyFlags & 0x9;
        if (flags != 0L) {
            BindingUtils.loadImageWithPlaceholder(this.avatar, title);
        }

        // 0xE means label, subtitle or rebind-all; after setSubtitle alone (flags 4) the title
        // view is rebound with the current status name and subtitle, while both 0xA blocks, and so
        // the date text, are skipped.
        if ((dirtyFlags & 0xEL) != 0L) {
            if ((dirtyFlags & 0xAL) != 0L) {
                // A missing label gives a null createdAt, which is still passed to the formatter.
                String createdAt = (label != null) ? label.getCreatedAt() : null;
                formattedDate = DateUtils2.toDisplayDateTime(createdAt);
            }

            // statusName stays null when there is no label.
            if (label != null) {
                statusName = label.getStatusName();
            }
            InvoiceStatusViews.bindInvoiceActivity(this.titleView, statusName, subtitle);
        }

        // Same 0xA mask as the date step above, so formattedDate is only shown on a pass that
        // computed it.
        if ((dirtyFlags & 0xAL) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, formattedDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit counts, including the rebind-all bit.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 0x9, 0xE and 0xA all contain bit 8.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    private InvoiceActivityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Each view's layout tag is cleared once mapBindings has found it.
        this.avatar.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        this.setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings pass has all
        // its views.
        this.invalidateAll();
    }
}
