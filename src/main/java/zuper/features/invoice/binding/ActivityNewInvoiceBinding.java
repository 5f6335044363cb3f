/*
 * Declares the views and bound values of the invoice form as an abstract binding. A subclass finds
 * the views, passes them by position into the long constructor, and implements the three setters
 * that store invoice, customerSummary and jobSummary and schedule a rebind. Callers get an
 * instance through bind, which resolves the binding of the form layout and casts it. The getters
 * then return whatever the setters last stored.
 */
package zuper.features.invoice.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.estimate.EstimateInvoiceCustomer;
import zuper.libraries.data.estimate.EstimateInvoiceJob;
import zuper.libraries.data.resource2.Resource;

/**
 * Base for the invoice form binding. It holds named view fields and three bound variables, each
 * set through an abstract setter.
 */
public abstract class ActivityNewInvoiceBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so later code can read these views
     * but cannot replace them.
     */
    public final MaterialButton buttonCreate;
    public final MaterialCardView cardTotal;
    public final ChipGroup chipGroupTags;
    public final NestedScrollView layoutScroll;
    /**
     * The state area is held as a nested ScreenStateBinding rather than as a bare view.
     */
    public final ScreenStateBinding stateLayout;
    public final LinearLayout layoutTaxes;
    public final RecyclerView recyclerLineItems;
    public final RecyclerView recyclerOtherDetails;
    public final AutoCompleteTextView dropdownPaymentTerm;
    public final AutoCompleteTextView dropdownTemplate;
    public final TextInputEditText editCustomer;
    public final TextInputEditText editDueDate;
    public final TextInputEditText editEstimate;
    public final TextInputEditText editInvoiceDate;
    public final TextInputEditText editJob;
    public final TextInputEditText editRemarks;
    public final TextInputEditText editTags;
    public final TextView textAddAllTaxes;
    public final TextView textAddLineItem;
    public final TextView subtotalValue;
    public final TextView taxValue;
    public final TextView totalValue;
    public final TextView balanceValue;
    public final TextView textDiscount;
    public final TextView statusValue;
    public final TextView customerName;
    public final TextView customerEmail;
    public final TextView textSubtotal;
    public final TextView textTotal;
    public final Group groupEstimateDetails;
    public final Group groupJobDetails;
    public final TextInputLayout inputCustomer;
    public final TextInputLayout inputDueDate;
    public final TextInputLayout inputInvoiceDate;
    public final TextInputLayout inputInvoicePaymentTerm;
    public final TextInputLayout inputInvoiceTemplate;
    public final MaterialToolbar toolbar;
    /**
     * These are written by the setters, which also raise the dirty bits. A direct assignment would
     * not trigger a rebind.
     */
    protected Resource invoice;
    /**
     * Null until setCustomerSummary runs; getCustomerSummary returns it as is, and the same holds
     * for jobSummary below.
     */
    protected EstimateInvoiceCustomer customerSummary;
    protected EstimateInvoiceJob jobSummary;

    /**
     * n is passed to ViewDataBinding as the count of observed fields. The parameter order must
     * match the cast order in the subclass constructor. Some arguments are accepted without being
     * kept in a field.
     */
    protected ActivityNewInvoiceBinding(Object bindingComponent, View v, int n,
                                 MaterialButton button, MaterialCardView card1, MaterialCardView card2,
                                 MaterialCardView card3, MaterialCardView card4, MaterialCardView cardTotals,
                                 ChipGroup chipGroup, AutoCompleteTextView actv1, AutoCompleteTextView actv2,
                                 TextInputEditText date, TextInputEditText number, TextInputEditText note,
                                 TextInputEditText discount, TextInputEditText tax, TextInputEditText qty,
                                 TextInputEditText price, Group group1, Group group2,
                                 TextInputLayout layTA, TextInputLayout layDate, TextInputLayout layNumber,
                                 TextInputLayout layTB, TextInputLayout layNote, TextInputLayout layDiscount,
                                 TextInputLayout layTax, TextInputLayout layTC, TextInputLayout layQty,
                                 LinearLayout stateScroll, NestedScrollView scrollView, ScreenStateBinding stateLayout,
                                 LinearLayout emptyView, RecyclerView rvItems, RecyclerView rvAttachments,
                                 TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
                                 TextView tv6, TextView tv7, TextView tv8, TextView tv9, TextView tv10,
                                 TextView tv11, TextView tv12, TextView tv13, TextView tv14, TextView tv15,
                                 TextView tv16, TextView tv17, TextView tv18, TextView tv19, TextView tv20,
                                 TextView tv21, MaterialToolbar toolbar) {
        // Must run first, as the ViewDataBinding constructor requires.
        super(bindingComponent, v, n);
        // Fields are filled by argument position. Renaming a parameter changes nothing, but
        // reordering the subclass's casts puts a different view into each field.
        this.buttonCreate = button;
        this.cardTotal = cardTotals;
        this.chipGroupTags = chipGroup;
        this.dropdownPaymentTerm = actv1;
        this.dropdownTemplate = actv2;
        // editCustomer takes the view passed as date, and the edit fields below take number, note,
        // discount, tax, qty and price in that order. A subclass must therefore pass the customer
        // field's view in the date position.
        this.editCustomer = date;
        this.editDueDate = number;
        this.editEstimate = note;
        this.editInvoiceDate = discount;
        this.editJob = tax;
        this.editRemarks = qty;
        this.editTags = price;
        this.groupEstimateDetails = group1;
        this.groupJobDetails = group2;
        // The input layouts skip layTA, so inputCustomer starts at layDate. layTB, layTC and
        // layQty are also left out, and this fixes where each kept layout must appear in the
        // subclass call.
        this.inputCustomer = layDate;
        this.inputDueDate = layNumber;
        this.inputInvoiceDate = layNote;
        this.inputInvoicePaymentTerm = layDiscount;
        this.inputInvoiceTemplate = layTax;
        this.layoutScroll = scrollView;
        this.stateLayout = stateLayout;
        this.layoutTaxes = emptyView;
        this.recyclerLineItems = rvItems;
        this.recyclerOtherDetails = rvAttachments;
        this.textAddAllTaxes = tv1;
        this.textAddLineItem = tv2;
        this.subtotalValue = tv3;
        this.taxValue = tv4;
        this.totalValue = tv5;
        this.balanceValue = tv6;
        // tv7 is not stored between balanceValue and textDiscount. Neither are tv9, tv11 to tv13,
        // tv15, tv17, tv19 or tv21.
        this.textDiscount = tv8;
        this.statusValue = tv10;
        this.customerName = tv14;
        this.customerEmail = tv16;
        this.textSubtotal = tv18;
        this.textTotal = tv20;
        this.toolbar = toolbar;
    }

    /**
     * Binds an existing view using the default component. This method only binds and does not
     * inflate the view.
     */
    public static ActivityNewInvoiceBinding bind(View view) {
        // DataBindingUtil's default component is null unless the app installed one. The value is
        // forwarded to the two-argument overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewInvoiceBinding bind(View view, Object component) {
        // The result is cast, so the view must come from the form layout. Otherwise the cast
        // throws.
        return (ActivityNewInvoiceBinding) bind(component, view, zuper.features.invoice.InvoiceLayouts.formLayout);
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setInvoice(Resource invoice);

    /**
     * Same contract as setInvoice: implementations store the job summary and mark it for the next
     * binding pass.
     */
    public abstract void setJobSummary(EstimateInvoiceJob jobSummary);

    public abstract void setCustomerSummary(EstimateInvoiceCustomer customerSummary);

    /**
     * Returns the value last stored by setInvoice, or null before any call. Reading it does not
     * trigger a binding pass.
     */
    public Resource getInvoice() {
        return invoice;
    }

    public EstimateInvoiceJob getJobSummary() {
        return jobSummary;
    }

    public EstimateInvoiceCustomer getCustomerSummary() {
        return customerSummary;
    }
}
