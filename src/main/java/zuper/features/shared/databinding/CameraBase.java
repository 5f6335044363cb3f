/*
 * Holds the typed view references for a camera layout: the camera preview, the capture button and
 * the recording timer. A subclass constructor sets them once from the mapped view tree, and they
 * stay final for the life of the binding.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class CameraBase extends ViewDataBinding {

  protected CameraBase(Object _bindingComponent, View _root, int _localFieldCount, CameraView camera, ImageButton captureButton, Chronometer timer, LinearLayout transferProgress, ImageView videoAttachedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.captureButton = captureButton;
    this.timer = timer;
  }

  public final CameraView camera;
  public final ImageButton captureButton;
  public final Chronometer timer;

}
