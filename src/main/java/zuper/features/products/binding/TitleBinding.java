/*
 * Base type for the header title binding, whose constructor hands the component, root and local
 * field count to ViewDataBinding.
 */
package zuper.features.products.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {


    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
