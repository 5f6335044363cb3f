/*
 * Holds final references to an item form's add and delete buttons, a dropdown, text inputs and
 * input layouts. They are set once from the views the concrete binding maps and casts. No
 * variables or expressions are declared, so the fields are the whole interface.
 */
package zuper.features.invoice.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InvoiceItemFormBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton addButton;
  @NonNull
  public final MaterialButton deleteButton;
  @NonNull
  public final AutoCompleteTextView customerDropdown;
  @NonNull
  public final TextInputEditText descriptionInput;
  @NonNull
  public final TextInputEditText quantityInput;
  @NonNull
  public final TextInputLayout priceLayout;
  @NonNull
  public final TextInputLayout discountLayout;
  
  // Constructor
  protected InvoiceItemFormBindingBase(@Nullable Object bindingComponent, @NonNull View root, 
      int localFieldCount, @NonNull MaterialButton addButton,
      @NonNull MaterialButton deleteButton, @NonNull AutoCompleteTextView customerDropdown,
      @NonNull TextInputEditText descriptionInput, @NonNull TextInputEditText quantityInput,
      @NonNull TextInputLayout priceLayout, @NonNull TextInputLayout discountLayout,
      @NonNull TextInputLayout taxRateInput, @NonNull TextView errorView,
      @NonNull TextView itemNameLabel) {
    // localFieldCount sizes ViewDataBinding's observed-field tracking; the item form binding
    // passes 0.
    super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.deleteButton = deleteButton;
        this.customerDropdown = customerDropdown;
        this.descriptionInput = descriptionInput;
        this.quantityInput = quantityInput;
        this.priceLayout = priceLayout;
        this.discountLayout = discountLayout;
  }
}
