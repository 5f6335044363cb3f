/*
 * Binds a card layout whose root is a MaterialCardView, finding eight views by id and handing them
 * to BaseCardBinding. Nothing is bound from data: the dirty-flag methods only track a pending
 * rebind, and executeBindings resets it. The constructor maps the views, calls the superclass,
 * clears the card's tag, attaches this binding to the root and then invalidates, which schedules
 * the first pass.
 */
package zuper.features.home.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.home.HomeIds;

public class CardBinding extends BaseCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private final MaterialCardView card;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(HomeIds.AVATAR, 1);
        VIEWS_WITH_IDS.put(HomeIds.SUMMARY_TEXT, 2);
        VIEWS_WITH_IDS.put(HomeIds.AUTHOR, 3);
        VIEWS_WITH_IDS.put(HomeIds.DATE, 4);
        VIEWS_WITH_IDS.put(HomeIds.IMAGE, 5);
        VIEWS_WITH_IDS.put(HomeIds.TITLE, 6);
        VIEWS_WITH_IDS.put(HomeIds.SUBTITLE, 7);
        VIEWS_WITH_IDS.put(HomeIds.ACTION_BUTTON, 8);
    }

    /**
     * Every bit is set at start, so a pending rebind is reported at once. The constructor's
     * invalidateAll then narrows it to 0x1, and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots in all: the root in slot 0 and the mapped ids in slots 1 to 8.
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

    private CardBinding(DataBindingComponent bindingComponent,
                        View root,
                        Object[] bindings) {
        // HomeIds.ACTION_BUTTON in slot 8 must be a MaterialButton here, and slots 5 and 1 must be
        // ShapeableImageView. Any mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0,
                (com.google.android.material.imageview.ShapeableImageView) bindings[5],
                (com.google.android.material.imageview.ShapeableImageView) bindings[1],
                (com.google.android.material.button.MaterialButton) bindings[8],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2]);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
