/*
 * Implements the status binding. It maps the root, the loading animation, a status message, two
 * included error layouts and an info text into six slots. Dirty bits record whether the state
 * changed or everything was invalidated. executeBindings turns the current Resource status into
 * visibility for the loading animation, the message and the two error layouts. Each pass also runs
 * the two nested bindings, which invalidateAll and hasPendingBindings also reach.
 */
package zuper.features.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import zuper.features.auth.AuthConstants;
import zuper.features.auth.AuthViewIds;
import zuper.libraries.core.bindings.SecondaryToggleButtonBinding;
import zuper.libraries.core.bindings.ToggleButtonBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class StatusLayoutBindingImpl extends StatusLayoutBinding {
    /**
     * Six slots in total. The include table created here is filled in the static block below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    private static final SparseIntArray sViewsWithIds;
        static {
            // Declares that the root (slot 0) includes the server-error layout at slot 3 and the
            // offline-error layout at slot 4. mapBindings stores their bindings there rather than
            // plain views.
            sIncludes.setIncludes(0, new String[]{"layout_server_error", "layout_offline_error"}, new int[]{3, 4},
                    new int[]{zuper.libraries.core.R.layout.layout_server_error, zuper.libraries.core.R.layout.layout_offline_error});
            sViewsWithIds = new SparseIntArray();
            // The info text is the only view found by id, in slot 5. Slots 1 and 2 (the animation
            // and the message) are not in this table.
            sViewsWithIds.put(AuthViewIds.infoText, 5);
        }

    private final ConstraintLayout rootLayout;

    /**
     * A TextView known only to this class; executeBindings shows or hides it with the same status
     * rule as the loading animation.
     */
    private final TextView statusMessage;

    /**
     * Bit 4 is set by setState and bit 8 by invalidateAll. executeBindings acts when either bit is
     * in the mask 0xc, which is 12 and covers both. The starting value of -1 is overwritten with 8
     * by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public StatusLayoutBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private StatusLayoutBindingImpl(DataBindingComponent component, View root, Object[] b) {
        // 2 is the local field count passed to ViewDataBinding.
        super(component, root, 2
                , (LottieAnimationView) b[1]
                , (ToggleButtonBinding) b[4]
                , (SecondaryToggleButtonBinding) b[3]
                , (TextView) b[5]
        );
        this.loadingAnimation.setTag(null);
        // Registers the included bindings as children of this one.
        setContainedBinding(this.offlineErrorLayout);
        setContainedBinding(this.serverErrorLayout);
        this.rootLayout = (ConstraintLayout) b[0];
        this.rootLayout.setTag(null);
        this.statusMessage = (TextView) b[2];
        this.statusMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so a setState that arrives during this
        // pass sets bit 4 again and causes a further pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean error = false;
        Status2 status = null;
        Resource state = this.state;
        // processingVar first records whether bit 4 or bit 8 is set, and is then reused to mean
        // that the status is OFFLINE_ERROR.
        boolean processingVar   = (dirtyFlags & 0xcL) != 0;
        if (processingVar) {
                // A null state, or a state with a null status, leaves both error flags false. With
                // status ERROR, the server-error layout is shown and the offline one hidden;
                // OFFLINE_ERROR does the reverse.
                status = state != null ? state.status : null;
                error = status == Status2.ERROR;
                processingVar = status == Status2.OFFLINE_ERROR;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // The loading animation and the status message both go through
                // BindingUtils.setVisibilityForStatus with LOADING and the same state, so the two
                // views follow one rule.
                BindingUtils.setVisibilityForStatus(this.loadingAnimation, Status2.LOADING, state);
                this.offlineErrorLayout.setVisible(processingVar);
                this.serverErrorLayout.setVisible(error);
                BindingUtils.setVisibilityForStatus(this.statusMessage, Status2.LOADING, state);
        }
        // The nested bindings run on every pass, even when no bits in 0xc are dirty, so changes
        // inside them are applied too.
        ViewDataBinding.executeBindingsOn(this.serverErrorLayout);
        ViewDataBinding.executeBindingsOn(this.offlineErrorLayout);
    }

    /**
     * Returns true if this binding or either included binding still has work pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.serverErrorLayout.hasPendingBindings()) {
                return true;
        }
        if (this.offlineErrorLayout.hasPendingBindings()) {
                return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // Sets only bit 8, not bit 4, which is enough because executeBindings tests the
                // two bits together.
                this.dirtyFlags = 8;
        }
        // Invalidates the included bindings as well, so a full refresh reaches them.
        this.serverErrorLayout.invalidateAll();
        this.offlineErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setState(Resource state) {
        this.state = state;
        synchronized(this) {
                this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(AuthConstants.STATE_VARIABLE_ID);
        super.requestRebind();
    }
}
