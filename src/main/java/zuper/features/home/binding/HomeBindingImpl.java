/*
 * Concrete binding for the home layout. The constructor finds the views through mapBindings, hands
 * them to HomeBinding in a fixed slot order, and keeps the container views for itself. Setting a
 * Resource marks a dirty bit and requests a rebind. executeBindings then passes the resource to
 * the state include and sets the card's visibility against Status2.SUCCESS. A lock on this object
 * guards dirtyFlags between the setters and the rebind pass.
 */
package zuper.features.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import zuper.features.home.BR;
import zuper.features.home.HomeIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class HomeBindingImpl extends HomeBinding{

    /**
     * Both are built once in the static block. includes records the layout_states include, and
     * sparseIds maps view ids to binding slots.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable private static final SparseIntArray sparseIds;
    @NonNull private final CoordinatorLayout rootLayout;
    @NonNull private final ConstraintLayout contentLayout;
    // MaterialCardView
    @NonNull private final MaterialCardView card;
    /**
     * Bit 0x2 means the resource changed and 0x4 means everything is invalid. The starting -1 is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an array of 13 slots. Views whose ids appear in
     * sparseIds land in the slots listed there.
     */
    public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, sparseIds));
    }

    private HomeBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (ShapeableImageView) bindings[9],
                (ShapeableImageView) bindings[5],
                (ScreenStateBinding) bindings[3],
                (MaterialButton) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (MaterialToolbar) bindings[4]);

        // Links the included state binding to this one. invalidateAll and executeBindings also
        // drive it directly.
        this.setContainedBinding(this.layoutStates);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.card = (MaterialCardView) bindings[2];
        this.card.setTag(null);
        // setRootTag lets this binding be found again from its root, and invalidateAll queues the
        // first pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setResource(@Nullable Resource resource) {
        this.mResource = resource;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x2L;
        }
        this.notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A setResource that arrives while the
        // views are being updated therefore sets a fresh bit and causes another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Resource resource = this.mResource;

        // 0x6 covers both bits. After the constructor the flags are 0x4, so the first pass runs
        // even with a null resource. After setResource they hold 0x2, and 0x2 & 0x6 = 2, so the
        // block runs again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutStates.setState(resource);
            BindingUtils.setVisibilityForStatus(this.card, Status2.SUCCESS, resource);
        }

        // Runs the included binding's own pending work right after its state was set.
        ViewDataBinding.executeBindingsOn(this.layoutStates);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutStates.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: earlier bits are dropped, since 0x4 alone already
            // forces every expression to update.
            this.dirtyFlags = 0x4L;
        }

        this.layoutStates.invalidateAll();

        this.requestRebind();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(1, new String[] {"layout_states"}, new int[] {3}, new int[] {CoreLayoutIds.layout_states});
        sparseIds = new SparseIntArray();
        sparseIds.put(HomeIds.footer_text, 6);
        sparseIds.put(HomeIds.retry_button, 12);
        sparseIds.put(HomeIds.avatar_image, 9);
        sparseIds.put(HomeIds.cover_image, 5);
        sparseIds.put(HomeIds.title_text, 8);
        sparseIds.put(HomeIds.date_text, 10);
        sparseIds.put(HomeIds.subtitle_text, 11);
        sparseIds.put(HomeIds.toolbar, 4);
        sparseIds.put(HomeIds.category_text, 7);
    }
}
