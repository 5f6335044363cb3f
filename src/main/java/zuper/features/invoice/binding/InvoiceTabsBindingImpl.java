/*
 * Binding for the tabbed invoice layout, with five mapped views and no variables, so
 * executeBindings does nothing but clear the dirty flag. The flag is set by the constructor and by
 * invalidateAll, and hasPendingBindings reports it until the next pass.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import zuper.features.invoice.ViewIds;

public class InvoiceTabsBindingImpl extends InvoiceTabsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final CoordinatorLayout rootLayout;

    public InvoiceTabsBindingImpl(DataBindingComponent component, View view) {
        // 5 slots: 0 is the root CoordinatorLayout, then 1 the app bar, 2 the toolbar, 3 the tab
        // layout and 4 the view pager, each found by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into views; clearing the bit is all a pass does.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    private InvoiceTabsBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 0, (AppBarLayout) objs[1], (TabLayout) objs[3], (MaterialToolbar) objs[2], (ViewPager) objs[4]);
        // -1 is replaced by bit 1 when invalidateAll runs below.
        this.dirtyFlags = -1L;
        this.rootLayout = (CoordinatorLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        // These slots must match the casts in the private constructor, for example slot 3 must
        // hold a TabLayout.
        viewsWithIds.put(ViewIds.appBarId, 1);
        viewsWithIds.put(ViewIds.toolbarId, 2);
        viewsWithIds.put(ViewIds.tabLayoutId, 3);
        viewsWithIds.put(ViewIds.viewPagerId, 4);
    }
}
