/*
 * Holds what a lookup-footer style layout exposes: the included button-row binding as footer and
 * the label text view. A subclass constructor fixes both.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListFooterBase extends ViewDataBinding {

  protected ListFooterBase(Object _bindingComponent, View _root, int _localFieldCount, DialogButtonsBinding footer, TextView label, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.label = label;
  }

  public final DialogButtonsBinding footer;
  public final TextView label;

}
