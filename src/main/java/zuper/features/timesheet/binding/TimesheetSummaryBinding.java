/*
 * Base binding for a summary row that keeps references to two icons and the title, subtitle and
 * value text views. The constructor also accepts the detail layout and both labels but stores none
 * of them, so only the five fields are reachable from outside.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TimesheetSummaryBinding extends ViewDataBinding {

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    protected TimesheetSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View detailLayout
        , ImageView firstIcon
        , ImageView secondIcon
        , TextView titleText
        , TextView subtitleText
        , TextView subtitleLabel
        , TextView valueText
        , TextView valueLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
