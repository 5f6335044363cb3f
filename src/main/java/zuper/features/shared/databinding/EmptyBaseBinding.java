/*
 * Base binding with no public view fields or variables. Its constructor passes the component, root
 * and local field count to ViewDataBinding and stores nothing else.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {
    protected EmptyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               View view, ImageView image, TextView info, TextView retry) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
