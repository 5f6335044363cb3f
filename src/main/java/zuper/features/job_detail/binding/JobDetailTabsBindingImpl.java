/*
 * Fills JobDetailTabsBinding for a CoordinatorLayout root that includes layout_states. setState
 * records the Resource and sets bit 0x2, and invalidateAll sets bit 0x4 and invalidates the
 * include. executeBindings forwards the state only to the include, then flushes the include's
 * pending bindings on every pass. No other view receives bound data.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import zuper.features.job_detail.BindingIds;
import zuper.features.job_detail.JobDetailIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public class JobDetailTabsBindingImpl extends JobDetailTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the layout_states include at 1, and the app bar, toolbar,
        // tabs, view pager and fragment container at 2–6 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_states"}, new int[] {1}, new int[] {CoreLayoutIds.layout_states});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(JobDetailIds.app_bar, 2);
        sViewsWithIds.put(JobDetailIds.toolbar, 3);
        sViewsWithIds.put(JobDetailIds.tabs, 4);
        sViewsWithIds.put(JobDetailIds.view_pager, 5);
        sViewsWithIds.put(JobDetailIds.fragment_container, 6);
    }

    private final CoordinatorLayout mboundView0;
    private long mDirtyFlags = -1L;

    public JobDetailTabsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private JobDetailTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (FragmentContainerView) bindings[6]
            , (ScreenStateBinding) bindings[1]
            , (TabLayout) bindings[4]
            , (MaterialToolbar) bindings[3]
            , (ViewPager) bindings[5]
            );
        // Registers the include as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.layoutStates);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root's tag is cleared before setRootTag attaches this binding to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Pending work in the include alone makes this binding report pending.
            if (layoutStates.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies inside the 0x6 mask, so a full invalidation re-pushes the state.
            mDirtyFlags = 4;
        }
        // Invalidates the include too, so a full refresh reaches its views.
        layoutStates.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource state = mState;


        // The mask matches a state change (0x2) or a full invalidation (0x4). For example, a
        // setState right after construction leaves 6, which enters this branch once.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutStates.setState(state);
        }
        // Runs on every pass, so changes pending in the include alone are still applied.
        executeBindingsOn(layoutStates);
    }

    @Override
    public void setState(@Nullable Resource state) {
        // The field is assigned before the bit is set, so the scheduled pass forwards the new
        // state.
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.state);
        super.requestRebind();
    }

}
