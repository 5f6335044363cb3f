/*
 * Abstract ViewDataBinding base whose constructor forwards the component, root and local field
 * count to ViewDataBinding; the TextView argument is not stored.
 */
package zuper.features.estimate.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
  protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
