/*
 * Keeps the empty-state root ConstraintLayout as a public field; the container view passed to the
 * constructor is not stored.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {

  public final ConstraintLayout root;

  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
