/*
 * Declares a binding that exposes the icon, name text and rate text views of a tax row as public
 * final fields, with no bound values of its own.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TaxItemBinding extends ViewDataBinding {
  public final ImageView taxIcon;

  public final TextView taxNameText;

  public final TextView taxRateText;

  protected TaxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView taxIcon, TextView taxNameText, TextView taxRateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taxIcon = taxIcon;
    this.taxNameText = taxNameText;
    this.taxRateText = taxRateText;
  }
}
