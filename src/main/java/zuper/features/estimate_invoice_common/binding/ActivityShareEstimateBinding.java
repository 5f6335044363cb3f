/*
 * Base binding of the share-estimate form: a submit button, three text inputs and a toolbar,
 * stored from the views a subclass passes to the constructor. Both bind overloads look the binding
 * up for a root already inflated from layout_form and cast it to this type, so the root must come
 * from that layout.
 */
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

public abstract class ActivityShareEstimateBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextInputEditText editBody;
    @NonNull
    public final TextInputEditText editEmail;
    @NonNull
    public final TextInputEditText editSubject;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The inputs are taken by position: the first becomes editBody, the second editEmail and the
     * third editSubject; the three input layouts are accepted but not kept.
     */
    protected ActivityShareEstimateBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        this.editBody = nameInput;
        this.editEmail = amountInput;
        this.editSubject = noteInput;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityShareEstimateBinding bind(@NonNull View root) {
        // Delegates with the app-wide default component that DataBindingUtil holds.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShareEstimateBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (ActivityShareEstimateBinding)bind(bindingComponent, root, LayoutIds.layout_form);
    }
}
