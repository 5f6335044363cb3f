/*
 * Base binding for the nearby filter screen, holding its views in public final fields. These are a
 * toggle group with six buttons, auto-complete inputs, two price edit texts, several input
 * layouts, three constraint sections, a chip container, a seek bar and a value label. It declares
 * no bindable variables, so nothing here reads or writes data. A subclass finds the views in the
 * inflated layout and passes them all, in a fixed order, to the constructor, which assigns the
 * fields once.
 */
package zuper.features.nearby.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NearbyFilterBinding extends ViewDataBinding {
  /**
   * The six buttons are assigned once at construction and stay non-null while the binding lives.
   */
  @NonNull
  public final MaterialButton buttonAll;

  @NonNull
  public final MaterialButton buttonOpen;

  @NonNull
  public final MaterialButton buttonClosed;

  @NonNull
  public final MaterialButton buttonPending;

  @NonNull
  public final MaterialButton buttonActive;

  @NonNull
  public final MaterialButton buttonDone;

  /**
   * A Material toggle group, kept separately from the buttons so callers can listen for
   * checked-state changes on it.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  /**
   * AutoCompleteTextView inputs, exposed so callers can attach adapters and read the entered text.
   */
  @NonNull
  public final AutoCompleteTextView cityInput;

  @NonNull
  public final AutoCompleteTextView stateInput;

  @NonNull
  public final AutoCompleteTextView categoryInput;

  @NonNull
  public final AutoCompleteTextView sortInput;

  @NonNull
  public final AutoCompleteTextView radiusInput;

  @NonNull
  public final AutoCompleteTextView typeInput;

  @NonNull
  public final AutoCompleteTextView statusInput;

  /**
   * Plain edit texts; no input handling is attached here.
   */
  @NonNull
  public final TextInputEditText minPriceInput;

  @NonNull
  public final TextInputEditText maxPriceInput;

  /**
   * Three input layouts are kept as fields so callers can reach their hints or errors.
   */
  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout categoryLayout;

  @NonNull
  public final TextInputLayout priceLayout;

  @NonNull
  public final LinearLayout chipContainer;

  /**
   * Three ConstraintLayout sections, exposed so callers can change them as whole blocks.
   */
  @NonNull
  public final ConstraintLayout sectionA;

  @NonNull
  public final ConstraintLayout sectionB;

  @NonNull
  public final ConstraintLayout sectionC;

  /**
   * The seek bar and radiusValue are separate fields; nothing here links the bar's progress to the
   * label.
   */
  @NonNull
  public final SeekBar radiusBar;

  @NonNull
  public final TextView radiusValue;

  /**
   * Parameters are positional: the subclass passes its bindings array in exactly this order.
   * Adding, removing or moving a parameter needs the same change in the subclass call, or views
   * land in the wrong fields or fail their casts.
   */
  protected NearbyFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton buttonAll, MaterialButton buttonOpen,
      MaterialButton buttonClosed, MaterialButton buttonPending, MaterialButton buttonActive,
      MaterialButton buttonDone, MaterialButtonToggleGroup toggleGroup,
      AutoCompleteTextView optionInput, AutoCompleteTextView cityInput,
      AutoCompleteTextView stateInput, AutoCompleteTextView categoryInput,
      AutoCompleteTextView sortInput, AutoCompleteTextView radiusInput,
      AutoCompleteTextView typeInput, AutoCompleteTextView statusInput,
      TextInputEditText minPriceInput, TextInputEditText maxPriceInput,
      TextInputLayout optionInputLayout, TextInputLayout cityInputLayout,
      TextInputLayout statusLayout, TextInputLayout rateLayout, TextInputLayout cityLayout,
      TextInputLayout stateLayout, TextInputLayout billLayout, TextInputLayout categoryLayout,
      TextInputLayout sortLayout, TextInputLayout priceLayout, LinearLayout chipContainer,
      ConstraintLayout sectionA, ConstraintLayout sectionB, ConstraintLayout sectionC,
      SeekBar radiusBar, TextView headerLabel, TextView radiusValue, TextView titleText) {
    // The subclass passes 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAll = buttonAll;
    this.buttonOpen = buttonOpen;
    this.buttonClosed = buttonClosed;
    this.buttonPending = buttonPending;
    this.buttonActive = buttonActive;
    this.buttonDone = buttonDone;
    this.toggleGroup = toggleGroup;
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.categoryInput = categoryInput;
    this.sortInput = sortInput;
    this.radiusInput = radiusInput;
    this.typeInput = typeInput;
    this.statusInput = statusInput;
    this.minPriceInput = minPriceInput;
    this.maxPriceInput = maxPriceInput;
    this.cityLayout = cityLayout;
    this.categoryLayout = categoryLayout;
    this.priceLayout = priceLayout;
    this.chipContainer = chipContainer;
    this.sectionA = sectionA;
    this.sectionB = sectionB;
    this.sectionC = sectionC;
    this.radiusBar = radiusBar;
    this.radiusValue = radiusValue;
  }
}
