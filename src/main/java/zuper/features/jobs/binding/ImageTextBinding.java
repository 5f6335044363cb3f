/*
 * Abstract binding for a layout with two image views and two text views. They are public final
 * fields that a subclass fills from its mapped view array, and there are no bound variables.
 */
package zuper.features.jobs.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView collapse;

  public final ImageView navigation;

  public final TextView topText;

  public final TextView bottomText;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collapse, ImageView navigation, TextView topText, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapse = collapse;
    this.navigation = navigation;
    this.topText = topText;
    this.bottomText = bottomText;
  }
}
