/*
 * Declares the binding type for a dropdown form, exposing the save button and the type and unit
 * dropdowns as public final fields for the code that drives the screen. An implementation passes
 * the mapped views up through the constructor.
 */
package zuper.features.estimate.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EstimateDropdownBinding extends ViewDataBinding {

    public final AutoCompleteTextView typeDropdown;

    public final MaterialButton saveButton;

    public final AutoCompleteTextView unitDropdown;

    /**
     * The parameter order here is the order an implementation must follow when it passes views up;
     * the three fields are assigned after the superclass is set up with the root and local field
     * count.
     */
    protected EstimateDropdownBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton saveButton, AutoCompleteTextView typeDropdown, AutoCompleteTextView unitDropdown, TextInputLayout unitLayout, TextInputLayout priceLayout, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.typeDropdown = typeDropdown;
        this.unitDropdown = unitDropdown;
    }

}
