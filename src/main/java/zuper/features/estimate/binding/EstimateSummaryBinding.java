/*
 * Declares a card-style binding for one Estimate. It exposes six text views as public fields and
 * keeps the estimate in a protected summary field. Which value each text view receives is decided
 * by the implementation's binding pass.
 */
package zuper.features.estimate.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.estimate.Estimate;

public abstract class EstimateSummaryBinding extends ViewDataBinding {

    protected Estimate summary;

    public final TextView titleView;

    public final TextView valueView;

    public final TextView dateView;

    public final TextView totalView;

    public final TextView noteView;

    public final TextView statusView;

    protected EstimateSummaryBinding(Object bindingComponent, View root, int localFieldCount, Barrier statusBarrier, View divider, ImageView iconView, ImageView arrowView, ImageView badgeView, TextView titleView, TextView valueView, TextView dateView, TextView totalView, TextView noteView, TextView statusView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.dateView = dateView;
        this.totalView = totalView;
        this.noteView = noteView;
        this.statusView = statusView;
    }

    /**
     * An implementation stores the estimate in summary, which getSummary returns, null until first
     * set.
     */
    public abstract void setSummary(Estimate summary);

    public Estimate getSummary() {
        return summary;
    }
}
