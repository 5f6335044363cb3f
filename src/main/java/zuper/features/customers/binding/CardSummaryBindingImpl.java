/*
 * Binds a card layout with five id'd text views in slots 1 to 5 and the root card in slot 0,
 * handing all six to CustomerDetailBinding's constructor. It binds no variables, so a rebind pass
 * only clears the dirty flag.
 */
package zuper.features.customers.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardSummaryBindingImpl extends CustomerDetailBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the six-entry array that mapBindings fills; slot 0 is left
     * for the root.
     */
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(zuper.features.customers.R.id.card_text_1, 1);
        viewIds.put(zuper.features.customers.R.id.card_text_2, 2);
        viewIds.put(zuper.features.customers.R.id.card_text_3, 3);
        viewIds.put(zuper.features.customers.R.id.card_text_4, 4);
        viewIds.put(zuper.features.customers.R.id.card_text_5, 5);
    }

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs.
     */
    private long dirtyFlags = -1L;

    public CardSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private CardSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots in the order 0, 2, 4, 5, 3, 1, which follows the superclass
        // constructor's parameters rather than the slot numbers.
        super(bindingComponent, root, 0, (com.google.android.material.card.MaterialCardView) bindings[0], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]);
        this.card.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only clears the flag that hasPendingBindings
            // checks.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1 << 0;
        }
        requestRebind();
    }
}
