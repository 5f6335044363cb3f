/*
 * Holds final references to the summary's save button, main dropdown and currency dropdown, set
 * once from views the concrete summary binding maps and casts. No variables are declared.
 */
package zuper.features.invoice.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SummaryBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;
  @NonNull
  public final AutoCompleteTextView dropdown;
  @NonNull
  public final AutoCompleteTextView currencyDropdown;
  
  // Constructor
  protected SummaryBindingBase(@Nullable Object bindingComponent, @NonNull View root, 
      int localFieldCount, @NonNull MaterialButton saveButton,
      @NonNull AutoCompleteTextView dropdown, @NonNull AutoCompleteTextView currencyDropdown,
      @NonNull TextInputLayout taxRateInput, @NonNull TextInputLayout expiryPolicyInput,
      @NonNull TextView errorView) {
    // The summary binding passes 0 here, because no fields are observed.
    super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.dropdown = dropdown;
        this.currencyDropdown = currencyDropdown;
  }
}
