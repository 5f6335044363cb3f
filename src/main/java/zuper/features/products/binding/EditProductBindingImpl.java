/*
 * Binds the product edit form layout: a title, two text inputs, each with its wrapping input
 * layout, and two buttons, all handed to ProductFormBinding as typed references. The public
 * constructor has mapBindings walk the inflated view tree into an eight-slot array, and the
 * private constructor casts each slot into the matching superclass parameter. No variables are
 * bound, so executeBindings only clears dirtyFlags, which invalidateAll and hasPendingBindings
 * share under the instance lock.
 */
package zuper.features.products.binding;

import android.view.View;

import zuper.features.products.ProductIds;

public class EditProductBindingImpl extends ProductFormBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
     * slots 1 to 7, and each index must match the cast at that position in the private
     * constructor.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(ProductIds.formTitle, 1);
        VIEWS_WITH_IDS.put(ProductIds.firstInputLayout, 2);
        VIEWS_WITH_IDS.put(ProductIds.firstInput, 3);
        VIEWS_WITH_IDS.put(ProductIds.secondInputLayout, 4);
        VIEWS_WITH_IDS.put(ProductIds.secondInput, 5);
        VIEWS_WITH_IDS.put(ProductIds.firstButton, 6);
        VIEWS_WITH_IDS.put(ProductIds.secondButton, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings run.
     */
    private long dirtyFlags = -1;

    public EditProductBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


    private EditProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A layout view whose type differs from the cast at its index throws ClassCastException
        // here.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[6],
                (com.google.android.material.button.MaterialButton) bindings[7], (com.google.android.material.textfield.TextInputEditText) bindings[3],
                (com.google.android.material.textfield.TextInputEditText) bindings[5], (com.google.android.material.textfield.TextInputLayout) bindings[2],
                (com.google.android.material.textfield.TextInputLayout) bindings[4], (android.widget.TextView) bindings[1]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the first scheduled pass finds the binding attached to its
        // root.
        invalidateAll();
    }

}
