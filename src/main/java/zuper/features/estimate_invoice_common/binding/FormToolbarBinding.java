package zuper.features.estimate_invoice_common.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.estimate_invoice_common.LayoutIds;

/**
 * Base for the form layout with a toolbar, name, amount and note inputs, and a submit button.
 */
public abstract class FormToolbarBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final TextInputEditText noteInput;
    @NonNull
    public final MaterialToolbar toolbar;

    protected FormToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton submitButton
        , TextInputEditText nameInput
        , TextInputEditText amountInput
        , TextInputEditText noteInput
        , TextInputLayout nameInputLayout
        , TextInputLayout amountInputLayout
        , TextInputLayout noteInputLayout
        , MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.amountInput = amountInput;
        this.noteInput = noteInput;
        this.toolbar = toolbar;
    }
    @NonNull
    public static FormToolbarBinding bind(@NonNull View root) {
        // Uses the app-wide default binding component, if one has been set.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FormToolbarBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // Binds an existing view against LayoutIds.layout_form. The result is cast to this type,
        // so root must come from that layout.
        return (FormToolbarBinding)bind(bindingComponent, root, LayoutIds.layout_form);
    }
}
