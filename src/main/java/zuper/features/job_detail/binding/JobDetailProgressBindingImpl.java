/*
 * Connects the progress row layout to AbstractJobDetailProgressBinding with no variables. All five
 * child views are found by ID and passed to the base constructor, and the binding cycle only
 * resets the dirty flag, so the icon, bar, list and label are filled through those fields by other
 * code.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miririo.util.multipageformadapter.view.HorizontalRecyclerView;

import zuper.features.job_detail.JobDetailIds;

public class JobDetailProgressBindingImpl extends AbstractJobDetailProgressBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // IDs take slots 1 to 5 and the root slot 0, matching the six slots requested from
        // mapBindings; it is the slot number, not the order of these calls, that decides which
        // base field gets which view.
        sViewsWithIds.put(JobDetailIds.titleText, 1);
        sViewsWithIds.put(JobDetailIds.progressIcon, 2);
        sViewsWithIds.put(JobDetailIds.subtitleText, 3);
        sViewsWithIds.put(JobDetailIds.progressBar, 4);
        sViewsWithIds.put(JobDetailIds.list, 5);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public JobDetailProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is rendered; resetting makes hasPendingBindings return false until
            // invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }
    
    /**
     * Query if there are any pending variable changes.
     *
     * @return {@code true} if variable changes are pending to be executed. {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Invalidate all previous variables.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    private JobDetailProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as subtitle and becomes the label field; slot 1 is passed as title.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[4]
                , (HorizontalRecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
