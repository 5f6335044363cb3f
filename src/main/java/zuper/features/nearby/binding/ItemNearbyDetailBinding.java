/*
 * Binds a LinearLayout root and four TextViews that are found through a view-id map and have no
 * variables. The public constructor collects the views into an array, and the private one hands
 * the four TextViews to NearbyStatsBinding. The dirty-flag methods only track whether a rebind is
 * pending, because executeBindings writes nothing to any view.
 */
package zuper.features.nearby.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.nearby.NearbyViewIds;

public class ItemNearbyDetailBinding extends NearbyStatsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the four ids
     * take slots 1 to 4.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(NearbyViewIds.txtStatsTitle, 1);
        viewsWithIds.put(NearbyViewIds.txtStatsLabel, 2);
        viewsWithIds.put(NearbyViewIds.txtStatsSubtitle, 3);
        viewsWithIds.put(NearbyViewIds.txtStatsFooter, 4);
    }
    // views
    private final android.widget.LinearLayout root;

    public ItemNearbyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers the root plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, viewsWithIds));
    }
    private ItemNearbyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order: 4 (footer), 2 (label), 3 (subtitle),
        // 1 (title); changing this order would hand the wrong view to each parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);


        setRootTag(root);
        // Marks the binding dirty and asks for a rebind as soon as it is built.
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

    @Override
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
