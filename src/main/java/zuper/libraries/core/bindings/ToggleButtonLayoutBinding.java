/*
 * Shows or hides a button row by setting its root ConstraintLayout to VISIBLE or GONE according to
 * the visible flag. setVisible stores the flag, ORs in bit 0x1 and requests a rebind, while
 * invalidateAll assigns 0x2. executeBindings takes and clears the flags under the lock and, if
 * either bit is set, applies the matching visibility to the root, so the icon, title, description
 * and button inside appear or vanish together.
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

public class ToggleButtonLayoutBinding extends ToggleButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means visible changed, and bit 0x2 means a full rebind was requested by invalidateAll().
     * Starting at -1 sets both, so the first pass applies visibility.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4 and slot 0 is the root, so five slots are requested; slot 4
        // becomes the public button.
        sViewsWithIds.put(ViewIds.primaryIcon, 1);
        sViewsWithIds.put(ViewIds.primaryTitle, 2);
        sViewsWithIds.put(ViewIds.actionDescription, 3);
        sViewsWithIds.put(ViewIds.actionButton, 4);
    }

    public ToggleButtonLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                        sViewsWithIds));
    }

    private ToggleButtonLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                      final Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]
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
            // OR rather than assign, so a pending 0x2 from invalidateAll() is kept.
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
            mDirtyFlags = 0;
        }
        // The flag is read after the flags are cleared, so a setVisible racing this pass either
        // lands in this read or sets a new bit for a later pass.
        visible = this.visible;
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // For example, invalidateAll gives flags 0x2 and 0x2 & 0x3 is 2, so with visible false
            // temp is GONE; since visible defaults to false, the first pass hides the row unless
            // setVisible(true) came first.
            temp = visible ? View.VISIBLE : View.GONE;
        }

        // When neither bit is set, temp stays 0, which equals View.VISIBLE, but the call is
        // skipped, so the root's visibility is left as it was.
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
