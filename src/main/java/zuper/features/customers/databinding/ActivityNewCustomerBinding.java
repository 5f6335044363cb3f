/*
 * Declares the view fields of the new-customer form binding: name, contact numbers, email,
 * company, category, tags, service and billing address cards, SLA inputs, a checklist list and a
 * description stub. A concrete subclass passes every view through the protected constructor, which
 * keeps most of them in public final fields. The static bind methods attach to an existing view by
 * calling ViewDataBinding.bind with the activity_new_customer layout id and casting the result.
 * Eight constructor arguments (constraintLayout1, constraintLayout3, inputLayout12, text1, text2,
 * text3, text5 and relativeLayout) are accepted but never stored, so no field reaches those views.
 */
package zuper.features.customers.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the customer_form layout. It exposes its views as public final fields that are set
 * once in the constructor.
 */
public abstract class ActivityNewCustomerBinding extends ViewDataBinding {

    public final MaterialButton btnAddServiceAddress;

    public final MaterialCardView cardServiceAddress;

    public final MaterialCardView cardBillingAddress;

    public final CheckBox checkboxAssignAsAccountManager;

    /**
     * layoutTags is a ChipGroup, separate from the editTags text input declared further down.
     */
    public final ChipGroup layoutTags;

    public final AutoCompleteTextView autoCompleteCategory;

    public final TextInputLayout inputDescription;

    /**
     * Field names mix two schemes. The et-prefixed fields and input7 are TextInputEditText inputs.
     * Most edit-prefixed fields are TextInputLayout wrappers, except editSlaHours, editSlaMinutes,
     * editSlaNoOfDays and editTags, which are edit texts. Check the declared type before reading
     * text, since a TextInputLayout has no getText of its own.
     */
    public final TextInputEditText etWorkNumber;

    public final TextInputLayout editCompanyname;

    public final TextInputLayout editEmail;

    public final TextInputEditText input7;

    public final TextInputEditText etFirstName;

    public final TextInputEditText etEmail;

    public final TextInputEditText etLastName;

    public final TextInputEditText etMobileNumber;

    public final TextInputEditText etHomeNumber;

    public final TextInputLayout editLastname;

    public final TextInputLayout editMobilenumber;

    public final TextInputEditText editSlaHours;

    public final TextInputEditText editSlaMinutes;

    public final TextInputEditText editSlaNoOfDays;

    public final TextInputEditText editTags;

    public final TextInputLayout editHomenumber;

    public final ImageView btnViewAllAddresses;

    public final ImageView btnEditServiceAddress;

    public final TextInputLayout inputCustomerCategory;

    public final TextInputLayout editWorknumber;

    public final TextInputLayout inputFirstName;

    public final TextInputLayout inputSlaHours;

    public final TextInputLayout inputSlaMinutes;

    public final TextInputLayout inputSlaNoOfDays;

    public final LinearLayout viewFocusHolder;

    public final NestedScrollView scrollView;

    public final ConstraintLayout contentLayout;

    /**
     * layoutSla belongs with switchSla and the three SLA inputs by name only; this class links
     * none of them, so showing or hiding the section is left to the screen.
     */
    public final ConstraintLayout layoutSla;

    /**
     * The binding creates no layout manager or adapter for this list; the owning screen must set
     * both before any rows appear.
     */
    public final RecyclerView recyclerChecklist;

    /**
     * The stub's views and binding exist only after it is inflated. Until then getBinding returns
     * null.
     */
    public final ViewStubProxy stubDescription;

    /**
     * This class ties the switch's checked state to nothing, including cardBillingAddress.
     */
    public final SwitchMaterial switchSameAsServiceAddressNew;

    public final SwitchMaterial switchSla;

    /**
     * Service and billing addresses each have a type label and a full-address text; this class
     * sets no text on them, so they keep the layout's values until the screen fills them.
     */
    public final TextView textServiceAddressType;

    public final TextView textFullServiceAddress;

    /**
     * Despite its text prefix, this field is a MaterialButton.
     */
    public final MaterialButton textCreateCustomer;

    public final TextView textBillingAddressType;

    public final TextView textFullBillingAddress;

    public final TextView textBillingAddressTitleNew;

    public final TextView textAddDescription;

    public final MaterialToolbar toolbar;

