/*
 * Fills RoutePunchOutDialogBinding for a ConstraintLayout root. Five view ids map to slots 1–5,
 * mapBindings fills a 6-slot array, and the constructor casts each slot into the parent's
 * parameters. There are no bound variables, so executeBindings only clears bit 0x1, which
 * invalidateAll sets.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import zuper.features.job_detail.JobDetailIds;

public class RoutePunchOutDialogBindingImpl extends RoutePunchOutDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Sets slot numbers for the constructor's casts. For example, header_text maps to slot 3,
        // and the constructor passes slot 3 as the subtitle parameter.
        sViewsWithIds.put(JobDetailIds.icon, 1);
        sViewsWithIds.put(JobDetailIds.animation_view, 2);
        sViewsWithIds.put(JobDetailIds.header_text, 3);
        sViewsWithIds.put(JobDetailIds.state_text, 4);
        sViewsWithIds.put(JobDetailIds.action_button, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RoutePunchOutDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: the root at 0 plus five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RoutePunchOutDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (ImageView) bindings[1]
            , (LottieAnimationView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only resets the flags; until it runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True only between an invalidateAll and the next executeBindings.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only bit this class uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass just clears the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
