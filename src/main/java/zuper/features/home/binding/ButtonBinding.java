/*
 * Finds the icon, label and button of a button layout by id and passes them to BaseButtonBinding.
 * The layout binds no data, so the flag methods only record whether a rebind is pending, and
 * executeBindings clears that record.
 */
package zuper.features.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.home.HomeIds;

public class ButtonBinding extends BaseButtonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private final LinearLayout root;

    private long dirtyFlags = -1L;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 3, plus the root in slot 0, give the size of 4 passed to mapBindings.
        VIEWS_WITH_IDS.put(HomeIds.ICON, 1);
        VIEWS_WITH_IDS.put(HomeIds.BUTTON_LABEL, 2);
        VIEWS_WITH_IDS.put(HomeIds.BUTTON, 3);
    }

    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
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

    private ButtonBinding(DataBindingComponent bindingComponent,
                          View root,
                          Object[] bindings) {
        // Slot 3 holds the view with HomeIds.BUTTON and must be a MaterialButton, or the cast
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0,
                (com.google.android.material.button.MaterialButton) bindings[3],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings has already read. setRootTag then
        // attaches this binding to the root view so it can be looked up from that view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
