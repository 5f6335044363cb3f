/*
 * Binds the invoice form layout to three values, a customer summary, a job summary and an invoice
 * Resource, copying text into header and totals views and setting their visibility. Each setter
 * records a dirty bit and asks for a rebind; executeBindings later takes and clears those bits
 * under the object's lock and updates only the view groups whose bits are set, with bit 0x10
 * forcing every group. The invoice Resource also drives the included state layout, whose own
 * pending work runs last in each pass, counts toward hasPendingBindings and is reset by
 * invalidateAll. Views are looked up once, in the constructor, from a 58-slot array built by
 * mapBindings.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.estimate.EstimateInvoiceCustomer;
import zuper.libraries.data.estimate.EstimateInvoiceJob;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class InvoiceFormBindingImpl extends ActivityNewInvoiceBinding {
    /**
     * Tells mapBindings which included layouts sit inside which parent view; filled in the static
     * block.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view resource ids to slots 12 to 57 of the bindings array; slots 0 to 11 come from the
     * layout's binding tags and the include.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final CoordinatorLayout coordinatorLayout;
    private final FrameLayout frameLayout;
    /**
     * Held here because the base class exposes no field for slot 10; executeBindings writes the
     * job category name into it.
     */
    private final TextView titleView;
    /**
     * Pending-work bits that executeBindings reads and clears, guarded by synchronized(this); the
     * -1 start value is replaced with the full-rebind bit when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // 58 is the size of the bindings array and must match the count passed to mapBindings; the
        // two change together.
        INCLUDES = new ViewDataBinding.IncludedLayouts(58);
        // Slot 1, the frame layout, contains one include of layout_states, bound into slot 11 and
        // later passed to the base constructor as the state layout.
        INCLUDES.setIncludes(1, new String[]{"layout_states"}, new int[]{11}, new int[]{zuper.libraries.core.CoreLayoutIds.layout_states});

        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.tabLayoutId, 12);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.toolbarTitle, 13);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.dateCard, 14);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.dateLayout, 15);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.dateField, 16);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.dateCaption, 17);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.noteCard, 18);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.noteInputLayout, 19);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.noteField, 20);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.detailsGroup, 21);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.detailsCaption, 22);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.taxCard, 23);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.taxInputLayout, 24);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.taxField, 25);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.totalsContainer, 26);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.totalsGroup, 27);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.totalsCaption, 28);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.itemCard, 29);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.taxLayout, 30);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.itemField, 31);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.discountLayout, 32);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.customerField, 33);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.noteLayout, 34);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.discountField, 35);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.numberLayout, 36);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.numberField, 37);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.priceInputLayout, 38);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.priceField, 39);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.tagGroup, 40);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.attachmentList, 41);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.attachmentsCaption, 42);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.subheaderLabel, 43);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.itemList, 44);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.cardTotals, 45);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.balanceCaption, 46);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.labelBalance, 47);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.totalCaption, 48);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.labelTotal, 49);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.summaryContainer, 50);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.dueCaption, 51);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.labelDue, 52);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.headerLabel, 53);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.headerCaption, 54);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.quantityInputLayout, 55);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.quantityField, 56);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.submitButton, 57);
    }

    public InvoiceFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an Object[] of 58 views and
        // bindings, which the private constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setCustomerSummary(EstimateInvoiceCustomer customerSummary) {
        this.customerSummary = customerSummary;
        synchronized (this) {
            // Setting 0x2 limits the next executeBindings to the customer-derived views unless
            // other bits are also set.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(zuper.features.invoice.InvoiceBR.itemSummary);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row fold into one pass.
        super.requestRebind();
    }

    @Override
    public void setJobSummary(EstimateInvoiceJob jobSummary) {
        this.jobSummary = jobSummary;
        synchronized (this) {
            // Setting 0x8 limits the next pass to the job-derived views: title, status, customer
            // name and email.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(zuper.features.invoice.InvoiceBR.customerSummary);
        super.requestRebind();
    }

    @Override
    public void setInvoice(Resource invoice) {
        this.invoice = invoice;
        synchronized (this) {
            // With bit 0x4 the next pass hands this Resource to the scroll view's status-based
            // visibility and to the included state layout.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(zuper.features.invoice.InvoiceBR.invoice);
        super.requestRebind();
    }

    // Dirty bits: 0x2 customerSummary, 0x4 invoice, 0x8 jobSummary, 0x10 full rebind.
    @Override
    protected void executeBindings() {
        long dirty;

        // Copy and clear under the lock so that setters running during this pass set fresh bits,
        // which trigger another pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Each bound value is read once into a local, so every view in this pass works from the
        // same snapshot.
        EstimateInvoiceCustomer summary = customerSummary;
        zuper.libraries.data.resource2.Resource state = invoice;
        EstimateInvoiceJob detail = jobSummary;
        // Both strings stay null when the customer summary is null; when its bit is clear they are
        // also not applied, because the later block tests the same mask.
        String billTo = null;
        String total = null;

        // 0x12 = 0x2 (customerSummary) | 0x10 (full rebind).
        if ((dirty & 0x12L) != 0) {
            // Example: setCustomerSummary(x) alone gives dirty 0x2; 0x2 & 0x12 is nonzero, so
            // total gets the company name and billTo the category name.
            if (summary != null) {
                total = summary.getCompanyName();
                billTo = summary.getCategoryName();
            }
        }

        String dateText = null;

        // Like the customer strings, subtitle and dateText stay null when jobSummary is null, and
        // the views then receive null.
        String subtitle = null;
        // 0x18 = 0x8 (jobSummary) | 0x10 (full rebind).
        if ((dirty & 0x18L) != 0) {
            if (detail != null) {
                subtitle = detail.getJobCategoryName();
                dateText = detail.getStartTime();
            }
        }

        // 0x14 = 0x4 (invoice) | 0x10 (full rebind). A lone setInvoice gives 0x4, which misses
        // masks 0x12 and 0x18, so only these two calls run.
        if ((dirty & 0x14L) != 0) {
            BindingUtils.setVisibilityForStatus(layoutScroll, Status2.SUCCESS, state);
            stateLayout.setState(state);
        }

        // Same 0x18 mask as the extraction above, so these views are touched only when subtitle
        // and dateText were computed in this pass.
        if ((dirty & 0x18L) != 0) {
            TextViewBindingAdapter.setText(titleView, subtitle);
            BindingUtils.setVisibleIfNotEmpty(titleView, subtitle);
            // statusValue gets its visibility from the start time, then bindLocationText receives
            // the whole job summary, which may be null.
            BindingUtils.setVisibleIfNotEmpty(statusValue, dateText);
            zuper.features.estimate_invoice_common.ui.EstimateStatusViews.bindLocationText(statusValue, detail);
            BindingUtils.setVisibleIfNotEmpty(customerName, subtitle);
            BindingUtils.setVisibleIfNotEmpty(customerEmail, dateText);
        }

        // Same 0x12 mask as the extraction; taxValue and balanceValue get text, while
        // subtotalValue and totalValue get only visibility.
        if ((dirty & 0x12L) != 0) {
            BindingUtils.setVisibleIfNotEmpty(subtotalValue, billTo);
            TextViewBindingAdapter.setText(taxValue, total);
            BindingUtils.setVisibleIfNotEmpty(taxValue, total);
            BindingUtils.setVisibleIfNotEmpty(totalValue, total);
            TextViewBindingAdapter.setText(balanceValue, billTo);
            BindingUtils.setVisibleIfNotEmpty(balanceValue, billTo);
        }

        // Runs the included state layout's own pending bindings after setState above, so its views
        // reflect this pass before the method returns.
        ViewDataBinding.executeBindingsOn(stateLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding still has dirty bits or the included state layout has unfinished
        // work.
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        if (stateLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x10 alone matches every mask in executeBindings, so
            // other bits would add nothing.
            dirtyFlags = 0x10L;
        }
        // Invalidates the included layout as well, so its views are rebound together with this
        // one.
        stateLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Takes the array from mapBindings; the 1 passed to super is ViewDataBinding's count of
     * locally observed fields.
     */
    private InvoiceFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the base constructor's parameter order. For example, bindings[57] is
        // submitButton, bindings[2] the scroll view and bindings[11] the included layout.
        super(bindingComponent, root, 1,
                (MaterialButton) bindings[57],
                (MaterialCardView) bindings[14],
                (MaterialCardView) bindings[18],
                (MaterialCardView) bindings[29],
                (MaterialCardView) bindings[23],
                (MaterialCardView) bindings[45],
                (ChipGroup) bindings[40],
                (AutoCompleteTextView) bindings[33],
                (AutoCompleteTextView) bindings[31],
                (TextInputEditText) bindings[16],
                (TextInputEditText) bindings[37],
                (TextInputEditText) bindings[20],
                (TextInputEditText) bindings[35],
                (TextInputEditText) bindings[25],
                (TextInputEditText) bindings[56],
                (TextInputEditText) bindings[39],
                (Group) bindings[21],
                (Group) bindings[27],
                (TextInputLayout) bindings[38],
                (TextInputLayout) bindings[15],
                (TextInputLayout) bindings[36],
                (TextInputLayout) bindings[19],
                (TextInputLayout) bindings[34],
                (TextInputLayout) bindings[32],
                (TextInputLayout) bindings[30],
                (TextInputLayout) bindings[24],
                (TextInputLayout) bindings[55],
                (LinearLayout) bindings[26],
                (NestedScrollView) bindings[2],
                (ScreenStateBinding) bindings[11],
                (LinearLayout) bindings[50],
                (RecyclerView) bindings[44],
                (RecyclerView) bindings[41],
                (TextView) bindings[53],
                (TextView) bindings[43],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[13],
                (TextView) bindings[49],
                (TextView) bindings[48],
                (TextView) bindings[8],
                (TextView) bindings[17],
                (TextView) bindings[28],
                (TextView) bindings[54],
                (TextView) bindings[9],
                (TextView) bindings[22],
                (TextView) bindings[7],
                (TextView) bindings[42],
                (TextView) bindings[47],
                (TextView) bindings[46],
                (TextView) bindings[52],
                (TextView) bindings[51],
                (MaterialToolbar) bindings[12]);

        // Clears the binding tags that mapBindings used to find each view, now that the views are
        // held in fields.
        layoutScroll.setTag(null);
        // Registers the included state layout as a child binding of this one.
        setContainedBinding(stateLayout);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        frameLayout = (FrameLayout) bindings[1];
        frameLayout.setTag(null);
        titleView = (TextView) bindings[10];
        titleView.setTag(null);
        subtotalValue.setTag(null);
        taxValue.setTag(null);
        totalValue.setTag(null);
        balanceValue.setTag(null);
        statusValue.setTag(null);
        customerName.setTag(null);
        customerEmail.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so every view is bound once even
        // before any setter is called.
        invalidateAll();
    }
}
