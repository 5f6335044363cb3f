/*
 * Binds a card layout that holds one text view and has no variables, so a binding pass only clears
 * the dirty flag. The card text id maps to slot 1, which is handed to the base constructor as its
 * text view, and slot 0 holds the root card. invalidateAll marks the flag and schedules a pass,
 * and hasPendingBindings reports true until that pass runs.
 */
package zuper.libraries.core.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.core.ViewIds;

public class CardTextBinding extends SingleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is found by id and slot 0 is left for the root, so mapBindings is asked for two
        // slots.
        sViewsWithIds.put(ViewIds.cardText, 1);
    }

    private final MaterialCardView cardView;
    private long mDirtyFlags = -1L;

    public CardTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                        sViewsWithIds)
        );
    }

    private CardTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no variables, so binding only clears the flag, and hasPendingBindings() turns false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since no individual bits are read here; called from the
            // constructor, it replaces the initial -1 with 1.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
