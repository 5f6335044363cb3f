/*
 * Concrete binding for the job form layout. It collects the LinearLayout root and twenty-four
 * views with ids into a twenty-five-slot array, then passes them by position to
 * JobsFormBaseBinding. The static viewIds table fixes the slot each view id occupies, and the
 * private constructor reads those same slots, so the two must change together. With no variables
 * or observed fields, the rebind cycle only sets and clears one dirty bit.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.jobs.JobViewIds;

public class JobsFormBinding extends JobsFormBaseBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each slot from 1 to 24 is used exactly once. Adding a view means giving it slot 25, raising
     * the count in the public constructor to 26 and reading bindings[25] in the private
     * constructor.
     */
    @Nullable private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(JobViewIds.helperText, 1);
        viewIds.put(JobViewIds.locationRow, 2);
        viewIds.put(JobViewIds.loadingBar, 3);
        viewIds.put(JobViewIds.timeRow, 4);
        viewIds.put(JobViewIds.errorText, 5);
        viewIds.put(JobViewIds.scrollView, 6);
        viewIds.put(JobViewIds.descriptionLayout, 7);
        viewIds.put(JobViewIds.titleEdit, 8);
        viewIds.put(JobViewIds.noteLayout, 9);
        viewIds.put(JobViewIds.typeInput, 10);
        viewIds.put(JobViewIds.titleLayout, 11);
        viewIds.put(JobViewIds.statusInput, 12);
        viewIds.put(JobViewIds.ownerLayout, 13);
        viewIds.put(JobViewIds.locationInput, 14);
        viewIds.put(JobViewIds.amountLayout, 15);
        viewIds.put(JobViewIds.categoryInput, 16);
        viewIds.put(JobViewIds.dateRow, 17);
        viewIds.put(JobViewIds.deleteButton, 18);
        viewIds.put(JobViewIds.saveButton, 19);
        viewIds.put(JobViewIds.categoryLayout, 20);
        viewIds.put(JobViewIds.descriptionEdit, 21);
        viewIds.put(JobViewIds.tagGroup, 22);
        viewIds.put(JobViewIds.cancelButton, 23);
        viewIds.put(JobViewIds.submitButton, 24);
    }
    // views
    @NonNull private final LinearLayout rootLayout;

    public JobsFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: bindings[0] is the root and bindings[1] to bindings[24] follow viewIds, so
        // saveButton is read from bindings[19].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewIds));
    }
    private JobsFormBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's parameter list, not slot order. For instance,
        // slot 6, the ScrollView, is the first view argument, and slot 1, helperText, is the last.
        super(bindingComponent, root, 0
            , (ScrollView) bindings[6]
            , (MaterialButton) bindings[19]
            , (MaterialButton) bindings[23]
            , (MaterialButton) bindings[18]
            , (ChipGroup) bindings[22]
            , (AutoCompleteTextView) bindings[16]
            , (AutoCompleteTextView) bindings[10]
            , (AutoCompleteTextView) bindings[14]
            , (AutoCompleteTextView) bindings[12]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[21]
            , (TextInputLayout) bindings[20]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[7]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (ProgressBar) bindings[3]
            , (MaterialButton) bindings[24]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Slot 0 holds the LinearLayout root. Its tag is cleared after mapping, and setRootTag
        // links this binding to root for later lookup.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Lowers the all-ones start value of dirtyFlags to 0x1 and schedules the first pass.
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
        // No variable exists, so every id is rejected with false and the value is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass binds nothing and only clears the flag, so hasPendingBindings stays false until
        // the next invalidateAll.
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
