package zuper.features.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the single-button row: one text view that takes the tap.
 */
public abstract class ButtonBaseBinding extends ViewDataBinding {
    public final TextView textViewMore;

    protected ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView textViewMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewMore = textViewMore;
    }
}
