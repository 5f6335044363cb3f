/*
 * Finds the filter screen's views and hands them to NearbyFilterBinding, without binding any data.
 * A static table sends each view id to a slot in a 37-entry array that mapBindings fills, with
 * slot 0 as the root ConstraintLayout. The private constructor casts each slot to the type the
 * superclass parameter expects. The dirty-flag methods only record whether invalidateAll has run
 * since the last pass, and that pass has nothing to write, so it just clears the flag.
 */
package zuper.features.nearby.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import zuper.features.nearby.NearbyViewIds;

public class NearbyFilterBindingImpl extends NearbyFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids map one-to-one to slots 1 to 36, and slot 0 holds the root. A new view with an id needs
    // a new slot here, a larger count in the mapBindings call and a matching constructor argument.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(NearbyViewIds.title_text, 1);
    sViewsWithIds.put(NearbyViewIds.header_label, 2);
    sViewsWithIds.put(NearbyViewIds.toggle_group, 3);
    sViewsWithIds.put(NearbyViewIds.button_all, 4);
    sViewsWithIds.put(NearbyViewIds.button_pending, 5);
    sViewsWithIds.put(NearbyViewIds.button_active, 6);
    sViewsWithIds.put(NearbyViewIds.radius_value, 7);
    sViewsWithIds.put(NearbyViewIds.radius_bar, 8);
    sViewsWithIds.put(NearbyViewIds.section_a, 9);
    sViewsWithIds.put(NearbyViewIds.city_input_layout, 10);
    sViewsWithIds.put(NearbyViewIds.city_input, 11);
    sViewsWithIds.put(NearbyViewIds.option_input_layout, 12);
    sViewsWithIds.put(NearbyViewIds.option_input, 13);
    sViewsWithIds.put(NearbyViewIds.status_layout, 14);
    sViewsWithIds.put(NearbyViewIds.state_input, 15);
    sViewsWithIds.put(NearbyViewIds.city_layout, 16);
    sViewsWithIds.put(NearbyViewIds.min_price_input, 17);
    sViewsWithIds.put(NearbyViewIds.price_layout, 18);
    sViewsWithIds.put(NearbyViewIds.max_price_input, 19);
    sViewsWithIds.put(NearbyViewIds.section_b, 20);
    sViewsWithIds.put(NearbyViewIds.state_layout, 21);
    sViewsWithIds.put(NearbyViewIds.sort_input, 22);
    sViewsWithIds.put(NearbyViewIds.category_layout, 23);
    sViewsWithIds.put(NearbyViewIds.type_input, 24);
    sViewsWithIds.put(NearbyViewIds.bill_layout, 25);
    sViewsWithIds.put(NearbyViewIds.radius_input, 26);
    sViewsWithIds.put(NearbyViewIds.rate_layout, 27);
    sViewsWithIds.put(NearbyViewIds.category_input, 28);
    sViewsWithIds.put(NearbyViewIds.chip_container, 29);
    sViewsWithIds.put(NearbyViewIds.button_done, 30);
    sViewsWithIds.put(NearbyViewIds.button_open, 31);
    sViewsWithIds.put(NearbyViewIds.section_c, 32);
    sViewsWithIds.put(NearbyViewIds.sort_layout, 33);
    sViewsWithIds.put(NearbyViewIds.status_input, 34);
    sViewsWithIds.put(NearbyViewIds.barrier, 35);
    sViewsWithIds.put(NearbyViewIds.button_closed, 36);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Override
  protected void executeBindings() {
    // There are no variables to read, so a pass only resets the flag. It uses the same lock as
    // hasPendingBindings and invalidateAll.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction until the first pass, because the flag starts at -1 and
    // invalidateAll then sets it to 1.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value works here; only zero versus nonzero is ever tested.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  // dirty flag
  private  long dirtyFlags = -1;

  public NearbyFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
    // 37 is the highest slot, 36, plus one; a smaller count would leave later slots outside the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  private NearbyFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must follow the superclass parameter list. For example, slot 35 goes to the
    // first parameter, the Barrier, and slot 4 goes to buttonAll. Each cast throws
    // ClassCastException if the layout puts a different view type under that id.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[35]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[31]
        , (com.google.android.material.button.MaterialButton) bindings[36]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[30]
        , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
        , (android.widget.AutoCompleteTextView) bindings[13]
        , (android.widget.AutoCompleteTextView) bindings[11]
        , (android.widget.AutoCompleteTextView) bindings[15]
        , (android.widget.AutoCompleteTextView) bindings[28]
        , (android.widget.AutoCompleteTextView) bindings[22]
        , (android.widget.AutoCompleteTextView) bindings[26]
        , (android.widget.AutoCompleteTextView) bindings[24]
        , (android.widget.AutoCompleteTextView) bindings[34]
        , (com.google.android.material.textfield.TextInputEditText) bindings[17]
        , (com.google.android.material.textfield.TextInputEditText) bindings[19]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[27]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (com.google.android.material.textfield.TextInputLayout) bindings[21]
        , (com.google.android.material.textfield.TextInputLayout) bindings[25]
        , (com.google.android.material.textfield.TextInputLayout) bindings[23]
        , (com.google.android.material.textfield.TextInputLayout) bindings[33]
        , (com.google.android.material.textfield.TextInputLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[29]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (android.widget.SeekBar) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0, the root, matches no superclass view parameter and so is kept in its own field.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that let mapBindings identify the root.
    this.mboundView0.setTag(null);
    // Associates this binding with the root view so the binding can later be looked up from the
    // view.
    setRootTag(root);
    // Sets the flag to 1 and requests a pass, so hasPendingBindings stays true until that pass
    // runs.
    invalidateAll();
  }
}
