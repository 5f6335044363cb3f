package zuper.libraries.core.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract class for binding to a layout that just wraps a TextView.
 */
public abstract class SingleTextBinding extends ViewDataBinding {

    /**
     * The layout's only TextView. It is fixed at construction and exposed so callers can set its
     * text directly.
     */
    public final TextView textView;

    protected SingleTextBinding(final Object bindingComponent,
                                final View root, final int localFieldCount,
                                final TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
