/*
 * Base binding for the nearby stats layout; the constructor takes two value and two label text
 * views and forwards only the component, root and local field count.
 */
package zuper.features.nearby.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NearbyStatsBinding extends ViewDataBinding {

  protected NearbyStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView openValue, TextView openLabel, TextView closedValue, TextView closedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
