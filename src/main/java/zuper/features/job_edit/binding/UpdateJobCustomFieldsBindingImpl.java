/*
 * Concrete binding for the custom-fields layout, with six slots: the root container, the list, the
 * empty text, an included layout_states binding and two id'd views. setResource stores the
 * Resource, sets dirty bit 0x2 and requests a rebind. executeBindings then pushes the resource
 * into the included state binding and updates the visibility of the list and empty text, after
 * which it runs the included binding's own pending work.
 */
package zuper.features.job_edit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import zuper.features.job_edit.BindingVariables;
import zuper.features.job_edit.ViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class UpdateJobCustomFieldsBindingImpl extends UpdateJobCustomFieldsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The include declared under slot 0, the root container, is placed in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                6);
        sIncludes.setIncludes(0, new String[] {"layout_states"},
                new int[] {3},
                new int[] {CoreLayoutIds.layout_states});
        sViewsWithIds = new SparseIntArray();
        // Only slots 4 and 5 are located by view id. Slots 1 and 2, the list and empty text, have
        // their tags cleared in the constructor after mapping.
        sViewsWithIds.put(ViewIds.scrollView, 4);
        sViewsWithIds.put(ViewIds.rootLayout, 5);
    }
    private long dirtyFlags = -1L;
    // views
    private final RelativeLayout contentContainer;

    public UpdateJobCustomFieldsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UpdateJobCustomFieldsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (zuper.libraries.core.bindings.ScreenStateBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Registers statesInclude as a child of this binding, so its rebinds are coordinated from
        // here.
        setContainedBinding(statesInclude);
        this.contentContainer = (android.widget.RelativeLayout) bindings[0];
        this.contentContainer.setTag(null);
        this.customFieldsList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized (this) {
            // Bit 0x2 marks the resource as changed, and bit 0x4 comes from invalidateAll.
            // executeBindings tests the mask 0x6, so either bit triggers an update.
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners on the resource variable id so that observers of this binding see the
        // change.
        notifyPropertyChanged(BindingVariables.resourceVariableId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setResource call arriving after
            // this point keeps its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        zuper.libraries.data.resource2.Resource resource = this.resource;

        // After setResource the flags are 0x2, and 0x2 & 0x6 = 2, so the views update. After
        // invalidateAll the flags are 0x4, and 0x4 & 0x6 = 4, so they update as well.
        if ((dirtyFlags & 0x6L) != 0) {
            statesInclude.setState(resource);
            Status2 status = Status2.SUCCESS;
            BindingUtils.setVisibilityForStatus(this.customFieldsList, status, resource);
            BindingUtils.setVisibilityForStatus(this.emptyText, status, resource);
        }
        // The included binding's pending work runs on every pass, even when this binding's own
        // flags skipped the update above.
        ViewDataBinding.executeBindingsOn(this.statesInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending when the included state binding still has unexecuted work.
        if (statesInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier 0x2 bit with 0x4, which still falls inside the 0x6 mask
            // checked in executeBindings.
            dirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both are rebound on the next pass.
        statesInclude.invalidateAll();
        requestRebind();
    }
}
