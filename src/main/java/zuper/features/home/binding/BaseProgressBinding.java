/*
 * Stores a progress bar and its label as public final fields, assigned once by the constructor
 * after ViewDataBinding has been set up with the component, root and local field count.
 */
package zuper.features.home.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressBinding extends ViewDataBinding {

    public final ProgressBar progress;

    public final TextView label;

    protected BaseProgressBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ProgressBar progress,
            TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.label = label;
    }
}
