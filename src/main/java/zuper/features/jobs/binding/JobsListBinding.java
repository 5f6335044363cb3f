/*
 * Concrete binding for the jobs list layout. It maps eight slots, one of which is a nested
 * ScreenStateBinding for an included state layout, and it applies the resource variable both to
 * that nested binding and to the RecyclerView. setResource stores the value, sets a dirty bit and
 * requests a rebind. executeBindings copies and clears the bits under the lock. When the resource
 * bit or the full-rebind bit is set, it updates the state layout and the RecyclerView, then
 * flushes the nested binding. invalidateAll and hasPendingBindings cover the nested binding as
 * well.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.jobs.BindingVariables;
import zuper.features.jobs.JobViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class JobsListBinding extends JobsListBaseBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable private static final SparseIntArray viewIds;
    static {
        // Eight slots: the include on the root at slot 0 places layout_states at slot 2, and
        // mapBindings fills that slot with a ScreenStateBinding.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0,
                new String[] { "layout_states" },
                new int[] { 2 },
                new int[] { CoreLayoutIds.layout_states });
        viewIds = new SparseIntArray();
        // Slots 3 to 7 come from view ids. Slot 1, the RecyclerView, has no entry here, so
        // mapBindings fills it from the view's tag.
        viewIds.put(JobViewIds.toolbar, 3);
        viewIds.put(zuper.features.jobs.R.id.text_view_type, 4);
        viewIds.put(JobViewIds.chipGroup, 5);
        viewIds.put(JobViewIds.refreshLayout, 6);
        viewIds.put(zuper.features.jobs.R.id.fab_new_job, 7);
    }
    // views
    @NonNull private final CoordinatorLayout rootLayout;

    public JobsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private JobsListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 gives ViewDataBinding one local observer slot. Views follow the base constructor's
        // parameter order, so bindings[1] becomes recyclerView.
        super(bindingComponent, root, 1
            , (ChipGroup) bindings[5]
            , (FloatingActionButton) bindings[7]
            , (ScreenStateBinding) bindings[2]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[6]
            , (TextView) bindings[4]
            , (MaterialToolbar) bindings[3]
            );
        // Links the nested binding to this one, so its rebind requests are forwarded here and run
        // in this binding's pass.
        setContainedBinding(this.stateLayout);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The RecyclerView was located by its slot-1 tag, so that tag is cleared after mapping,
        // just like the root's.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. Because 0x4 & 0x6 is nonzero, the next pass applies the
                // resource even if setResource was never called, in which case it passes null.
                dirtyFlags = 0x4L;
        }
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pass still due in the nested binding counts as pending here, because executeBindings
        // flushes it.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
        }

    // changes of the contained state layout are not tracked
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the resource id is accepted. Other ids return false, and a value that is not a
        // Resource fails at the cast.
        if (BindingVariables.resource == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Resource Resource) {
        this.resource = Resource;
        synchronized(this) {
            // Or-ing keeps a full-rebind bit that has not been processed yet: 0x4 becomes 0x6.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.resource);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setResource call made during this pass keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Resource resource = this.resource;
        // Either bit triggers the update. After only setResource the flags are 0x2, and 0x2 & 0x6
        // = 2.
        if ((dirtyFlags & 0x6L) != 0) {
            this.stateLayout.setState(resource);
            // Runs in the same branch as setState, so the list view and the state layout are
            // always updated from the same resource value.
            BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, resource);
        }
        // Flushes the nested binding after setState, so its views reflect the resource in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.stateLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/

}
