/*
 * Maps a dropdown form held in a ConstraintLayout, with a title, two text-input layouts, two
 * dropdown fields and a save button, into the fields of EstimateDropdownBinding. Construction maps
 * the views once and marks the binding dirty; with no data variables, each later pass only clears
 * that mark.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import zuper.features.estimate.ResourceIds;

public class EstimateDropdownBindingImpl extends EstimateDropdownBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the six views with ids; slot 0 is the root, which is why mapBindings is
     * asked for seven entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.dropdownTitle, 1);
        sViewsWithIds.put(ResourceIds.dropdownUnitLayout, 2);
        sViewsWithIds.put(ResourceIds.dropdownTypeField, 3);
        sViewsWithIds.put(ResourceIds.dropdownPriceLayout, 4);
        sViewsWithIds.put(ResourceIds.dropdownUnitField, 5);
        sViewsWithIds.put(ResourceIds.dropdownSaveButton, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;



    public EstimateDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EstimateDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries follow the superclass parameter order: button at 6, type field at 3, unit field
        // at 5, unit layout at 2, price layout at 4 and title at 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variable is bound, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Uses a single flag bit, and hasPendingBindings() stays true until executeBindings() runs.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


}
