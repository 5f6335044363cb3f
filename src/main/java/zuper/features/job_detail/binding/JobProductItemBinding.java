/*
 * Holds typed references to the six views of one line-item row: a close button, a thumbnail and
 * four text views. It declares setDetail for passing a LineItem to a subclass, which decides how
 * the item reaches those views.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.activity.LineItem;

public abstract class JobProductItemBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final ImageView thumbnailImage;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView dateView;

  public final TextView countView;

  protected LineItem mDetail;

  /**
   * Arguments are matched by position. The four TextViews share a type, so swapping two of them
   * compiles but assigns a field to the wrong view.
   */
  protected JobProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ImageView thumbnailImage, TextView titleView, TextView subtitleView,
      TextView dateView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.thumbnailImage = thumbnailImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.countView = countView;
  }

  public abstract void setDetail(LineItem detail);
}
