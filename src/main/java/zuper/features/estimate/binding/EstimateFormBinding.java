/*
 * Abstract base shared by two estimate form layouts, a full customer-and-job form and a product
 * form, plus the filter sheet views that the product-form constructor looks up by id. Each
 * constructor fills the views of its own layout and sets the other layout's final fields to null,
 * so whether a field holds a view depends on which constructor ran, whatever its annotation says.
 * Subclasses store the summary, client and estimate through the abstract setters and read them
 * back while binding. The static bind helpers attach a binding to an already inflated view by
 * layout id.
 */
package zuper.features.estimate.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import zuper.features.estimate.EstimateLayouts;
import zuper.features.estimate.R;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.estimate.EstimateInvoiceCustomer;
import zuper.libraries.data.estimate.EstimateInvoiceJob;
import zuper.libraries.data.resource2.Resource;

public abstract class EstimateFormBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final AutoCompleteTextView autoComplete;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final TextInputEditText zipInput;

    @NonNull
    public final Group group;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ScreenStateBinding layoutStates;

    @NonNull
    public final LinearLayout itemsContainer;

    @NonNull
    public final RecyclerView itemsRecycler;

    @NonNull
    public final RecyclerView extrasRecycler;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView taxText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView dueText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final MaterialToolbar toolbar;

    // The product form's views (the layout that EstimateFormBindingImpl binds); null in the full form.
    public final AutoCompleteTextView typeDropdown;

    public final TextInputEditText priceInput;

    public final TextInputLayout priceLayout;

    public final AutoCompleteTextView unitDropdown;

    public final TextInputEditText quantityInput;

    public final MaterialButton addButton;

    public final TextInputEditText noteInput;

    public final LinearLayout container;

    /**
     * The estimate filter sheet's views (fragment_estimate_filter), found by id; null in the other forms.
     */
    public TextInputEditText editSearchEstimate, editCustomer;
    /**
     * Unlike the views above, these fields are not final. The full-form constructor never assigns
     * them, so there they stay at their default null.
     */
    public TextView editFromDate, editToDate;
    public AutoCompleteTextView dropdownDays, dropdownStatus;
    public View layoutCustomDatePicker, buttonApply, buttonReset;
    public TextInputLayout inputLayoutCustomer, inputLayoutSearchEstimate;

    /**
     * Holds the last value passed to setSummary. The full form reads it in executeBindings to get
     * the customer's full and company names.
     */
    protected EstimateInvoiceCustomer summary;

    /**
     * Holds the Resource passed to setEstimate, which the full form hands to the state layout and
     * the scroll view's visibility.
     */
    protected Resource estimate;

    /**
     * Holds the job passed to setClient. The full form reads it for the job title, the category
     * and the location text.
     */
    protected EstimateInvoiceJob clientInfo;

    /**
     * Full-form constructor: it stores the customer and job form's views and nulls the eight
     * product-form views. The filter fields keep their default null.
     */
    protected EstimateFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton saveButton, MaterialCardView materialCardView,
            MaterialCardView materialCardView1, MaterialCardView materialCardView2,
            MaterialCardView cardView, ChipGroup chipGroup, AutoCompleteTextView autoComplete,
            TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput,
            TextInputEditText addressInput, TextInputEditText cityInput,
            TextInputEditText zipInput, Group group, TextInputLayout textInputLayout,
            TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout,
            TextInputLayout addressLayout, TextInputLayout textInputLayout1,
            TextInputLayout textInputLayout2, LinearLayout linearLayout,
            NestedScrollView scrollView, ScreenStateBinding layoutStates,
            LinearLayout itemsContainer, RecyclerView itemsRecycler, RecyclerView extrasRecycler,
            TextView titleText, TextView subtitleText, TextView amountText, TextView taxText,
            TextView discountText, TextView categoryText, TextView textView13, TextView statusText,
            TextView textView15, TextView summaryText, TextView textView17, TextView textView18,
            TextView noteText, TextView textView20, TextView footerText, TextView textView22,
            TextView dueText, TextView textView24, TextView balanceText, TextView textView26,
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.cardView = cardView;
        this.chipGroup = chipGroup;
        this.autoComplete = autoComplete;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.group = group;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.scrollView = scrollView;
        this.layoutStates = layoutStates;
        this.itemsContainer = itemsContainer;
        this.itemsRecycler = itemsRecycler;
        this.extrasRecycler = extrasRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.taxText = taxText;
        this.discountText = discountText;
        this.categoryText = categoryText;
        this.statusText = statusText;
        this.summaryText = summaryText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.dueText = dueText;
        this.balanceText = balanceText;
        this.toolbar = toolbar;
        // Java requires every final field to be assigned on each constructor path, which is why
        // the product-form views are set to null explicitly here.
        this.typeDropdown = null;
        this.priceInput = null;
        this.priceLayout = null;
        this.unitDropdown = null;
        this.quantityInput = null;
        this.addButton = null;
        this.noteInput = null;
        this.container = null;
    }

    /**
     * Arguments are positional and ordered differently from the fields. A subclass must pass views
     * in exactly this parameter order, because swapping two views of the same type still compiles
     * but wires the wrong view. The full form's views stay null.
     */
    protected EstimateFormBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView, MaterialButton saveButton, AutoCompleteTextView typeDropdown, AutoCompleteTextView unitDropdown, TextInputEditText quantityInput, TextInputEditText priceInput, TextInputEditText nameInput, TextInputEditText noteInput, TextInputLayout nameLayout, TextInputLayout quantityLayout, TextInputLayout productLayout, TextInputLayout unitLayout, TextInputLayout priceLayout, TextInputLayout taxLayout, LinearLayout container, MaterialButton addButton, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.saveButton = saveButton;
        this.typeDropdown = typeDropdown;
        this.unitDropdown = unitDropdown;
        this.quantityInput = quantityInput;
        this.priceInput = priceInput;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.nameLayout = nameLayout;
        this.priceLayout = priceLayout;
        this.container = container;
        this.addButton = addButton;
        // findViewById searches the root's subtree and gives null for an id absent from the
        // inflated layout, so each of these fields depends on which layout was inflated.
        this.editSearchEstimate = root.findViewById(R.id.editSearchEstimate);
        this.editCustomer = root.findViewById(R.id.editCustomer);
        this.editFromDate = root.findViewById(R.id.editFromDate);
        this.editToDate = root.findViewById(R.id.editToDate);
        this.dropdownDays = root.findViewById(R.id.dropdownDays);
        this.dropdownStatus = root.findViewById(R.id.dropdownStatus);
        this.layoutCustomDatePicker = root.findViewById(R.id.layoutCustomDatePicker);
        this.buttonApply = root.findViewById(R.id.buttonApply);
        this.buttonReset = root.findViewById(R.id.buttonReset);
        this.inputLayoutCustomer = root.findViewById(R.id.inputLayoutCustomer);
        this.inputLayoutSearchEstimate = root.findViewById(R.id.inputLayoutSearchEstimate);
        // From here on, the full form's views are nulled, including layoutStates and toolbar,
        // which product-form callers must not dereference.
        this.cardView = null;
        this.chipGroup = null;
        this.autoComplete = null;
        this.emailInput = null;
        this.phoneInput = null;
        this.addressInput = null;
        this.cityInput = null;
        this.zipInput = null;
        this.group = null;
        this.emailLayout = null;
        this.phoneLayout = null;
        this.addressLayout = null;
        this.layoutStates = null;
        this.itemsContainer = null;
        this.itemsRecycler = null;
        this.extrasRecycler = null;
        this.titleText = null;
        this.subtitleText = null;
        this.amountText = null;
        this.taxText = null;
        this.discountText = null;
        this.categoryText = null;
        this.statusText = null;
        this.summaryText = null;
        this.noteText = null;
        this.footerText = null;
        this.dueText = null;
        this.balanceText = null;
        this.toolbar = null;
    }

    @Deprecated
    @NonNull
    public static EstimateFormBinding bind(@NonNull View root, Object component) {
        // Picks the binding registered for the estimateForm layout id. The cast throws
        // ClassCastException if that binding does not extend this class.
        return (EstimateFormBinding)ViewDataBinding.bind(component, root, EstimateLayouts.estimateForm);
    }

    @NonNull
    public static EstimateFormBinding bind(@NonNull View view) {
        // Uses the component set through DataBindingUtil, which is null when none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * In the full form, the value is stored, a dirty bit is set and a rebind is requested, so the
     * views change on the next binding pass and not during this call.
     */
    public abstract void setSummary(@Nullable EstimateInvoiceCustomer summary);

    /**
     * In the full form, this sets only the job-driven dirty bit, so the customer and estimate
     * views are not touched on the next pass.
     */
    public abstract void setClient(@Nullable EstimateInvoiceJob client);

    /**
     * In the full form, this marks the estimate bit, which updates the state layout and the scroll
     * view's visibility.
     */
    public abstract void setEstimate(@Nullable Resource est);

    /**
     * Returns the summary as last stored, or null until setSummary runs.
     */
    public EstimateInvoiceCustomer getSummary() {
        return summary;
    }

    public Resource getEstimate() {
        return estimate;
    }
}
