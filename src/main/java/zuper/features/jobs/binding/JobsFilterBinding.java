/*
 * Concrete binding for the filter layout. It maps the root and six views with ids into a
 * seven-slot array and hands them to JobsFilterBaseBinding. The layout has no variables or
 * observed fields, so the rebind cycle only manages one dirty bit: invalidateAll sets it and
 * requests a pass, executeBindings clears it, and hasPendingBindings reports it.
 */
package zuper.features.jobs.binding;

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
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.jobs.JobViewIds;

public class JobsFilterBinding extends JobsFilterBaseBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Uses slots 1 to 6. Slot 0 is the ConstraintLayout root, which makes the seven slots passed
     * to mapBindings.
     */
    @Nullable private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(JobViewIds.resultText, 1);
        viewIds.put(JobViewIds.minPriceLayout, 2);
        viewIds.put(JobViewIds.minPriceInput, 3);
        viewIds.put(JobViewIds.maxPriceLayout, 4);
        viewIds.put(JobViewIds.maxPriceInput, 5);
        viewIds.put(JobViewIds.applyButton, 6);
    }
    // views
    @NonNull private final ConstraintLayout rootLayout;

    public JobsFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: for example, applyButton is stored in bindings[6] and passed as the first
        // view argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private JobsFilterBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[6]
            , (AutoCompleteTextView) bindings[3]
            , (AutoCompleteTextView) bindings[5]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[1]
            );
        // After mapping, the root's tag is cleared. setRootTag then records this binding on root
        // so it can be looked up later.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the flags drop from all ones to 0x1 and the
        // first pass is requested.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
        }

    // no observed fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, which tells a caller using the generic setVariable that
        // nothing was stored.
        return false;
    }

    /**
     * No view takes a value, so the pass only clears the flag and hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
