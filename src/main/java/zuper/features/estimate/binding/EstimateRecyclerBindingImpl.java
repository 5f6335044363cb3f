/*
 * Drives a list screen from one Resource. Setting result marks it dirty, and each pass hands the
 * result to the included state layout and passes the recycler, Status2.SUCCESS and the result to
 * BindingUtils.setVisibilityForStatus. The included ScreenStateBinding is registered as a
 * contained binding, so this binding also invalidates it, runs its pending work and counts that
 * work as its own.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import zuper.features.estimate.BindingVariables;
import zuper.features.estimate.ResourceIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class EstimateRecyclerBindingImpl extends EstimateRecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, recycler 1, the included layout_states binding 2 and the add button
        // 3. The include is declared on slot 0, so the root view is its parent.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[]{"layout_states"}, new int[]{2}, new int[]{CoreLayoutIds.layout_states});

        sViewsWithIds = new SparseIntArray();
        // Only the add button needs an id lookup; the recycler is a bound view whose tag the
        // constructor clears.
        sViewsWithIds.put(ResourceIds.recyclerAddFab, 3);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;



    public EstimateRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EstimateRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (zuper.libraries.core.bindings.ScreenStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Must come after super so statesLayout is assigned, and it links the include to this
        // binding before invalidateAll below runs.
        setContainedBinding(this.statesLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setResult(Resource result) {
        // The field is written before the flag is set, so the next executeBindings() reads the new result.
        this.result = result;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.result);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource result = this.result;

        // The mask 0x6 covers a new result (0x2) and a full rebind from invalidateAll() (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.statesLayout.setState(result);
            BindingUtils.setVisibilityForStatus(this.recycler, Status2.SUCCESS, result);
        }
        // Runs outside the flag test, so the include's own pending work runs on every pass, even
        // when result did not change.
        ViewDataBinding.executeBindingsOn(this.statesLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also returns true when statesLayout.hasPendingBindings() returns true, so the included layout's pending
        // state counts here.
        if (statesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to the pending bits; 0x4 still lies inside the 0x6
                // mask, so a pending result change is covered by the full rebind.
                mDirtyFlags = 0x4L;
        }
        // statesLayout.invalidateAll() runs before requestRebind() so the include is marked together with this binding.
        statesLayout.invalidateAll();
        requestRebind();
    }


}
