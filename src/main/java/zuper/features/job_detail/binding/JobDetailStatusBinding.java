/*
 * Abstract holder for a row with label, value and action TextViews. It declares two bindable
 * variables, a position and a FaqItem, each written only through its abstract setter.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class JobDetailStatusBinding extends ViewDataBinding {
  /**
   * A boxed Integer, so the position can be null, as the setter's annotation allows.
   */
  protected Integer mPosition;

  protected zuper.libraries.data.activity.FaqItem mStatus;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView actionText;

  protected JobDetailStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView valueText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setStatus(@Nullable zuper.libraries.data.activity.FaqItem status);
}
