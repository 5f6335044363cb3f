/*
 * Locates the views of a form with a title, two text-field layouts with dropdown inputs, and an
 * action button, and hands them to ActionFormBaseBinding. No data is bound: executeBindings only
 * clears the dirty flag, so the binding just holds view references. Slot 0 is the ConstraintLayout
 * root and slots 1 to 6 are found by view ID.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zuper.features.customers.CustomerViewIds;

public class CustomerSortBindingImpl extends ActionFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes the private constructor casts. The argument order
     * given to super differs from slot order: for example, the button is slot 6 but the first view
     * argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(CustomerViewIds.formTitleText, 1);
        sViewsWithIds.put(CustomerViewIds.firstFieldLayout, 2);
        sViewsWithIds.put(CustomerViewIds.firstFieldInput, 3);
        sViewsWithIds.put(CustomerViewIds.secondFieldLayout, 4);
        sViewsWithIds.put(CustomerViewIds.secondFieldInput, 5);
        sViewsWithIds.put(CustomerViewIds.formActionButton, 6);
    }
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every bit starts set, so hasPendingBindings reports true until the first pass. invalidateAll
     * then sets the value to 1.
     */
    private long dirtyFlags = -1L;

    public CustomerSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private CustomerSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (android.widget.AutoCompleteTextView) bindings[3]
                , (android.widget.AutoCompleteTextView) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        // The root is not among the views passed to the base class, so this class keeps its own
        // reference and clears its tag.
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
