/*
 * Base data-binding class holding four LinearLayouts as public final fields.
 * LinearLayoutsBindingImpl supplies them from its id map, and that mapping, not the order of the
 * field names, decides which layout lands in which field.
 */
package zuper.libraries.core.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutsBinding extends ViewDataBinding {
  public final LinearLayout layoutOne;

  public final LinearLayout layoutTwo;

  public final LinearLayout layoutThree;

  public final LinearLayout layoutFour;

  protected LinearLayoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree,
      LinearLayout layoutFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
  }
}
