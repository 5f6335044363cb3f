/*
 * Abstract binding for an item layout holding one ImageView and no variables, with no bind or
 * inflate helpers of its own.
 */
package zuper.features.notes.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAddImageActivityNewNoteBinding extends ViewDataBinding {
  public final ImageView imageView;

  protected ItemAddImageActivityNewNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
