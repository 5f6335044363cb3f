/*
 * Shows an FaqItem's question in the title and a count in the subtitle of a checklist image row.
 * setItem and setCount store the value, set a dirty bit, notify observers of the property and
 * request a rebind. executeBindings later copies and clears the bits under the lock and updates
 * only the views whose inputs changed. Bit 0x1 stands for item, 0x2 for count and 0x4 for a full
 * invalidation.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zuper.features.job_detail.BindingIds;
import zuper.features.job_detail.JobDetailIds;
import zuper.libraries.data.activity.FaqItem;

public class ChecklistImageBindingImpl extends AbstractJobDetailItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is located by ID, in slot 3; title and subtitle fill slots 2 and 1 of the
        // four slots mapBindings allocates, with the root in slot 0.
        sViewsWithIds.put(JobDetailIds.itemIcon, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ChecklistImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(FaqItem item) {
        this.item = item;
        synchronized (this) {
            // OR keeps bits set by the other setter that have not been rendered yet.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    
    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.count);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the bits in one synchronized step, so a setter that runs while
            // views are being updated sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FaqItem item = this.item;
        Integer count = this.count;
        String itemQuestion = null;
        String countJavaLangString = null;
        
        // 0x5 matches an item change or a full invalidation. Example: after setItem alone the
        // flags are 0x1, so 0x1 & 0x5 is nonzero and the title updates, while 0x1 & 0x6 is zero
        // and the subtitle is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // read item.question
            if (item != null) {
                // A null item leaves itemQuestion null, so the title is given null text.
                itemQuestion = item.getQuestion();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps a null count to 0, so a count that was never set is shown as 0.
            countJavaLangString = Integer.toString(ViewDataBinding.safeUnbox(count));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemQuestion);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, countJavaLangString);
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
            // Assigns rather than ORs; 0x4 is inside both masks, so the next pass rewrites both
            // title and subtitle.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    private ChecklistImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of the two views that executeBindings writes, along with the root
        // layout's tag.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
