/*
 * Gives typed access to the icon, title and subtitle views of a timesheet row through public final
 * fields that a subclass fills at construction.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TimesheetRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes icon, title and subtitle in this order, which differs from the order the
   * fields are declared in.
   */
  protected TimesheetRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }
}
