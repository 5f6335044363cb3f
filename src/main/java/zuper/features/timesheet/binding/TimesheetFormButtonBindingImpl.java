/*
 * Binds the form-button layout, which has no variables. The public constructor maps nine slots,
 * and the private one passes slots 1 to 8 to the superclass. executeBindings only clears the dirty
 * flag.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TimesheetFormButtonBindingImpl extends TimesheetFormButtonBinding {

    /**
     * The layout has no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 8; slot 0 is the root ConstraintLayout, found through its layout
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.nameText, 1);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.descriptionText, 2);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.errorText, 3);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.dueDateLayout, 4);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.descriptionInput, 5);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.inputLayout, 6);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.nameInput, 7);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.submitButton, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The initial -1 keeps the binding pending until the first executeBindings; invalidateAll then
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public TimesheetFormButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TimesheetFormButtonBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            @NonNull
                    Object[] bindings
    ) {
        // Trace: the view with id errorText is placed in slot 3, passed here as the dueDateText
        // argument, and the superclass stores it in errorText. localFieldCount is 0 because
        // nothing is observed.
        super(bindingComponent, root, 0,
                (com.google.android.material.button.MaterialButton) bindings[8],
                (com.google.android.material.textfield.TextInputEditText) bindings[7],
                (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (com.google.android.material.textfield.TextInputLayout) bindings[6],
                (com.google.android.material.textfield.TextInputLayout) bindings[4],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction until a pass runs, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
