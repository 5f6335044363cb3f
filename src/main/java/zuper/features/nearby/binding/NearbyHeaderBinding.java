/*
 * Base binding for the nearby header layout; the constructor receives three text views and
 * forwards only the component, root and local field count.
 */
package zuper.features.nearby.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NearbyHeaderBinding extends ViewDataBinding {

  protected NearbyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadingIndicator, TextView lastUpdatedText, TextView filterIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
