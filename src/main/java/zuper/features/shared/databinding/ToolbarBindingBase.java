/*
 * Holds the toolbar layout's views that callers use: the action button, the title text and the
 * MaterialToolbar. A subclass constructor assigns them once, and they are final after that.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBindingBase extends ViewDataBinding {

  protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button button, ConstraintLayout buttons, TextView title, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
    this.toolbar = toolbar;
  }

  public final Button button;
  public final TextView title;
  public final MaterialToolbar toolbar;

}
