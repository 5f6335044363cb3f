/*
 * Abstract binding base for a customer form that exposes the form's scroll view, inputs, input
 * layouts, tag chips, containers, buttons and error text as public final fields. Each field is
 * assigned once, from views the subclass passes in. It adds no binding logic of its own; rebind
 * scheduling and dirty flags live in the subclass, such as CustomerFilterBinding.
 */
package zuper.features.customers.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CustomerFormBaseBinding extends ViewDataBinding {
    /**
     * Public final, so screens read the views straight off the binding, and each reference is
     * fixed for the binding's lifetime.
     */
    public final NestedScrollView scrollView;
    public final MaterialButton saveButton;
    public final ChipGroup tagGroup;
    /**
     * categoryInput and typeInput are AutoCompleteTextView, so code can attach suggestion adapters
     * to them. The name, email, phone and address inputs are plain TextInputEditText.
     */
    public final AutoCompleteTextView categoryInput;
    public final AutoCompleteTextView typeInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    /**
     * Layouts are kept for name, email and phone, so code can reach those TextInputLayouts, for
     * example to set an error on one.
     */
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final LinearLayout contactsLayout;
    public final LinearLayout tagsLayout;
    public final MaterialButton cancelButton;
    public final TextView errorText;

    /**
     * Every view is passed by position and many share a type, so a subclass that swaps two inputs
     * or two TextInputLayouts still compiles. The order of the casts in the subclass must follow
     * this list exactly. localFieldCount is 0 in CustomerFilterBinding.
     */
    protected CustomerFormBaseBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView, MaterialButton saveButton, ChipGroup tagGroup, AutoCompleteTextView categoryInput, AutoCompleteTextView typeInput, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText addressInput, TextInputLayout extraInputLayout, TextInputLayout categoryInputLayout, TextInputLayout typeInputLayout, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, LinearLayout contactsLayout, LinearLayout tagsLayout, ProgressBar progressBar, MaterialButton cancelButton, TextView errorText, TextView headerText) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by it.
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.saveButton = saveButton;
        this.tagGroup = tagGroup;
        this.categoryInput = categoryInput;
        this.typeInput = typeInput;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.contactsLayout = contactsLayout;
        this.tagsLayout = tagsLayout;
        this.cancelButton = cancelButton;
        this.errorText = errorText;
    }
}
