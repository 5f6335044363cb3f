package zuper.features.estimate.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the estimate form's views. Each field is final and assigned once from the constructor.
 */
public abstract class EstimateFormBinding extends ViewDataBinding {

    public final AutoCompleteTextView typeDropdown;

    public final TextInputEditText priceInput;

    public final TextInputLayout priceLayout;

    public final AutoCompleteTextView unitDropdown;

    public final TextInputEditText quantityInput;

    public final MaterialButton addButton;

    public final TextInputEditText noteInput;

    public final NestedScrollView scrollView;

    public final LinearLayout container;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final MaterialButton saveButton;

    /**
     * Arguments are positional and ordered differently from the fields. A subclass must pass views
     * in exactly this parameter order, because swapping two views of the same type still compiles
     * but wires the wrong view.
     */
    protected EstimateFormBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView, MaterialButton saveButton, AutoCompleteTextView typeDropdown, AutoCompleteTextView unitDropdown, TextInputEditText quantityInput, TextInputEditText priceInput, TextInputEditText nameInput, TextInputEditText noteInput, TextInputLayout nameLayout, TextInputLayout quantityLayout, TextInputLayout productLayout, TextInputLayout unitLayout, TextInputLayout priceLayout, TextInputLayout taxLayout, LinearLayout container, MaterialButton addButton, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.saveButton = saveButton;
        this.typeDropdown = typeDropdown;
        this.unitDropdown = unitDropdown;
        this.quantityInput = quantityInput;
        this.priceInput = priceInput;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.nameLayout = nameLayout;
        this.priceLayout = priceLayout;
        this.container = container;
        this.addButton = addButton;
    }
}
