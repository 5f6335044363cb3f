/*
 * Base for the list row binding. Its constructor passes the binding component, root view and local
 * field count on to ViewDataBinding.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBindingBase extends ViewDataBinding {

  protected ItemRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
