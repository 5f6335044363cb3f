/*
 * Abstract binding holding three ImageViews as public final fields, with no variables and no bind
 * or inflate helpers. A concrete subclass must supply the views and the superclass's local field
 * count.
 */
package zuper.features.notes.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageActivityNewNoteBinding extends ViewDataBinding {
  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final ImageView thirdImageView;

  protected ItemImageActivityNewNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImageView, ImageView secondImageView,
      ImageView thirdImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
  }
}
