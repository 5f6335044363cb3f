/*
 * Resolves the card layout's four views into one slot array and hands them to the base class. The
 * layout has no bindable variables, so only a single invalidate-all bit is tracked. A rebind just
 * clears that bit, so hasPendingBindings reports true from construction until the first
 * executeBindings.
 */
package zuper.features.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import zuper.features.settings.IdResources;

public class SettingsCardBindingImpl extends SettingsCardBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    public SettingsCardBindingImpl(DataBindingComponent component, View root) {
        // There are four slots: 0 is the root card, found without an id, and 1 to 3 come from the
        // id table below.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingsCardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (MaterialCardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // The -1 start value is replaced at once by invalidateAll, so the first pass sees only bit
        // 1.
        this.dirtyFlags = -1L;
        // The root's tag is cleared after mapBindings has used it; setRootTag then marks the root
        // as owned by this binding.
        this.card.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        // There are no included layouts, so every slot but the root is located through
        // sViewsWithIds.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(IdResources.card_icon, 1);
        sViewsWithIds.put(IdResources.card_subtitle, 2);
        sViewsWithIds.put(IdResources.card_title, 3);
    }
}
