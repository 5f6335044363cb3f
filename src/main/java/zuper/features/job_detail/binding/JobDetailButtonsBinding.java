/*
 * Abstract holder for a layout with two text inputs, their TextInputLayouts, a message TextView
 * and cancel and confirm buttons. Subclasses find the views and pass them to the constructor,
 * which stores them in public final fields. No bound variables are declared here.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class JobDetailButtonsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextView errorText;

  protected JobDetailButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton confirmButton, TextInputEditText firstInput,
      TextInputEditText secondInput, TextInputLayout firstLayout, TextInputLayout secondLayout,
      TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    // errorText is filled from the messageText argument, so callers reach that view under the name
    // errorText.
    this.errorText = messageText;
  }
}
