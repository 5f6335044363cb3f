package zuper.features.jobs.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The subclass passes collapse, navigation, topText and bottomText from slots 3, 1, 2 and 4.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collapse, ImageView navigation, TextView topText, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
