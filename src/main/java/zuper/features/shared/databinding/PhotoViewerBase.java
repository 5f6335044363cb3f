/*
 * Holds the views of a photo viewer layout: the zoomable photo, the back and next buttons, their
 * controls row and the outer container. A subclass constructor sets all of them once. It declares
 * no variables, so subclasses bind nothing beyond these references.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewerBase extends ViewDataBinding {

  protected PhotoViewerBase(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photo, ImageButton backButton, ImageButton nextButton, LinearLayout controls, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.controls = controls;
    this.container = container;
  }

  public final PhotoView photo;
  public final ImageButton backButton;
  public final ImageButton nextButton;
  public final LinearLayout controls;
  public final RelativeLayout container;

}
