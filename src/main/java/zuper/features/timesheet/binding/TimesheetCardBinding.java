/*
 * Exposes the primary and secondary value views of the timesheet card as public final fields, so a
 * caller can set their text directly; a subclass hands the views in when it is built.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TimesheetCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * The parameters follow the order in which the concrete class casts its binding slots, and
   * primaryText and secondaryText are the two that get stored.
   */
  protected TimesheetCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView rootView, TextView primaryLabel, TextView primaryText,
      TextView secondaryLabel, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
