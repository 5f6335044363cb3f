/*
 * Binds a Resource to the invoice list screen, whose layout includes a shared states layout as a
 * nested ScreenStateBinding. setState stores the resource and sets dirty bit 2, while
 * invalidateAll sets bit 4 and also invalidates the nested binding. When either bit is set,
 * executeBindings pushes the resource into the nested binding and hands the RecyclerView,
 * Status2.SUCCESS and the resource to BindingUtils.setVisibilityForStatus. The nested binding is
 * flushed on every pass, and pending work in it also counts as pending for this binding.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.invoice.InvoiceBR;
import zuper.features.invoice.ViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class InvoiceListBindingImpl extends InvoiceListBinding {
    /**
     * Sized 6 to match the mapped array; the static block fills entry 1.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final CoordinatorLayout rootLayout;
    private final FrameLayout contentLayout;

    public InvoiceListBindingImpl(DataBindingComponent component, View view) {
        // Slots: 0 is the root CoordinatorLayout, 1 the content FrameLayout, 2 the RecyclerView
        // (both from tags), 3 the included layout's binding, 4 the toolbar and 5 the fab.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewsWithIds));
    }

    @Override
    public void setState(Resource state) {
        this.item = state;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(InvoiceBR.state);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        Resource resource;
        synchronized(this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        resource = this.item;
        // Mask 6 covers bit 2 (setState) and bit 4 (invalidateAll).
        long dirtyFlags = j & 6L;
        if (dirtyFlags != 0L) {
            this.stateLayout.setState(resource);
            BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, resource);
        }
        // Runs even when no bit of this binding is set, so changes made directly on stateLayout
        // are still applied.
        executeBindingsOn(this.stateLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; this binding counts as pending while the nested
        // binding has work.
        return this.stateLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        // The nested binding is reset too, so a full rebind reaches the included layout.
        this.stateLayout.invalidateAll();
        requestRebind();
    }
    
    private InvoiceListBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        // objs[3] is the included layout's binding object, not a View, which is why it is cast to
        // ScreenStateBinding.
        super(component, view, 1, (FloatingActionButton)objs[5], (ScreenStateBinding)objs[3], (RecyclerView)objs[2], (MaterialToolbar)objs[4]);
        this.dirtyFlags = -1L;
        setContainedBinding(this.stateLayout);
        this.rootLayout = (CoordinatorLayout)objs[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (FrameLayout)objs[1];
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Inside the view at slot 1, the include tagged layout_states, using layout
        // CoreLayoutIds.layout_states, becomes slot 3.
        includes.setIncludes(1, new String[]{"layout_states"}, new int[]{3}, new int[]{CoreLayoutIds.layout_states});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.toolbarId, 4);
        viewsWithIds.put(ViewIds.fabId, 5);
    }
}
