/*
 * Holds typed handles for the job form layout. These are the scroll container; the save, cancel,
 * delete and submit buttons; the tag chip group; four auto-complete inputs; the title and
 * description editors with their layouts; three rows; and an error text. A subclass finds the
 * views and passes them to the protected constructor, which assigns each once to a public final
 * field. The class itself has no variables, listeners or rebind logic.
 */
package zuper.features.jobs.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class JobsFormBaseBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ChipGroup tagGroup;

  @NonNull
  public final AutoCompleteTextView categoryInput;

  @NonNull
  public final AutoCompleteTextView typeInput;

  @NonNull
  public final AutoCompleteTextView locationInput;

  @NonNull
  public final AutoCompleteTextView statusInput;

  @NonNull
  public final TextInputEditText titleEdit;

  @NonNull
  public final TextInputEditText descriptionEdit;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final LinearLayout dateRow;

  @NonNull
  public final LinearLayout timeRow;

  @NonNull
  public final LinearLayout locationRow;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView errorText;

  /**
   * Argument order matters because the subclass passes views by position. Swapping two parameters
   * of the same type, such as two of the four MaterialButton arguments, would still compile but
   * bind the wrong view to a field.
   */
  protected JobsFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, MaterialButton saveButton, MaterialButton cancelButton,
      MaterialButton deleteButton, ChipGroup tagGroup, AutoCompleteTextView categoryInput,
      AutoCompleteTextView typeInput, AutoCompleteTextView locationInput,
      AutoCompleteTextView statusInput, TextInputEditText titleEdit,
      TextInputEditText descriptionEdit, TextInputLayout categoryLayout,
      TextInputLayout amountLayout, TextInputLayout noteLayout, TextInputLayout ownerLayout,
      TextInputLayout titleLayout, TextInputLayout descriptionLayout, LinearLayout dateRow,
      LinearLayout timeRow, LinearLayout locationRow, ProgressBar loadingBar,
      MaterialButton submitButton, TextView errorText, TextView helperText) {
    // _localFieldCount goes unchanged to ViewDataBinding, which sizes its field-observer array by
    // it; the form subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.tagGroup = tagGroup;
    this.categoryInput = categoryInput;
    this.typeInput = typeInput;
    this.locationInput = locationInput;
    this.statusInput = statusInput;
    this.titleEdit = titleEdit;
    this.descriptionEdit = descriptionEdit;
    this.titleLayout = titleLayout;
    this.descriptionLayout = descriptionLayout;
    this.dateRow = dateRow;
    this.timeRow = timeRow;
    this.locationRow = locationRow;
    this.submitButton = submitButton;
    this.errorText = errorText;
  }
}
