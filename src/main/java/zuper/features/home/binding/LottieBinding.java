/*
 * Finds the animation, its label, an icon, a divider and a list in an animation layout by id, and
 * hands them to BaseLottieBinding. No data is bound, so the flag methods only report and reset a
 * pending-rebind marker.
 */
package zuper.features.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import zuper.features.home.HomeIds;

public class LottieBinding extends BaseLottieBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private final LinearLayout root;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 5, plus the root in slot 0, make the size of 6 given to mapBindings.
        VIEWS_WITH_IDS.put(HomeIds.ANIMATION, 1);
        VIEWS_WITH_IDS.put(HomeIds.ANIMATION_LABEL, 2);
        VIEWS_WITH_IDS.put(HomeIds.ICON, 3);
        VIEWS_WITH_IDS.put(HomeIds.DIVIDER, 4);
        VIEWS_WITH_IDS.put(HomeIds.LIST, 5);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 0x1, and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    public LottieBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private LottieBinding(DataBindingComponent bindingComponent,
                          View root,
                          Object[] bindings) {
        // Arguments are passed by position: slot 4 (HomeIds.DIVIDER) is the divider, slot 3
        // (HomeIds.ICON) the image, slot 1 the animation, slot 5 the list and slot 2 the label.
        super(bindingComponent, root, 0,
                (View) bindings[4],
                (android.widget.ImageView) bindings[3],
                (LottieAnimationView) bindings[1],
                (RecyclerView) bindings[5],
                (android.widget.TextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
