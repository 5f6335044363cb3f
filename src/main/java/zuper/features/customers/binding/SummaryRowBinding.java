/*
 * Abstract data-binding base for a row layout that exposes its container LinearLayout and title
 * TextView as final fields set at construction; it declares no variables.
 */
package zuper.features.customers.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryRowBinding extends ViewDataBinding {

    public final android.widget.LinearLayout rowContainer;

    public final android.widget.TextView textTitle;

    protected SummaryRowBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout rowContainer, android.widget.TextView textTitle) {
        super(bindingComponent, root, localFieldCount);
        this.rowContainer = rowContainer;
        this.textTitle = textTitle;
    }
}
