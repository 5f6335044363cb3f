/*
 * Concrete binding for the job detail layout. It maps the layout into nine slots, one of which is
 * a nested ScreenStateBinding for an included state layout, and it pushes the resource variable
 * into that nested binding. setResource and setVariable store the value, set a dirty bit and
 * request a rebind. executeBindings then copies and clears the bits under the lock, calls setState
 * on the nested binding when the resource bit or the full-rebind bit is set, and flushes the
 * nested binding in the same pass. invalidateAll and hasPendingBindings also reach into the nested
 * binding, so both bindings are refreshed and reported together.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.jobs.BindingVariables;
import zuper.features.jobs.JobViewIds;
import zuper.features.shared.common.WrapContentViewPager;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public class JobsDetailBinding extends JobsDetailBaseBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable private static final SparseIntArray viewIds;
    static {
        // The nine slots match the count given to mapBindings. The include on the root at slot 0
        // places layout_states at slot 1, and mapBindings fills that slot with a
        // ScreenStateBinding rather than a plain view.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0,
                new String[] { "layout_states" },
                new int[] { 1 },
                new int[] { CoreLayoutIds.layout_states });
        viewIds = new SparseIntArray();
        // Slots 2 to 8 come from view ids. Slot 1 is reserved for the include, so no id here may
        // map to 1.
        viewIds.put(JobViewIds.toolbar, 2);
        viewIds.put(JobViewIds.infoText, 3);
        viewIds.put(JobViewIds.footerPanel, 4);
        viewIds.put(JobViewIds.loadingBar, 5);
        viewIds.put(JobViewIds.itemList, 6);
        viewIds.put(JobViewIds.headerPanel, 7);
        viewIds.put(JobViewIds.viewPager, 8);
    }
    // views
    @NonNull private final CoordinatorLayout rootLayout;

    public JobsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private JobsDetailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 reserves one local observer slot in ViewDataBinding. Views are passed in the base
        // constructor's parameter order, so bindings[7] becomes headerPanel.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (ScreenStateBinding) bindings[1]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (MaterialToolbar) bindings[2]
            , (WrapContentViewPager) bindings[8]
            );
        // Links the nested binding to this one, so a rebind the nested binding requests is
        // forwarded here and runs in this binding's pass.
        setContainedBinding(this.stateLayout);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Overwriting the flags instead of or-ing them loses
                // nothing, because 0x4 & 0x6 is nonzero and a full pass reapplies the resource
                // anyway.
                dirtyFlags = 0x4L;
        }
        // The nested binding is invalidated as well, so its own views are refreshed in the coming
        // pass.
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
        // A pending pass in the nested binding counts as pending here, because executeBindings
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
        // Only the resource id is accepted. Any other id returns false, and a value that is not a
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
            // Or-ing keeps a full-rebind bit that is still pending: flags of 0x4 become 0x6.
            dirtyFlags |= 0x2L;
        }
        // Tells callbacks added through addOnPropertyChangedCallback about the change before the
        // rebind runs.
        notifyPropertyChanged(BindingVariables.resource);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setResource call made during this pass sets
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Resource resource = this.resource;
        // 0x6 covers the resource bit 0x2 and the full-rebind bit 0x4. After setResource the flags
        // are 0x2, and 0x2 & 0x6 = 2, so setState runs; a pass with neither bit set skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.stateLayout.setState(resource);
        }
        // Runs the nested binding's pending work after setState, so the state layout shows the new
        // resource in this same pass.
        ViewDataBinding.executeBindingsOn(this.stateLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/

}
