/*
 * Maps the root LinearLayout and a header TextView through a view-id map and passes the TextView
 * up to BaseNearbyHeaderBinding. It keeps a dirty flag whose only job is to report pending work,
 * because executeBindings writes no view.
 */
package zuper.features.nearby.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.nearby.NearbyViewIds;

/**
 * Binding for the location info window: one tagged title view and no variables.
 */
public class LocationInfoWindowBinding extends BaseNearbyHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 holds the header title; slot 0 is taken by the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(NearbyViewIds.txtHeaderTitle, 1);
    }
    // views
    private final android.widget.LinearLayout root;

    public LocationInfoWindowBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, viewsWithIds));
    }
    private LocationInfoWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can store this binding on the root
        // view.
        this.root.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind queues a call to executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This returns false only after executeBindings has reset the flag to 0.
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
