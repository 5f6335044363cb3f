/*
 * Plain view binding for the image viewer. The static bind() looks up the photo view, the previous
 * and next buttons and the controls container under a given root. It returns a binding holding
 * them, or throws naming the first id it cannot find. Unlike the data binding classes here, it has
 * no dirty flags or rebind cycle.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;

import zuper.features.shared.SharedViewIds;

public final class SharedImageViewerFragmentBinding implements androidx.viewbinding.ViewBinding {

  public final PhotoView photo;

  public final ImageButton previousButton;

  public final ImageButton nextButton;

  private final RelativeLayout rootView;

  private SharedImageViewerFragmentBinding(RelativeLayout rootView, PhotoView photo,
      ImageButton previousButton, ImageButton nextButton,
      LinearLayout controls, RelativeLayout rootView1) {
    this.rootView = rootView;
    this.photo = photo;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
  }

  /**
   * The root must itself be a RelativeLayout; otherwise the cast below throws ClassCastException
   * after all four lookups succeed.
   */
  public static SharedImageViewerFragmentBinding bind(View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = SharedViewIds.photo;
      PhotoView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = SharedViewIds.previousPhotoButton;
      ImageButton previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = SharedViewIds.nextPhotoButton;
      ImageButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = SharedViewIds.photoControls;
      LinearLayout controls = rootView.findViewById(id);
      if (controls == null) {
        break missingId;
      }

      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new SharedImageViewerFragmentBinding((RelativeLayout) rootView, photo, previousButton, nextButton,
          controls, rootView1);
    }
    // Reached only through a break, with id still holding the failed lookup. If the next button is
    // missing, the message names the resource of nextPhotoButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root passed to bind().
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