    /**
     * Subclasses pass views positionally in exactly this order. Many neighbours share a type
     * (TextInputLayout, TextInputEditText, TextView), so swapping two compiles but wires the wrong
     * views.
     */
    protected ActivityNewCustomerBinding(Object bindingComponent, View root, int localFieldCount,
        MaterialButton btnAddServiceAddress, MaterialCardView cardServiceAddress, MaterialCardView cardBillingAddress,
        CheckBox checkboxAssignAsAccountManager, ChipGroup layoutTags, ConstraintLayout constraintLayout1,
        ConstraintLayout constraintLayout3, AutoCompleteTextView autoCompleteCategory, TextInputLayout inputDescription,
        TextInputEditText etWorkNumber, TextInputLayout editCompanyname, TextInputLayout editEmail,
        TextInputEditText input7, TextInputEditText etFirstName, TextInputEditText etEmail,
        TextInputEditText etLastName, TextInputEditText etMobileNumber, TextInputEditText etHomeNumber,
        TextInputLayout editLastname, TextInputLayout editMobilenumber, TextInputEditText editSlaHours,
        TextInputEditText editSlaMinutes, TextInputEditText editSlaNoOfDays, TextInputEditText editTags,
        TextInputLayout editHomenumber, ImageView btnViewAllAddresses, ImageView btnEditServiceAddress,
        TextInputLayout inputLayout12, TextInputLayout inputCustomerCategory, TextInputLayout editWorknumber,
        TextInputLayout inputFirstName, TextInputLayout inputSlaHours, TextInputLayout inputSlaMinutes,
        TextInputLayout inputSlaNoOfDays, LinearLayout viewFocusHolder, NestedScrollView scrollView,
        ConstraintLayout contentLayout, ConstraintLayout layoutSla, RecyclerView recyclerChecklist,
        ViewStubProxy stubDescription, SwitchMaterial switchSameAsServiceAddressNew, SwitchMaterial switchSla, TextView textServiceAddressType, TextView textFullServiceAddress,
        MaterialButton textCreateCustomer, TextView text1, TextView textBillingAddressType, TextView textFullBillingAddress, TextView text5,
        TextView textAddDescription, TextView textBillingAddressTitleNew, TextView text2, TextView text3, MaterialToolbar toolbar,
        RelativeLayout relativeLayout) {
        // localFieldCount is the number of observable fields watched. The subclass shown passes 0.
        super(bindingComponent, root, localFieldCount);
        // Every field is final, so the Java compiler requires each one to be assigned exactly once
        // here; a new field needs both a parameter and an assignment.
        this.btnAddServiceAddress = btnAddServiceAddress;
        this.cardServiceAddress = cardServiceAddress;
        this.cardBillingAddress = cardBillingAddress;
        this.checkboxAssignAsAccountManager = checkboxAssignAsAccountManager;
        this.layoutTags = layoutTags;
        this.autoCompleteCategory = autoCompleteCategory;
        this.inputDescription = inputDescription;
        this.etWorkNumber = etWorkNumber;
        this.editCompanyname = editCompanyname;
        this.editEmail = editEmail;
        this.input7 = input7;
        this.etFirstName = etFirstName;
        this.etEmail = etEmail;
        this.etLastName = etLastName;
        this.etMobileNumber = etMobileNumber;
        this.etHomeNumber = etHomeNumber;
        this.editLastname = editLastname;
        this.editMobilenumber = editMobilenumber;
        this.editSlaHours = editSlaHours;
        this.editSlaMinutes = editSlaMinutes;
        this.editSlaNoOfDays = editSlaNoOfDays;
        this.editTags = editTags;
        this.editHomenumber = editHomenumber;
        this.btnViewAllAddresses = btnViewAllAddresses;
        this.btnEditServiceAddress = btnEditServiceAddress;
        this.inputCustomerCategory = inputCustomerCategory;
        this.editWorknumber = editWorknumber;
        this.inputFirstName = inputFirstName;
        this.inputSlaHours = inputSlaHours;
        this.inputSlaMinutes = inputSlaMinutes;
        this.inputSlaNoOfDays = inputSlaNoOfDays;
        this.viewFocusHolder = viewFocusHolder;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.layoutSla = layoutSla;
        this.recyclerChecklist = recyclerChecklist;
        // Only the proxy is stored; the stub's inflated view is reached through it, not through a
        // field of this class.
        this.stubDescription = stubDescription;
        this.switchSameAsServiceAddressNew = switchSameAsServiceAddressNew;
        this.switchSla = switchSla;
        this.textServiceAddressType = textServiceAddressType;
        this.textFullServiceAddress = textFullServiceAddress;
        this.textCreateCustomer = textCreateCustomer;
        this.textBillingAddressType = textBillingAddressType;
        this.textFullBillingAddress = textFullBillingAddress;
        this.textBillingAddressTitleNew = textBillingAddressTitleNew;
        this.textAddDescription = textAddDescription;
        this.toolbar = toolbar;
    }

    /**
     * Uses whatever component DataBindingUtil holds as the default, so binding adapters come from
     * that component.
     */
    public static ActivityNewCustomerBinding bind(View view) {
        // DataBindingUtil.getDefaultComponent returns null unless a default component was set, and
        // that null is then passed on as the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is untyped here. Prefer the one-argument overload, which supplies the default
     * component.
     */
    @Deprecated
    public static ActivityNewCustomerBinding bind(View view, Object component) {
        // The view must be the root of a customer_form inflation. Any other layout makes the bind
        // fail instead of returning a usable binding.
        return (ActivityNewCustomerBinding)ViewDataBinding.bind(component, view, zuper.features.customers.R.layout.activity_new_customer);
    }
}
