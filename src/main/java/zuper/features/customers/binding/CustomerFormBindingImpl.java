/*
 * Binds the location-and-address form layout. mapBindings walks the root into 34 slots using the
 * id table below, and the private constructor casts every slot, 0 through 33, to the type the
 * superclass expects. No variables are bound, so a rebind pass only clears the dirty flag. The
 * chips, text fields and buttons are reached through the superclass's fields.
 */
package zuper.features.customers.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomerFormBindingImpl extends CustomerFormBinding {

    /**
     * Null because the layout has no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each of slots 1 to 33 comes from one id here, and slot 0 is the root. For example, a view
     * with id chipHome lands in slot 17 and is passed to the superclass as a Chip.
     */
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(zuper.features.customers.R.id.container, 1);
        viewIds.put(zuper.features.customers.R.id.layout_map_pin, 2);
        viewIds.put(zuper.features.customers.R.id.text_address, 3);
        viewIds.put(zuper.features.customers.R.id.icon, 4);
        viewIds.put(zuper.features.customers.R.id.layout_pick_location, 5);
        viewIds.put(zuper.features.customers.R.id.avatar, 6);
        viewIds.put(zuper.features.customers.R.id.image_search, 7);
        viewIds.put(zuper.features.customers.R.id.bottom_sheet_location, 8);
        viewIds.put(zuper.features.customers.R.id.progress_bar, 9);
        viewIds.put(zuper.features.customers.R.id.layout_edit_location, 10);
        viewIds.put(zuper.features.customers.R.id.back_button, 11);
        viewIds.put(zuper.features.customers.R.id.text_address_type, 12);
        viewIds.put(zuper.features.customers.R.id.button_confirm_location, 13);
        viewIds.put(zuper.features.customers.R.id.text_skip, 14);
        viewIds.put(zuper.features.customers.R.id.layout_confirm_location, 15);
        viewIds.put(zuper.features.customers.R.id.tag_group, 16);
        viewIds.put(zuper.features.customers.R.id.chipHome, 17);
        viewIds.put(zuper.features.customers.R.id.chipWork, 18);
        viewIds.put(zuper.features.customers.R.id.chipOther, 19);
        viewIds.put(zuper.features.customers.R.id.input_zipcode, 20);
        viewIds.put(zuper.features.customers.R.id.edit_zipcode, 21);
        viewIds.put(zuper.features.customers.R.id.input_state, 22);
        viewIds.put(zuper.features.customers.R.id.edit_state, 23);
        viewIds.put(zuper.features.customers.R.id.input_landmark, 24);
        viewIds.put(zuper.features.customers.R.id.edit_landmark, 25);
        viewIds.put(zuper.features.customers.R.id.input_street, 26);
        viewIds.put(zuper.features.customers.R.id.edit_street, 27);
        viewIds.put(zuper.features.customers.R.id.input_city, 28);
        viewIds.put(zuper.features.customers.R.id.edit_city, 29);
        viewIds.put(zuper.features.customers.R.id.input_tag, 30);
        viewIds.put(zuper.features.customers.R.id.edit_tag, 31);
        viewIds.put(zuper.features.customers.R.id.checkbox_primary_address, 32);
        viewIds.put(zuper.features.customers.R.id.button_add_edit_location, 33);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 1.
     */
    private long dirtyFlags = -1L;

    public CustomerFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 34 is the slot count: the root plus the 33 id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includes, viewIds));
    }

    /**
     * The casts follow the superclass's parameter order, not slot order. Slot 0, the root, is cast
     * to CoordinatorLayout and slot 1 to FrameLayout, so changing either view type in the layout
     * makes construction throw ClassCastException.
     */
    private CustomerFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[8], (com.google.android.material.button.MaterialButton) bindings[33], (com.google.android.material.button.MaterialButton) bindings[13], (com.google.android.material.checkbox.MaterialCheckBox) bindings[32], (com.google.android.material.chip.ChipGroup) bindings[16], (com.google.android.material.chip.Chip) bindings[17], (com.google.android.material.chip.Chip) bindings[19], (com.google.android.material.chip.Chip) bindings[18], (com.google.android.material.textfield.TextInputEditText) bindings[27], (com.google.android.material.textfield.TextInputEditText) bindings[25], (com.google.android.material.textfield.TextInputEditText) bindings[29], (com.google.android.material.textfield.TextInputEditText) bindings[23], (com.google.android.material.textfield.TextInputEditText) bindings[21], (com.google.android.material.textfield.TextInputEditText) bindings[31], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[7], (android.widget.ImageButton) bindings[11], (com.google.android.material.textfield.TextInputLayout) bindings[26], (com.google.android.material.textfield.TextInputLayout) bindings[24], (com.google.android.material.textfield.TextInputLayout) bindings[28], (com.google.android.material.textfield.TextInputLayout) bindings[22], (com.google.android.material.textfield.TextInputLayout) bindings[20], (com.google.android.material.textfield.TextInputLayout) bindings[30], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[15], (android.widget.RelativeLayout) bindings[2], (android.widget.RelativeLayout) bindings[5], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (android.widget.FrameLayout) bindings[1], (android.widget.ProgressBar) bindings[9], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[3], (com.google.android.material.button.MaterialButton) bindings[14]);
        // layoutRoot is read from the superclass here. Its plain tag is cleared before setRootTag
        // links the root to this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound variables there is nothing to push into views, so clearing the flag
            // under the lock is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices, since invalidateAll is the only method here that marks this
            // binding dirty.
            dirtyFlags = 1 << 0;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

}
