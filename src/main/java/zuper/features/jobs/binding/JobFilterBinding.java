/*
 * Declares the abstract data binding for a form screen with one Resource variable. It holds final
 * references to two ChipDateTimePicker fields, a checkbox, a chip group, four dropdowns, four text
 * inputs with their layouts, the state layout binding, a list, a ViewStubProxy and two footer
 * texts. The constructor receives the inflated views in a fixed order and stores them. A subclass
 * supplies setStatus.
 */
package zuper.features.jobs.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miririo.util.view.ChipDateTimePicker;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class JobFilterBinding extends ViewDataBinding {
  /**
   * Holds the value given to setStatus, and stays null until one is set.
   */
  protected Resource status;

  public final MaterialButton saveButton;

  /**
   * Like every view field here, each picker reference is assigned once in the constructor and
   * never changes.
   */
  public final ChipDateTimePicker startDatePicker;

  public final ChipDateTimePicker endDatePicker;

  public final CheckBox allDayCheckBox;

  public final ChipGroup tagGroup;

  public final AutoCompleteTextView typeDropdown;

  public final AutoCompleteTextView ownerDropdown;

  public final AutoCompleteTextView statusDropdown;

  public final AutoCompleteTextView categoryDropdown;

  public final TextInputEditText titleInput;

  public final TextInputEditText descriptionInput;

  public final TextInputEditText amountInput;

  public final TextInputEditText noteInput;

  public final TextInputLayout titleLayout;

  public final TextInputLayout descriptionLayout;

  public final TextInputLayout amountLayout;

  public final TextInputLayout noteLayout;

  public final TextInputLayout dateLayout;

  public final TextInputLayout ownerLayout;

  public final TextInputLayout statusLayout;

  public final ConstraintLayout container;

  public final NestedScrollView scrollView;

  /**
   * Binding of the included state layout, taken from the constructor parameter layoutStates.
   */
  public final ScreenStateBinding stateLayout;

  public final RecyclerView recyclerView;

  /**
   * Wraps a ViewStub, so the view behind it may not exist until the stub is inflated. Reach it
   * through the proxy rather than keeping a direct view reference.
   */
  public final androidx.databinding.ViewStubProxy emptyStateStub;

  public final TextView footerLabel;

  public final TextView footerValue;

  /**
   * The first three arguments go to ViewDataBinding. The views are matched by position, and many
   * share a type such as AutoCompleteTextView or TextInputLayout. Swapping two arguments of the
   * same type still compiles but puts the wrong view in a field, so any change to this list must
   * keep callers in the same order.
   */
  protected JobFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton saveButton, ChipDateTimePicker startDatePicker,
      ChipDateTimePicker endDatePicker, CheckBox allDayCheckBox, ChipGroup tagGroup,
      AutoCompleteTextView typeDropdown, AutoCompleteTextView ownerDropdown,
      AutoCompleteTextView statusDropdown, AutoCompleteTextView categoryDropdown,
      TextInputEditText titleInput, TextInputEditText descriptionInput,
      TextInputEditText amountInput, TextInputEditText noteInput, TextInputLayout inputLayout,
      TextInputLayout titleLayout, TextInputLayout descriptionLayout, TextInputLayout amountLayout,
      TextInputLayout noteLayout, TextInputLayout dateLayout, TextInputLayout ownerLayout,
      TextInputLayout statusLayout, ConstraintLayout rootContainer, ConstraintLayout container,
      NestedScrollView scrollView, ScreenStateBinding layoutStates, RecyclerView recyclerView,
      androidx.databinding.ViewStubProxy emptyStateStub, TextView footerLabel, TextView footerValue,
      TextView infoLabel, TextView infoValue, RelativeLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.startDatePicker = startDatePicker;
    this.endDatePicker = endDatePicker;
    this.allDayCheckBox = allDayCheckBox;
    this.tagGroup = tagGroup;
    this.typeDropdown = typeDropdown;
    this.ownerDropdown = ownerDropdown;
    this.statusDropdown = statusDropdown;
    this.categoryDropdown = categoryDropdown;
    this.titleInput = titleInput;
    this.descriptionInput = descriptionInput;
    this.amountInput = amountInput;
    this.noteInput = noteInput;
    this.titleLayout = titleLayout;
    this.descriptionLayout = descriptionLayout;
    this.amountLayout = amountLayout;
    this.noteLayout = noteLayout;
    this.dateLayout = dateLayout;
    this.ownerLayout = ownerLayout;
    this.statusLayout = statusLayout;
    this.container = container;
    this.scrollView = scrollView;
    this.stateLayout = layoutStates;
    this.recyclerView = recyclerView;
    this.emptyStateStub = emptyStateStub;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
  }

  /**
   * The only variable declared here. The subclass decides which views react to it.
   */
  public abstract void setStatus(Resource status);
}
