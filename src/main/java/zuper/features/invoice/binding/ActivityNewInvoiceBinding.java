package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import zuper.features.invoice.R;

/**
 * Binding of activity_new_invoice: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class ActivityNewInvoiceBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.buttonCreate, 1);
        VIEWS_WITH_IDS.put(R.id.cardTotal, 2);
        VIEWS_WITH_IDS.put(R.id.chipGroupTags, 3);
        VIEWS_WITH_IDS.put(R.id.dropdownPaymentTerm, 4);
        VIEWS_WITH_IDS.put(R.id.dropdownTemplate, 5);
        VIEWS_WITH_IDS.put(R.id.editCustomer, 6);
        VIEWS_WITH_IDS.put(R.id.editDueDate, 7);
        VIEWS_WITH_IDS.put(R.id.editEstimate, 8);
        VIEWS_WITH_IDS.put(R.id.editInvoiceDate, 9);
        VIEWS_WITH_IDS.put(R.id.editJob, 10);
        VIEWS_WITH_IDS.put(R.id.editRemarks, 11);
        VIEWS_WITH_IDS.put(R.id.editTags, 12);
        VIEWS_WITH_IDS.put(R.id.groupEstimateDetails, 13);
        VIEWS_WITH_IDS.put(R.id.groupJobDetails, 14);
        VIEWS_WITH_IDS.put(R.id.inputCustomer, 15);
        VIEWS_WITH_IDS.put(R.id.inputDueDate, 16);
        VIEWS_WITH_IDS.put(R.id.inputInvoiceDate, 17);
        VIEWS_WITH_IDS.put(R.id.inputInvoicePaymentTerm, 18);
        VIEWS_WITH_IDS.put(R.id.inputInvoiceTemplate, 19);
        VIEWS_WITH_IDS.put(R.id.layoutScroll, 20);
        VIEWS_WITH_IDS.put(R.id.layoutTaxes, 21);
        VIEWS_WITH_IDS.put(R.id.recyclerLineItems, 22);
        VIEWS_WITH_IDS.put(R.id.recyclerOtherDetails, 23);
        VIEWS_WITH_IDS.put(R.id.textAddAllTaxes, 24);
        VIEWS_WITH_IDS.put(R.id.textAddLineItem, 25);
        VIEWS_WITH_IDS.put(R.id.textDiscount, 26);
        VIEWS_WITH_IDS.put(R.id.textSubtotal, 27);
        VIEWS_WITH_IDS.put(R.id.textTotal, 28);
        VIEWS_WITH_IDS.put(R.id.toolbar, 29);
    }

    public final MaterialButton buttonCreate;
    public final MaterialCardView cardTotal;
    public final ChipGroup chipGroupTags;
    public final AutoCompleteTextView dropdownPaymentTerm;
    public final AutoCompleteTextView dropdownTemplate;
    public final TextInputEditText editCustomer;
    public final TextInputEditText editDueDate;
    public final TextInputEditText editEstimate;
    public final TextInputEditText editInvoiceDate;
    public final TextInputEditText editJob;
    public final TextInputEditText editRemarks;
    public final TextInputEditText editTags;
    public final Group groupEstimateDetails;
    public final Group groupJobDetails;
    public final TextInputLayout inputCustomer;
    public final TextInputLayout inputDueDate;
    public final TextInputLayout inputInvoiceDate;
    public final TextInputLayout inputInvoicePaymentTerm;
    public final TextInputLayout inputInvoiceTemplate;
    public final NestedScrollView layoutScroll;
    public final LinearLayout layoutTaxes;
    public final RecyclerView recyclerLineItems;
    public final RecyclerView recyclerOtherDetails;
    public final TextView textAddAllTaxes;
    public final TextView textAddLineItem;
    public final TextView textDiscount;
    public final TextView textSubtotal;
    public final TextView textTotal;
    public final MaterialToolbar toolbar;
    private Object customerSummary;
    private Object invoice;
    private Object jobSummary;

    private long dirtyFlags = -1;

    public ActivityNewInvoiceBinding(View root) {
        this(root, mapBindings(null, root, 30, null, VIEWS_WITH_IDS));
    }

    private ActivityNewInvoiceBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.buttonCreate = (MaterialButton) bindings[1];
        this.cardTotal = (MaterialCardView) bindings[2];
        this.chipGroupTags = (ChipGroup) bindings[3];
        this.dropdownPaymentTerm = (AutoCompleteTextView) bindings[4];
        this.dropdownTemplate = (AutoCompleteTextView) bindings[5];
        this.editCustomer = (TextInputEditText) bindings[6];
        this.editDueDate = (TextInputEditText) bindings[7];
        this.editEstimate = (TextInputEditText) bindings[8];
        this.editInvoiceDate = (TextInputEditText) bindings[9];
        this.editJob = (TextInputEditText) bindings[10];
        this.editRemarks = (TextInputEditText) bindings[11];
        this.editTags = (TextInputEditText) bindings[12];
        this.groupEstimateDetails = (Group) bindings[13];
        this.groupJobDetails = (Group) bindings[14];
        this.inputCustomer = (TextInputLayout) bindings[15];
        this.inputDueDate = (TextInputLayout) bindings[16];
        this.inputInvoiceDate = (TextInputLayout) bindings[17];
        this.inputInvoicePaymentTerm = (TextInputLayout) bindings[18];
        this.inputInvoiceTemplate = (TextInputLayout) bindings[19];
        this.layoutScroll = (NestedScrollView) bindings[20];
        this.layoutTaxes = (LinearLayout) bindings[21];
        this.recyclerLineItems = (RecyclerView) bindings[22];
        this.recyclerOtherDetails = (RecyclerView) bindings[23];
        this.textAddAllTaxes = (TextView) bindings[24];
        this.textAddLineItem = (TextView) bindings[25];
        this.textDiscount = (TextView) bindings[26];
        this.textSubtotal = (TextView) bindings[27];
        this.textTotal = (TextView) bindings[28];
        this.toolbar = (MaterialToolbar) bindings[29];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityNewInvoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNewInvoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_new_invoice, parent, attachToParent));
    }

    public static ActivityNewInvoiceBinding bind(View view) {
        return new ActivityNewInvoiceBinding(view);
    }

    public void setCustomerSummary(Object customerSummary) {
        this.customerSummary = customerSummary;
        invalidateAll();
    }

    public Object getCustomerSummary() {
        return customerSummary;
    }

    public void setInvoice(Object invoice) {
        this.invoice = invoice;
        invalidateAll();
    }

    public Object getInvoice() {
        return invoice;
    }

    public void setJobSummary(Object jobSummary) {
        this.jobSummary = jobSummary;
        invalidateAll();
    }

    public Object getJobSummary() {
        return jobSummary;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
