/*
 * Abstract holder for a form with an assignee dropdown, a description input, start and due date
 * input layouts, and cancel and save buttons. The constructor stores these six views in public
 * final fields for subclasses and callers. No bound variables are declared here.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class JobDetailEditBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final AutoCompleteTextView assigneeInput;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextInputLayout startDateLayout;

  @NonNull
  public final TextInputLayout dueDateLayout;

  protected JobDetailEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton saveButton,
      AutoCompleteTextView assigneeInput, TextInputEditText descriptionInput,
      TextInputLayout startDateLayout, TextInputLayout dueDateLayout, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.assigneeInput = assigneeInput;
    this.descriptionInput = descriptionInput;
    this.startDateLayout = startDateLayout;
    // The fields are final, so every view must be supplied at construction. A subclass passing the
    // wrong slot fails at its own cast, before this constructor runs.
    this.dueDateLayout = dueDateLayout;
  }
}
