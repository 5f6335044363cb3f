/*
 * Abstract binding base that exposes a form's save button and its two autocomplete inputs as
 * public final fields. Each field is assigned once, from the views a concrete subclass passes to
 * the constructor.
 */
package zuper.features.customers.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActionFormBaseBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final AutoCompleteTextView nameInput;
    public final AutoCompleteTextView typeInput;

    /**
     * Views arrive by position. nameInput and typeInput share a type, so a subclass that passes
     * them in swapped order still compiles.
     */
    protected ActionFormBaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton saveButton, AutoCompleteTextView nameInput, AutoCompleteTextView typeInput, TextInputLayout nameInputLayout, TextInputLayout typeInputLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.typeInput = typeInput;
    }
}
