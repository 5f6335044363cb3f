/*
 * Exposes public, final references to a form's views: a scroll root, customer and currency
 * dropdowns, text inputs and their layouts, an items container, and save and add buttons. A
 * subclass maps the views from the layout and passes them in, and the constructor stores them
 * once. No variables or binding expressions are declared, so these fields are the whole interface.
 */
package zuper.features.invoice.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InvoiceFormBindingBase extends ViewDataBinding {
  /**
   * In the filter binding this is slot 0, the layout root, whose tag that class clears after
   * construction.
   */
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final MaterialButton saveButton;
  @NonNull
  public final AutoCompleteTextView customerDropdown;
  @NonNull
  public final AutoCompleteTextView currencyDropdown;
  @NonNull
  public final TextInputEditText descriptionInput;
  @NonNull
  public final TextInputEditText quantityInput;
  @NonNull
  public final TextInputEditText priceInput;
  @NonNull
  public final TextInputEditText discountInput;
  @NonNull
  public final TextInputEditText taxInput;
  @NonNull
  public final TextInputLayout descriptionLayout;
  @NonNull
  public final TextInputLayout quantityLayout;
  @NonNull
  public final TextInputLayout priceLayout;
  @NonNull
  public final LinearLayout itemsContainer;
  @NonNull
  public final MaterialButton addButton;
  
  // Constructor
  protected InvoiceFormBindingBase(@Nullable Object bindingComponent, @NonNull View root, 
      int localFieldCount, @NonNull NestedScrollView scrollView,
      @NonNull MaterialButton saveButton, @NonNull AutoCompleteTextView customerDropdown,
      @NonNull AutoCompleteTextView currencyDropdown,
      @NonNull TextInputEditText descriptionInput, @NonNull TextInputEditText quantityInput,
      @NonNull TextInputEditText priceInput, @NonNull TextInputEditText discountInput,
      @NonNull TextInputEditText taxInput, @NonNull TextInputLayout descriptionLayout,
      @NonNull TextInputLayout quantityLayout, @NonNull TextInputLayout railInput,
      @NonNull TextInputLayout taxRateInput, @NonNull TextInputLayout expiryPolicyInput,
      @NonNull TextInputLayout priceLayout, @NonNull TextInputLayout currencyInput,
      @NonNull LinearLayout itemsContainer, @NonNull MaterialButton addButton,
      @NonNull TextView errorView) {
    // ViewDataBinding uses localFieldCount to size its tracking of observed fields; the filter
    // binding passes 0 because it observes nothing.
    super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.saveButton = saveButton;
        this.customerDropdown = customerDropdown;
        this.currencyDropdown = currencyDropdown;
        this.descriptionInput = descriptionInput;
        this.quantityInput = quantityInput;
        this.priceInput = priceInput;
        this.discountInput = discountInput;
        this.taxInput = taxInput;
        this.descriptionLayout = descriptionLayout;
        this.quantityLayout = quantityLayout;
        this.priceLayout = priceLayout;
        this.itemsContainer = itemsContainer;
        this.addButton = addButton;
  }
}
