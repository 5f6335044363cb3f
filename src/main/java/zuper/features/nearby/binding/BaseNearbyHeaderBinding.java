/*
 * Abstract data-binding base for a header layout; its constructor forwards the binding component,
 * root view and local field count to ViewDataBinding.
 */
package zuper.features.nearby.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseNearbyHeaderBinding extends ViewDataBinding {

    protected BaseNearbyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView txtTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
