/*
 * Shows or hides a whole secondary button row by setting its root ConstraintLayout to VISIBLE or
 * GONE from the visible flag. setVisible stores the flag, sets bit 0x1 under the lock and requests
 * a rebind; executeBindings takes and clears the flags, and when bit 0x1 or the full-rebind bit
 * 0x2 is set it applies the matching visibility to the root. The inner views are found by id and
 * only the button is kept as a field.
 */
package zuper.libraries.core.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.core.BindingVariables;
import zuper.libraries.core.ViewIds;

public class SecondaryToggleButtonLayoutBinding extends SecondaryToggleButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a visible change, and bit 0x2 marks a full rebind from invalidateAll(). The initial -1
     * sets both, so visibility is applied on the very first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4 and slot 0 is the root, so mapBindings is asked for five slots;
        // slot 4 becomes the public button.
        sViewsWithIds.put(ViewIds.secondaryIcon, 1);
        sViewsWithIds.put(ViewIds.secondaryTitle, 2);
        sViewsWithIds.put(ViewIds.actionDescription, 3);
        sViewsWithIds.put(ViewIds.actionButton, 4);
    }

    public SecondaryToggleButtonLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                        sViewsWithIds));
    }

    private SecondaryToggleButtonLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                      final Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean visible;
        int temp = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a setVisible during this pass
            // marks a new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        visible = this.visible;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // GONE takes the hidden row out of layout, so it uses no space in its parent. For
            // example, setVisible(false) gives flags 0x1, 0x1 & 0x3 is nonzero, and temp becomes
            // GONE; since visible defaults to false, the first pass hides the row unless
            // setVisible(true) came first.
            temp = visible ? View.VISIBLE : View.GONE;
        }

        // With neither bit set, temp stays 0, which equals View.VISIBLE, but this check skips the
        // call, so the root keeps the visibility it had.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setVisibility(temp);
        }
    }

    /**
     * Check to see if there are pending bindings.
     *
     * @return true if there are pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
