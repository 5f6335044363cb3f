/*
 * Concrete binding for the job address layout. A static table maps each view id to a slot in the
 * array that mapBindings fills from the inflated view tree, and the constructor casts each slot to
 * its view type and passes it to the superclass. Because the binding has no variables,
 * executeBindings only clears the dirty flag, while invalidateAll sets it and schedules a rebind.
 */
package zuper.features.job_edit.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import zuper.features.job_edit.ViewIds;

public class JobEditAddressBindingImpl extends JobEditAddressBinding {

    /**
     * Null because this layout has no include entries whose bindings need creating.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 22 come from this table, and
     * slot 0 holds the root coordinator.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.subtitleTextAlt, 2);
        sViewsWithIds.put(ViewIds.titleText, 3);
        sViewsWithIds.put(ViewIds.cardAlt, 4);
        sViewsWithIds.put(ViewIds.contentContainer, 5);
        sViewsWithIds.put(ViewIds.frameLayout, 6);
        sViewsWithIds.put(ViewIds.imageView, 7);
        sViewsWithIds.put(ViewIds.suburbLayout, 8);
        sViewsWithIds.put(ViewIds.longitudeLayout, 9);
        sViewsWithIds.put(ViewIds.latitudeLayout, 10);
        sViewsWithIds.put(ViewIds.unitLayout, 11);
        sViewsWithIds.put(ViewIds.notesLayout, 12);
        sViewsWithIds.put(ViewIds.titleTextAlt, 13);
        sViewsWithIds.put(ViewIds.subtitleText, 14);
        sViewsWithIds.put(ViewIds.primarySwitch, 15);
        sViewsWithIds.put(ViewIds.addressCard, 16);
        sViewsWithIds.put(ViewIds.postcodeLayout, 17);
        sViewsWithIds.put(ViewIds.cityLayout, 18);
        sViewsWithIds.put(ViewIds.streetLayout, 19);
        sViewsWithIds.put(ViewIds.stateLayout, 20);
        sViewsWithIds.put(ViewIds.countryLayout, 21);
        sViewsWithIds.put(ViewIds.saveButton, 22);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it to 0x1.
     */
    private long dirtyFlags = -1L;
    // views
    private final CoordinatorLayout rootCoordinator;

    public JobEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 slots means the root in slot 0 plus the 22 id entries in slots 1 to 22. Adding a view
        // to the table requires raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private JobEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, saveButton
        // from slot 22 is passed first and streetLayout from slot 19 second. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.ImageView) bindings[7]
            );
        this.rootCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root coordinator's tag is cleared once mapping has found it, and setRootTag then
        // associates this binding with root.
        this.rootCoordinator.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true after the constructor or invalidateAll until executeBindings has run.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
