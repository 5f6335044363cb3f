/*
 * Exposes the included button-row binding as footer and the label text view of a search header
 * footer layout. Both are non-null, final and assigned once when a subclass builds the binding.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchHeaderFooterBase extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final DialogButtonsBinding footer;
  @androidx.annotation.NonNull
  public final TextView label;

  protected SearchHeaderFooterBase(Object _bindingComponent, View _root, int _localFieldCount, DialogButtonsBinding footer, TextView label, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.label = label;
  }

}
