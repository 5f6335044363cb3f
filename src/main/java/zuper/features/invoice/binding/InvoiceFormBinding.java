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
public abstract class InvoiceFormBinding extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final MaterialCardView cardTotals;
    public final ChipGroup tagGroup;
    public final NestedScrollView scrollView;
    public final ScreenStateBinding stateLayout;
    public final LinearLayout emptyView;
    public final RecyclerView itemList;
    public final RecyclerView attachmentList;
    public final AutoCompleteTextView customerField;
    public final AutoCompleteTextView itemField;
    public final TextInputEditText dateField;
    public final TextInputEditText numberField;
    public final TextInputEditText noteField;
    public final TextInputEditText discountField;
    public final TextInputEditText taxField;
    public final TextInputEditText quantityField;
    public final TextInputEditText priceField;
    public final TextView headerLabel;
    public final TextView subheaderLabel;
    public final TextView subtotalValue;
    public final TextView taxValue;
    public final TextView totalValue;
    public final TextView balanceValue;
    public final TextView dueDateValue;
    public final TextView statusValue;
    public final TextView customerName;
    public final TextView customerEmail;
    public final TextView summaryLabel;
    public final TextView footerLabel;
    public final Group detailsGroup;
    public final Group totalsGroup;
    public final TextInputLayout dateLayout;
    public final TextInputLayout numberLayout;
    public final TextInputLayout noteLayout;
    public final TextInputLayout discountLayout;
    public final TextInputLayout taxLayout;
    public final MaterialToolbar toolbar;
    /**
     * These are written by the setters, which also raise the dirty bits. A direct assignment would
     * not trigger a rebind.
     */
    protected Resource invoice;
    protected EstimateInvoiceCustomer itemSummary;
    protected EstimateInvoiceJob customerSummary;

    /**
     * n is passed to ViewDataBinding as the count of observed fields. The parameter order must
     * match the cast order in the subclass constructor. Some arguments are accepted without being
     * kept in a field.
     */
    protected InvoiceFormBinding(Object bindingComponent, View v, int n,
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
        this.submitButton = button;
        this.cardTotals = cardTotals;
        this.tagGroup = chipGroup;
        this.customerField = actv1;
        this.itemField = actv2;
        this.dateField = date;
        this.numberField = number;
        this.noteField = note;
        this.discountField = discount;
        this.taxField = tax;
        this.quantityField = qty;
        this.priceField = price;
        this.detailsGroup = group1;
        this.totalsGroup = group2;
        this.dateLayout = layDate;
        this.numberLayout = layNumber;
        this.noteLayout = layNote;
        this.discountLayout = layDiscount;
        this.taxLayout = layTax;
        this.scrollView = scrollView;
        this.stateLayout = stateLayout;
        this.emptyView = emptyView;
        this.itemList = rvItems;
        this.attachmentList = rvAttachments;
        this.headerLabel = tv1;
        this.subheaderLabel = tv2;
        this.subtotalValue = tv3;
        this.taxValue = tv4;
        this.totalValue = tv5;
        this.balanceValue = tv6;
        this.dueDateValue = tv8;
        this.statusValue = tv10;
        this.customerName = tv14;
        this.customerEmail = tv16;
        this.summaryLabel = tv18;
        this.footerLabel = tv20;
        this.toolbar = toolbar;
    }

    /**
     * Binds an existing view using the default component. This method only binds and does not
     * inflate the view.
     */
    public static InvoiceFormBinding inflate(View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvoiceFormBinding inflate(View view, Object obj) {
        // The result is cast, so the view must come from the form layout. Otherwise the cast
        // throws.
        return (InvoiceFormBinding) bind(obj, view, zuper.features.invoice.InvoiceLayouts.formLayout);
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setInvoice(Resource invoice);

    public abstract void setCustomerSummary(EstimateInvoiceJob customerSummary);

    public abstract void setItemSummary(EstimateInvoiceCustomer itemSummary);

    public Resource getInvoice() {
        return invoice;
    }

    public EstimateInvoiceJob getCustomerSummary() {
        return customerSummary;
    }

    public EstimateInvoiceCustomer getItemSummary() {
        return itemSummary;
    }
}
