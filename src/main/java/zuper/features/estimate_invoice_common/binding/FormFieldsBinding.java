/*
 * Abstract binding base for a form row with two text inputs, input layouts, a label and a button.
 * The constructor takes six views, and the button, both inputs and one input layout are exposed as
 * public final fields for callers to read and write directly.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormFieldsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * A subclass must pass views in this parameter order. The fifth argument, not the fourth,
     * becomes the inputLayout field.
     */
    protected FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , TextInputEditText firstInput
        , TextInputEditText secondInput
        , TextInputLayout firstInputLayout
        , TextInputLayout inputLayout
        , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.inputLayout = inputLayout;
    }

}
