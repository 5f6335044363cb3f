/*
 * Binds an estimate Resource to a frame that holds a list and an included screen-state layout.
 * setEstimate stores the resource, sets a dirty bit and asks for a rebind. The next
 * executeBindings passes the resource to the state layout and ties the list's visibility to
 * Status2.SUCCESS, then runs the included layout's own pending bindings. A long of dirty bits,
 * read and written under synchronized(this), tells each pass what changed.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zuper.features.estimate.BindingVariables;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class ContentStatesBinding extends EstimateContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    private static final SparseIntArray sViewIds;

    static {
        // The include sits inside the root frame at slot 0 and its binding fills slot 2. The list
        // takes slot 1, so mapBindings needs 3 slots.
        sIncludes.setIncludes(0, new String[] {"layout_states"}, new int[] {2}, new int[] {CoreLayoutIds.layout_states});
        sViewIds = null;
    }

    private final FrameLayout frameLayout;

    /**
     * Bit 0x2 marks a new estimate and bit 0x4 a full invalidation. The constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1L;

    public ContentStatesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    private ContentStatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ScreenStateBinding)bindings[2], (RecyclerView)bindings[1]);
        // This must come after super, because layoutStates is only assigned inside the base
        // constructor.
        setContainedBinding(this.layoutStates);
        this.frameLayout = (FrameLayout)bindings[0];
        this.frameLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEstimate(Resource est) {
        this.estimate = est;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.estimate);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Resource est = this.estimate;
        // Mask 0x6 covers both bits, so either setEstimate (0x2) or invalidateAll (0x4) reapplies
        // the estimate, even when it is null.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.layoutStates.setState(est);
            BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, est);
        }
        executeBindingsOn(this.layoutStates);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        if (this.layoutStates.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        this.layoutStates.invalidateAll();
        requestRebind();
    }
}
