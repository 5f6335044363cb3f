/*
 * Holds the views of a customer form layout so code can drive them directly. It declares no
 * binding variables, so its rebinding cycle only clears a flag. The public constructor maps 22
 * slots, and the private one passes 21 of them to CustomerFormBaseBinding in that class's
 * parameter order and keeps the root LinearLayout. invalidateAll sets the single flag bit and
 * requests a rebind, and executeBindings resets it without touching any view.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.customers.CustomerViewIds;

public class CustomerFilterBinding extends CustomerFormBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public CustomerFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 21 all come from the id table in the static block. Slot 0, which has no entry
        // there, is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CustomerFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots line up with the id table below: scrollView is 6, saveButton 20, tagGroup 19, the
        // name, email, phone and address inputs 14, 8, 18 and 16, cancelButton 21 and errorText 5.
        // Changing the table means changing this call too.
        super(bindingComponent, root, 0, (NestedScrollView) bindings[6], (MaterialButton) bindings[20], (ChipGroup) bindings[19], (AutoCompleteTextView) bindings[10], (AutoCompleteTextView) bindings[12], (TextInputEditText) bindings[14], (TextInputEditText) bindings[8], (TextInputEditText) bindings[18], (TextInputEditText) bindings[16], (TextInputLayout) bindings[17], (TextInputLayout) bindings[9], (TextInputLayout) bindings[11], (TextInputLayout) bindings[13], (TextInputLayout) bindings[7], (TextInputLayout) bindings[15], (LinearLayout) bindings[4], (LinearLayout) bindings[2], (ProgressBar) bindings[3], (MaterialButton) bindings[21], (TextView) bindings[5], (TextView) bindings[1]);
        // Replaced right away by invalidateAll.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once it has been captured, and setRootTag then links the root
        // to this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags is all a pass does.
        // hasPendingBindings then stays false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending. Only one bit is used because there are
            // no variables.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        // Slot numbers here must stay in step with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CustomerViewIds.formHeaderText, 1);
        sViewsWithIds.put(CustomerViewIds.tagsContainer, 2);
        sViewsWithIds.put(CustomerViewIds.formProgress, 3);
        sViewsWithIds.put(CustomerViewIds.contactsContainer, 4);
        sViewsWithIds.put(CustomerViewIds.errorText, 5);
        sViewsWithIds.put(CustomerViewIds.formScrollView, 6);
        sViewsWithIds.put(CustomerViewIds.emailInputLayout, 7);
        sViewsWithIds.put(CustomerViewIds.emailInput, 8);
        sViewsWithIds.put(CustomerViewIds.categoryInputLayout, 9);
        sViewsWithIds.put(CustomerViewIds.categoryInput, 10);
        sViewsWithIds.put(CustomerViewIds.typeInputLayout, 11);
        sViewsWithIds.put(CustomerViewIds.typeInput, 12);
        sViewsWithIds.put(CustomerViewIds.nameInputLayout, 13);
        sViewsWithIds.put(CustomerViewIds.nameInput, 14);
        sViewsWithIds.put(CustomerViewIds.phoneInputLayout, 15);
        sViewsWithIds.put(CustomerViewIds.addressInput, 16);
        sViewsWithIds.put(CustomerViewIds.extraInputLayout, 17);
        sViewsWithIds.put(CustomerViewIds.phoneInput, 18);
        sViewsWithIds.put(CustomerViewIds.tagChipGroup, 19);
        sViewsWithIds.put(CustomerViewIds.saveButton, 20);
        sViewsWithIds.put(CustomerViewIds.cancelButton, 21);
    }
}
