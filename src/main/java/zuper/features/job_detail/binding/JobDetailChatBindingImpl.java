/*
 * Connects the chat layout, whose only mapped child is the ChatView, to
 * AbstractJobDetailChatBinding. The data variable is kept for getData but never rendered: setData
 * only stores it, and executeBindings only clears the dirty flag, so what the ChatView shows has
 * to be set on the chat field directly.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import co.miririo.view.chatview.ChatView;
import zuper.features.job_detail.JobDetailIds;
import zuper.libraries.data.resource2.Resource;

public class JobDetailChatBindingImpl extends AbstractJobDetailChatBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // ChatView takes slot 1 and the root RelativeLayout slot 0, hence the two-slot array.
        sViewsWithIds.put(JobDetailIds.chatView, 1);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public JobDetailChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setData(Resource data) {
        // Sets no dirty bit and requests no rebind, so this call leaves hasPendingBindings
        // unchanged.
        this.data = data;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // 0x2 is the only bit this binding sets; nothing tests it, so the next executeBindings
            // just resets it to zero.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    private JobDetailChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ChatView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view once the root layout's tag is cleared.
        setRootTag(root);
        invalidateAll();
    }
}
