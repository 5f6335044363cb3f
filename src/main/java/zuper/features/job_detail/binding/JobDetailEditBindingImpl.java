/*
 * Finds the views of the edit layout, whose root is a ConstraintLayout, and passes them to
 * JobDetailEditBinding. Nothing is bound to variables. The single dirty bit is set by
 * invalidateAll during construction, reported by hasPendingBindings, and cleared by
 * executeBindings without any view being written.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class JobDetailEditBindingImpl extends JobDetailEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 1 to 7 are each tied to one view id. The root ConstraintLayout sits in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.toolbar_title, 1);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.due_date_layout, 2);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.description_input, 3);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.start_date_layout, 4);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.assignee_input, 5);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.cancel_button, 6);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.submit_button, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public JobDetailEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private JobDetailEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // saveButton comes from slot 7 (submit_button) and cancelButton from slot 6
        // (cancel_button). The final TextView is slot 1 (toolbar_title).
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[7]
            , (AutoCompleteTextView) bindings[5]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flag becomes exactly 0x1 and the first frame
        // runs executeBindings once.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound variables this is the entire pass, and hasPendingBindings returns
            // false afterwards.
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
            // 0x1 is the only mapped bit, so this restores the same state as just after
            // construction.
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
