/*
 * Abstract holder for a large layout: five buttons, two ChipDateTimePicker pickers, a title input,
 * two constraint Groups, four ConstraintLayout sections, a ScrollView and several TextViews. The
 * constructor takes twenty-four views in a fixed order and copies eighteen of them into public
 * final fields. No bound variables are declared, so callers drive these views directly.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miririo.util.view.ChipDateTimePicker;

public abstract class JobDetailFormBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton assigneeButton;

  @NonNull
  public final ChipDateTimePicker endPicker;

  @NonNull
  public final ChipDateTimePicker startPicker;

  @NonNull
  public final TextInputEditText titleInput;

  /**
   * groupB and groupA are ConstraintLayout Groups, so setting the visibility of either one applies
   * it to every view that group references.
   */
  @NonNull
  public final Group groupB;

  @NonNull
  public final Group groupA;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * The subclass passes slot 0, the layout root, here, so this field is also the root view of the
   * binding.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  /**
   * The parameter order is fixed and differs from both the field order and the slot order, so a
   * subclass must pass the views in exactly this sequence. Note that groupA comes before groupB
   * here, while the fields are declared the other way round.
   */
  protected JobDetailFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton shareButton, MaterialButton assigneeButton,
      MaterialButton editButton, MaterialButton cancelButton, ChipDateTimePicker endPicker,
      ChipDateTimePicker startPicker, TextInputEditText titleInput, Group groupA, Group groupB,
      TextInputLayout descriptionLayout, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
      ProgressBar progressIndicator, ScrollView scrollView, TextView progressText, TextView titleText,
      TextView startLabel, TextView statusText, TextView dateText, TextView categoryText,
      TextView errorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.editButton = editButton;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.assigneeButton = assigneeButton;
    this.endPicker = endPicker;
    this.startPicker = startPicker;
    this.titleInput = titleInput;
    this.groupB = groupB;
    this.groupA = groupA;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.statusText = statusText;
    this.dateText = dateText;
  }
}
