/*
 * Defines the typed view handles and the single bindable variable of the timesheet entry form. The
 * concrete subclass hands in every resolved view, including the included state layout as its own
 * ScreenStateBinding. This class keeps the views callers use in public final fields. The resource
 * field holds the value most recently given to setResource, and the subclass passes it to the
 * state layout and the scroll view during its bind pass. The static bind methods obtain an
 * instance for an inflated tree through the library lookup for TimesheetLayouts.timesheet_entry.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.timesheet.TimesheetLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class TimesheetEntryBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final AutoCompleteTextView autoComplete;

  @NonNull
  public final TextInputEditText hoursInput;

  @NonNull
  public final TextInputEditText startInput;

  @NonNull
  public final TextInputEditText endInput;

  @NonNull
  public final TextInputEditText breakInput;

  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final TextInputEditText dateInput;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final TextInputLayout hoursLayout;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This is a child binding, not a view; the subclass registers it as contained, so it rebinds
   * together with this one.
   */
  @NonNull
  public final ScreenStateBinding layoutStates;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final SwitchMaterial billableSwitch;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only subclasses write this field. It is read when a bind pass runs, not when it is set, so a
   * new value reaches the views on the next pass.
   */
  protected Resource resource;

  /**
   * Slot order matters: the subclass casts each binding slot to the type at the matching position,
   * so a swapped pair of same-typed arguments would wire the wrong widget to a field.
   */
  protected TimesheetEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, Barrier barrier, AutoCompleteTextView autoComplete,
      TextInputEditText hoursInput, TextInputEditText startInput, TextInputEditText endInput,
      TextInputEditText breakInput, TextInputEditText noteInput, TextInputEditText dateInput,
      TextInputEditText descriptionInput, Group detailsGroup, TextInputLayout clientLayout,
      TextInputLayout clientSubdivision, TextInputLayout hoursLayout, TextInputLayout extraLayout,
      TextInputLayout dateLayout, TextInputLayout dateSubdivision, TextInputLayout descriptionLayout,
      ScrollView scrollView, ScreenStateBinding layoutStates, TextInputLayout notesLayout,
      SwitchMaterial billableSwitch, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.autoComplete = autoComplete;
    this.hoursInput = hoursInput;
    this.startInput = startInput;
    this.endInput = endInput;
    this.breakInput = breakInput;
    this.noteInput = noteInput;
    this.dateInput = dateInput;
    this.descriptionInput = descriptionInput;
    this.detailsGroup = detailsGroup;
    this.hoursLayout = hoursLayout;
    this.dateLayout = dateLayout;
    this.scrollView = scrollView;
    this.layoutStates = layoutStates;
    this.notesLayout = notesLayout;
    this.billableSwitch = billableSwitch;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind; a null resource
   * is accepted and stored as is.
   */
  public abstract void setResource(@Nullable Resource resource);

  /**
   * Uses the library's default binding component.
   */
  public static TimesheetEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimesheetEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for the entry layout id, and the cast assumes that binding
    // is this type.
    return (TimesheetEntryBinding)ViewDataBinding.bind(component, view, TimesheetLayouts.timesheet_entry);
  }
}
