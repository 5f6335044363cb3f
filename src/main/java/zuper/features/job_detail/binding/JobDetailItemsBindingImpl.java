/*
 * Drives a list screen from a Resource: the included screen-state binding shows the resource's
 * state, and BindingUtils shows or hides the RecyclerView depending on whether the resource has
 * SUCCESS status. The layout_states include is registered as a child binding, so invalidation, the
 * pending check and execution are all forwarded to it. Bit 0x2 marks a new resource and 0x4 a full
 * invalidation.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zuper.features.job_detail.BindingIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class JobDetailItemsBindingImpl extends JobDetailItemsBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the view at index 0 and fills slot 2; with the root FrameLayout
        // and the list that makes three slots.
        sIncludes.setIncludes(0, new String[]{"layout_states"}, new int[]{2}, new int[]{CoreLayoutIds.layout_states});
        sViewsWithIds = null;
    }

    private final FrameLayout container;
    private long dirtyFlags = -1L;

    public JobDetailItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setListItem(Resource listItem) {
        // Stored in mAdapter, the field executeBindings reads back.
        this.mAdapter = listItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Observers are notified under BindingIds.resource.
        notifyPropertyChanged(BindingIds.resource);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Resource adapter = this.mAdapter;
        

        // 0x6 matches a new resource (0x2) or a full invalidation (0x4); in either case the state
        // view and the list visibility are both recomputed from the same Resource.
        if ((dirtyFlags & 0x6L) != 0) {
            
            this.emptyState.setState(adapter);
            BindingUtils.setVisibilityForStatus(this.listView, Status2.SUCCESS, adapter);
        }
        // Runs the include's own pending bindings on every pass, even when none of this binding's
        // bits were set.
        ViewDataBinding.executeBindingsOn(emptyState);
    }
    
    /**
     * Query if there are any pending variable changes.
     *
     * @return {@code true} if variable changes are pending to be executed. {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so flushing this binding flushes the include
        // too.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Invalidate all previous variables.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidates the include as well so its next pass redraws it in full.
        this.emptyState.invalidateAll();
        requestRebind();
    }
    
    private JobDetailItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ScreenStateBinding) bindings[2]
                , (RecyclerView) bindings[1]
        );
        // Links the include to this binding as its parent binding before the remaining views are
        // set up.
        setContainedBinding(this.emptyState);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
