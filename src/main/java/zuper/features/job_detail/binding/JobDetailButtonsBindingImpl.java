/*
 * Finds the views of the two-input layout, whose root is a ConstraintLayout, and hands them to
 * JobDetailButtonsBinding. No variables are bound, so the dirty flag only tracks whether the first
 * pass has run. The constructor sets it through invalidateAll, and executeBindings clears it
 * without touching any view.
 */
package zuper.features.job_detail.binding;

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

public class JobDetailButtonsBindingImpl extends JobDetailButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Every child slot, 1 to 8, is found by id. Slot 0 is the root ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.dialog_title, 1);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.message_text, 2);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.first_layout, 3);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.first_input, 4);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.second_layout, 5);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.second_input, 6);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.cancel_button, 7);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.submit_button, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public JobDetailButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private JobDetailButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. For example, slot 8, registered for
        // submit_button, becomes confirmButton, and slot 2, registered for message_text, ends up
        // in errorText.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[8]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones value with 0x1.
        // hasPendingBindings then reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit in the flag mapping, so a full invalidation and a first pass
            // look the same.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
