/*
 * Holds one spacer view in a public final field, set by the constructor after ViewDataBinding is
 * initialised.
 */
package zuper.features.home.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSpacerBinding extends ViewDataBinding {

    public final View spacer;

    protected BaseSpacerBinding(Object component, View root, int fieldCount, View spacer) {
        super(component, root, fieldCount);
        this.spacer = spacer;
    }
}
