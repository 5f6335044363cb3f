/*
 * Exposes the included button-row binding as footer and the label text view of a lookup footer
 * layout. Both are final and set once by a subclass constructor.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LookupFooterBase extends ViewDataBinding {

  protected LookupFooterBase(Object _bindingComponent, View _root, int _localFieldCount, DialogButtonsBinding footer, TextView label, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.label = label;
  }

  public final DialogButtonsBinding footer;
  public final TextView label;

}
