/*
 * Wires the invoice summary card's views from a ten-slot bindings array, where slot 0 is the card
 * root and slots 1 to 9 come from view ids. It keeps one pending bit, set by invalidateAll in the
 * constructor and cleared by executeBindings.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.invoice.InvoiceDetail;

public class InvoiceSummaryBindingImpl extends InvoiceSummaryBinding {
    /**
     * This card has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Ids map to slots 1 to 9; slot 0, the card root, is found by its binding tag.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.balanceCaption, 1);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.labelBalance, 2);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.totalCaption, 3);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.labelTotal, 4);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.summaryContainer, 5);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.dueCaption, 6);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.labelDue, 7);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.labelDiscount, 8);
        VIEWS_WITH_IDS.put(zuper.features.invoice.ViewIds.labelTax, 9);
    }

    private final MaterialCardView cardRoot;

    /**
     * Reports pending work only until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public InvoiceSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setSummary(InvoiceDetail summary) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings return false until invalidateAll
            // runs again.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private InvoiceSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields; the text views are passed as total, total
        // caption, tax, discount, balance, balance caption, due and due caption, matching the
        // positions the base constructor reads.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[6]);

        cardRoot = (MaterialCardView) bindings[0];
        // Clears the binding tag mapBindings used to find the card root.
        cardRoot.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules one pass.
        invalidateAll();
    }
}
