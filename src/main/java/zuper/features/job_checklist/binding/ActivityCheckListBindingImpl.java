/*
 * Concrete binding for the check-list activity. It maps the inflated views into an 8-slot array
 * and hands them to the base fields, and on each pass it pushes dataModel into the included states
 * layout and sets the recycler's visibility against Status2.SUCCESS. dirtyFlags records pending
 * work: invalidateAll sets it and requests a rebind, executeBindings consumes it, and
 * hasPendingBindings reports it together with the included binding's state.
 */
package zuper.features.job_checklist.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class ActivityCheckListBindingImpl extends ActivityCheckListBinding {
    /**
     * Starts with every bit set, so the first executeBindings pass finds dirty bits even before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1;
    /**
     * Eight slots: 0 is the root RelativeLayout, 1 the recycler, 2 the included states layout, and
     * 3 to 7 the views listed in VIEWS_WITH_IDS.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final RelativeLayout relativeRoot;

    public ActivityCheckListBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityCheckListBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slots are cast by index to fixed types, so the include table and VIEWS_WITH_IDS must
        // place each view in the slot cast here, or a ClassCastException follows.
        super(component, root, 1, (LinearLayout) bindings[5], (NestedScrollView) bindings[3], (ConstraintLayout) bindings[4], (ScreenStateBinding) bindings[2], (RecyclerView) bindings[1], (MaterialButton) bindings[6], (MaterialButton) bindings[7]);
        // Registers statesLayout with this binding as its containing binding.
        setContainedBinding(this.statesLayout);
        this.relativeRoot = (RelativeLayout) bindings[0];
        // Tags on the root and recycler are cleared after mapping; setRootTag then stores this
        // binding on root so it can be looked up from the view.
        this.relativeRoot.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The include sits in slot 2 under root group 0, using the layout_states layout id from
        // the core module.
        INCLUDES.setIncludes(0, new String[]{"layout_states"}, new int[]{2}, new int[]{zuper.libraries.core.CoreLayoutIds.layout_states});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(zuper.features.job_checklist.ChecklistViewIds.SCROLL_VIEW, 3);
        VIEWS_WITH_IDS.put(zuper.features.job_checklist.ChecklistViewIds.ROOT_LAYOUT, 4);
        VIEWS_WITH_IDS.put(zuper.features.job_checklist.ChecklistViewIds.CONTAINER, 5);
        VIEWS_WITH_IDS.put(zuper.features.job_checklist.ChecklistViewIds.PRIMARY_BUTTON, 6);
        VIEWS_WITH_IDS.put(zuper.features.job_checklist.ChecklistViewIds.SECONDARY_BUTTON, 7);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Resource dataModel;
        // Flags are copied and reset under the lock, so an invalidation that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        dataModel = this.dataModel;
        // Mask 6 tests bits 2 and 4. After invalidateAll the flags are 4, and 4 & 6 = 4, so the
        // states view and the recycler visibility are rebound.
        if((dirtyFlags & 6) != 0) {
            this.statesLayout.setState(dataModel);
            // Visibility comes from comparing dataModel's status with SUCCESS, and dataModel is
            // passed as it is, even when null.
            BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, dataModel);
        }
        // Runs the included binding on every pass, even when this binding's own bits were clear.
        ViewDataBinding.executeBindingsOn(this.statesLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first; otherwise pending work in the included
        // layout also counts.
        return this.statesLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them, leaving only bit 4 set before the
            // rebind request.
            this.dirtyFlags = 4;
        }
        this.statesLayout.invalidateAll();
        requestRebind();
    }
}
