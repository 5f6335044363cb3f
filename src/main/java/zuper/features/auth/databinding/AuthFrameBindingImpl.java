/*
 * Concrete binding for the onboarding layout. mapBindings fills a seven-slot array with the root
 * at slot 0 and the six IDs of sViewsWithIds at slots 1 to 6. The constructor casts each slot and
 * passes them to AuthFrameBinding, where the root from slot 0 becomes container. Because no
 * variables are bound, the dirty flag only records whether a rebind is pending.
 */
package zuper.features.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.auth.R;

public class AuthFrameBindingImpl extends AuthFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.authHeader, 1);
        sViewsWithIds.put(R.id.authFrame, 2);
        sViewsWithIds.put(R.id.authFooter, 3);
        sViewsWithIds.put(R.id.authWrapper, 4);
        sViewsWithIds.put(R.id.headerTV, 5);
        sViewsWithIds.put(R.id.footerTV, 6);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public AuthFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AuthFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // This works only because the super call has already assigned container from slot 0.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
