/*
 * Exposes the dialog's root LinearLayout and its three MaterialButtons as public fields for
 * callers to wire up; a concrete subclass supplies the views already cast.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {

  public final LinearLayout root;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  /**
   * Parameters are stored one-to-one, after the super call records the root view and the local
   * field count.
   */
  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }
}
