/*
 * Connects the checklist answer layout to AbstractJobDetailListBinding with no variables at all.
 * The constructor maps views by ID and casts them into the base constructor, keeping the root
 * LinearLayout privately, and the binding cycle only clears the dirty flag.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zuper.features.job_detail.JobDetailIds;

public class ChecklistAnswerBindingImpl extends AbstractJobDetailListBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Maps layout IDs to slots in the bindings array; slot 0 is reserved for the root, so
        // these two entries make mapBindings allocate three slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(JobDetailIds.titleText, 1);
        sViewsWithIds.put(JobDetailIds.list, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    public ChecklistAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to write to views, so a rebind just marks the
            // binding clean and hasPendingBindings then returns false.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    private ChecklistAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag after mapping; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and schedules the first rebind.
        invalidateAll();
    }
}
