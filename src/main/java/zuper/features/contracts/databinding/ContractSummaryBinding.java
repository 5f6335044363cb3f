/*
 * Abstract binding for a contract summary block. It exposes the amount, creator, date, label,
 * status and subtitle views, and holds the ContractDetail last passed to setSummary. Subclasses
 * implement setSummary, which stores the value in mSummary and schedules a rebind.
 */
package zuper.features.contracts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import zuper.features.shared.common.CreatedByView;
import zuper.libraries.data.contract.ContractDetail;

public abstract class ContractSummaryBinding extends ViewDataBinding {
    public final TextView amount;

    public final CreatedByView createdBy;

    public final TextView date;

    public final TextView label;

    public final TextView status;

    public final TextView subtitle;

    /**
     * Returned by getSummary and read by the subclass when it binds the date.
     */
    protected ContractDetail mSummary;

    protected ContractSummaryBinding(Object bindingComponent, View view, int localFieldCount, Barrier barrier, CreatedByView createdByView,
                                     ImageView primaryIcon, ImageView secondaryIcon, TextView subtitleView, TextView amountView, TextView statusView, TextView dateView, TextView captionView, TextView labelView, TextView noteView) {
        super(bindingComponent, view, localFieldCount);
        this.createdBy = createdByView;
        this.subtitle = subtitleView;
        this.amount = amountView;
        this.status = statusView;
        this.date = dateView;
        this.label = labelView;
    }

    /**
     * Implementations must assign mSummary before requesting a rebind, since executeBindings reads
     * that field.
     */
    public abstract void setSummary(ContractDetail contractDetail);

    public ContractDetail getSummary() {
        return mSummary;
    }
}
