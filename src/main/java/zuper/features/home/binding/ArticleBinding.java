/*
 * Binds an article row layout by finding its nine views once, by id, and handing them to
 * BaseArticleBinding's public fields. No data is bound, so the dirty-flag methods only track
 * whether a rebind has been requested, and executeBindings just clears that state. Construction
 * runs in a fixed order: map the views, pass them to the superclass, clear the root's tag, attach
 * this binding to the root with setRootTag, then invalidate to schedule the first pass.
 */
package zuper.features.home.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.home.HomeIds;

public class ArticleBinding extends BaseArticleBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private final ConstraintLayout root;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each id maps to a slot in the array mapBindings fills. Slot 0 is the root, so slots 1 to
        // 8 here give the size of 9 passed by the constructor.
        VIEWS_WITH_IDS.put(HomeIds.AVATAR, 1);
        VIEWS_WITH_IDS.put(HomeIds.SUMMARY_TEXT, 2);
        VIEWS_WITH_IDS.put(HomeIds.AUTHOR, 3);
        VIEWS_WITH_IDS.put(HomeIds.DATE, 4);
        VIEWS_WITH_IDS.put(HomeIds.IMAGE, 5);
        VIEWS_WITH_IDS.put(HomeIds.TITLE, 6);
        VIEWS_WITH_IDS.put(HomeIds.SUBTITLE, 7);
        VIEWS_WITH_IDS.put(HomeIds.ACTION_BUTTON, 8);
    }

    public ArticleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ArticleBinding(DataBindingComponent bindingComponent,
                           View root,
                           Object[] bindings) {
        // Arguments are passed by position and follow VIEWS_WITH_IDS. For example, the view with
        // HomeIds.IMAGE sits in slot 5 and goes to the image parameter, and HomeIds.AVATAR in slot
        // 1 goes to avatar.
        super(bindingComponent, root, 0,
                (com.google.android.material.imageview.ShapeableImageView) bindings[5],
                (com.google.android.material.imageview.ShapeableImageView) bindings[1],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
