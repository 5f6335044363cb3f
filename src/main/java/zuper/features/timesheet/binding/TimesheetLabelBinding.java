/*
 * Wraps a layout made of one TextView, kept in the public final label field that the subclass
 * fills at construction.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TimesheetLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  protected TimesheetLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
