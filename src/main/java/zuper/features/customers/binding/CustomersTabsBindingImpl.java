/*
 * Maps the tab screen's five views into slots, passes four of them to the parent and keeps the
 * root LinearLayout as a private field. It binds no data. The only flag, 0x1, marks a pending
 * rebind set by invalidateAll, and executeBindings just clears it, so hasPendingBindings turns
 * false after the first pass.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.customers.CustomerViewIds;

public class CustomersTabsBindingImpl extends CustomersTabsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CustomerViewIds.appbar, 1);
        sViewsWithIds.put(CustomerViewIds.toolbar, 2);
        sViewsWithIds.put(CustomerViewIds.tabs, 3);
        // Slots 1 to 4 come from ids. Slot 0 is the root, found by its tag, which is why that tag
        // is cleared below.
        sViewsWithIds.put(CustomerViewIds.viewPager, 4);
    }

    private final LinearLayout container;
    private long dirtyFlags;

    public CustomersTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CustomersTabsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // toolbar is slot 2 and tabs is slot 3, though tabs comes first among the arguments.
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (com.google.android.material.tabs.TabLayout) bindings[3], (com.google.android.material.appbar.MaterialToolbar) bindings[2], (androidx.viewpager.widget.ViewPager) bindings[4]);
        this.dirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
