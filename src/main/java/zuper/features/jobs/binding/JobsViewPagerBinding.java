/*
 * Concrete binding for a layout with a CoordinatorLayout root, a toolbar and a
 * NonSwipeableViewPager. It maps these into three slots and passes the toolbar and the pager to
 * the JobPagerBinding constructor. There are no variables or observed fields, so the rebind cycle
 * only sets, reports and clears one dirty bit.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.jobs.JobViewIds;
import zuper.libraries.core.ui.common.NonSwipeableViewPager;

public class JobsViewPagerBinding extends JobPagerBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Uses slots 1 and 2. Slot 0 is the root, which makes the three slots passed to mapBindings.
     */
    @Nullable private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(JobViewIds.toolbar, 1);
        viewIds.put(JobViewIds.viewPager, 2);
    }
    // views
    @NonNull private final CoordinatorLayout rootLayout;

    public JobsViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    /**
     * Views are passed by position, so bindings[1] must hold the toolbar and bindings[2] the
     * pager, matching the viewIds entries.
     */
    private JobsViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialToolbar) bindings[1]
            , (NonSwipeableViewPager) bindings[2]
            );
        // The root's tag is cleared after mapping, and setRootTag stores this binding on root so
        // DataBindingUtil.getBinding can find it.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Lowers the all-ones start value of dirtyFlags to 0x1 and requests the first pass, which
        // only clears that bit.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
        }

    // no observed fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id gives false, so a caller can tell the value was not stored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has no views to update, so clearing the flag is its only effect and
        // hasPendingBindings turns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
