/*
 * Shows state containers inside a FrameLayout according to the Resource given to setState. The
 * setter stores the state, sets bit 0x1 under the lock and requests a rebind; executeBindings
 * takes and clears the flags together, and when either the state bit or the full-rebind bit is set
 * it passes each of the four containers, with its own Status2 value and the current state, to
 * BindingUtils.setVisibilityForStatus. The other mapped views are only handed to the base
 * constructor.
 */
package zuper.libraries.core.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import zuper.libraries.core.BindingVariables;
import zuper.libraries.core.ViewIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class ScreenStateLayoutBinding extends ScreenStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    /**
     * Bit 0x1 marks a new state, and bit 0x2 marks a full rebind from invalidateAll(). Starting at -1 sets
     * both, so the containers are set on the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 5 through 16; slot 0 is the root and slots 1 to 4 are the four
        // containers, found without ids, which is why mapBindings is asked for seventeen slots.
        sViewsWithIds.put(ViewIds.progressBar, 5);
        sViewsWithIds.put(ViewIds.progressText, 6);
        sViewsWithIds.put(ViewIds.stateIcon, 7);
        sViewsWithIds.put(ViewIds.stateTitle, 8);
        sViewsWithIds.put(ViewIds.primaryIcon, 9);
        sViewsWithIds.put(ViewIds.primaryTitle, 10);
        sViewsWithIds.put(ViewIds.primaryDescription, 11);
        sViewsWithIds.put(ViewIds.primaryButton, 12);
        sViewsWithIds.put(ViewIds.secondaryIcon, 13);
        sViewsWithIds.put(ViewIds.secondaryTitle, 14);
        sViewsWithIds.put(ViewIds.actionDescription, 15);
        sViewsWithIds.put(ViewIds.actionButton, 16);
    }

    public ScreenStateLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes,
                        sViewsWithIds));
    }

    private ScreenStateLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                     final Object[] bindings) {
        // Slot order matters here: 1 is the loading container, 2 empty, 3 offline and 4 error, and
        // the buttons come from slots 12 and 16; a wrong index binds the wrong view or fails the
        // cast.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[12],
                (MaterialButton) bindings[16],
                (ImageView) bindings[7],
                (ImageView) bindings[9],
                (ImageView) bindings[13],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[3],
                (ProgressBar) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[15],
                (TextView) bindings[14]
        );
        this.emptyContainer.setTag(null);
        this.errorContainer.setTag(null);
        this.loadingContainer.setTag(null);
        this.offlineContainer.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setState(final Resource state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Resource state;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets a setState that lands during this pass set 0x1 again
            // and get its own pass.
            mDirtyFlags = 0;
        }
        state = this.state;
        // 0x3 covers both bits: setState yields 0x1 and invalidateAll yields 0x2, and either gives
        // a nonzero AND, so all four containers are updated together, while a pass with neither
        // bit leaves them as they are. A null state is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.setVisibilityForStatus(emptyContainer, Status2.EMPTY, state);
            BindingUtils.setVisibilityForStatus(errorContainer, Status2.ERROR, state);
            BindingUtils.setVisibilityForStatus(loadingContainer, Status2.LOADING, state);
            BindingUtils.setVisibilityForStatus(offlineContainer, Status2.OFFLINE_ERROR, state);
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
            // Assigning 2 drops a pending 0x1, which loses nothing, because 2 also passes the 0x3
            // check and the current state is read anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
