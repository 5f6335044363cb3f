/*
 * Base for the timer layout binding. Its constructor receives the progress, title and time views
 * but passes only the component, root and field count on to ViewDataBinding.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TimerBinding extends ViewDataBinding {
  protected TimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View progressView, TextView titleView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
