/*
 * Concrete form-row binding. The id table places the label, two input layouts with their inputs,
 * and the button into slots 1 to 6 of a seven-slot array, with the root layout at slot 0. The
 * constructor hands them to the base class and marks a full rebind. Nothing is bound, so
 * executeBindings only clears the single dirty bit.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.estimate_invoice_common.ViewIds;

public class FormFieldsRowBinding extends FormFieldsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each input follows its layout: first layout at slot 2 and first input at 3, second
        // layout at 4 and second input at 5.
        sViewsWithIds.put(ViewIds.label_text, 1);
        sViewsWithIds.put(ViewIds.first_input_layout, 2);
        sViewsWithIds.put(ViewIds.first_input, 3);
        sViewsWithIds.put(ViewIds.second_input_layout, 4);
        sViewsWithIds.put(ViewIds.second_input, 5);
        sViewsWithIds.put(ViewIds.form_button, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public FormFieldsRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FormFieldsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With this order, slot 3 becomes firstInput, slot 5 becomes secondInput and slot 4, the
        // second input layout, becomes the base's inputLayout field.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[6]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag the root was found by once it is kept in mRootLayout.
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, so any invalidation marks the whole row as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the mask; no views are written.
            mDirtyFlags = 0;
        }
    }
}
