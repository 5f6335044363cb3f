/*
 * Declares a binding for a layout holding two text views, exposing the two views a subclass passes
 * in as public firstText and secondText; it adds no variables or binding logic of its own.
 */
package zuper.libraries.core.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract class for binding to a layout that wraps two TextViews.
 */
public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;

    protected TwoTextBinding(final Object bindingComponent,
                             final View root, final int localFieldCount,
                             final TextView firstText, final TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
