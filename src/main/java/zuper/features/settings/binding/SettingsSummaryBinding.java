/*
 * Declares a shift summary row's five text views and its Shift variable, which a subclass applies.
 * The constructor also receives the barrier, divider, end margin, icon and title views but keeps
 * no reference to them. Only the five texts are reachable from this type.
 */
package zuper.features.settings.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.user.Shift;

public abstract class SettingsSummaryBinding extends ViewDataBinding {
    protected Shift mSummary;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView valueText;

    public final TextView statusText;

    public final TextView badgeText;

    protected SettingsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
         Barrier arrowStart, View divider, TextView primaryText, TextView secondaryText, TextView endMargin,
             TextView valueText, TextView icon, TextView statusText, TextView badgeText, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.badgeText = badgeText;
    }

    public abstract void setSummary(Shift summary);
}
