/*
 * Abstract data-binding base for the authentication form, exposing two buttons, a text field and
 * its layout as public fields. Callers get an instance through bind, which delegates to
 * ViewDataBinding.bind with the layout ID and casts the result. The subclass AuthFormBindingImpl
 * fills the fields through the protected constructor.
 */
package zuper.features.auth.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.auth.R;

/**
 * Binding base for R.layout.fragment_company_authentication: two MaterialButtons and a text input with its layout.
 */
public abstract class AuthFormBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;

    /**
     * Shorthand for bindWithComponent, using the default DataBindingComponent from
     * DataBindingUtil.
     */
    public static AuthFormBinding bind(View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthFormBinding bindWithComponent(View root, Object component) {
        // The layout ID must be R.layout.fragment_company_authentication for ViewDataBinding to return this type.
        return (AuthFormBinding) ViewDataBinding.bind(component, root, R.layout.fragment_company_authentication);
    }

    /**
     * Only subclasses create instances, and the four views arrive already cast from the slot
     * array.
     */
    protected AuthFormBinding(Object bindingComponent, View root, int localFieldCount,
        MaterialButton primaryButton, MaterialButton secondaryButton, TextInputEditText inputField,
        TextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }
}
