/*
 * Base for a player card. It keeps the cover image, the controls container, the included note
 * header binding and four text views as public fields. It declares a User and a Note variable,
 * whose setters the concrete subclass implements.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.companyprefs.User;
import zuper.libraries.data.notes.Note;

public abstract class PlayerCardBinding extends ViewDataBinding {

  public final ImageView cover;

  protected User recording2;

  public final ConstraintLayout controls;

  /**
   * Included header binding; the subclass forwards recording2 into it.
   */
  public final NoteHeaderBinding controlsLayout;

  public final TextView title;

  public final TextView subtitle;

  public final TextView duration;

  public final TextView time;

  protected Note detail;

  /**
   * The barrier and the cover overlay are accepted here but not kept.
   */
  protected PlayerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierSeparator, ImageView cover, ImageView coverOverlay,
      ConstraintLayout controls, NoteHeaderBinding controlsLayout, TextView duration,
      TextView spacer, TextView subtitle, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.controls = controls;
    this.controlsLayout = controlsLayout;
    this.title = duration;
    this.subtitle = spacer;
    this.duration = subtitle;
    this.time = time;
  }

  /**
   * The shown implementation stores the user and marks it dirty for the next bindings pass.
   */
  public abstract void setRecording2(User recording);

  public abstract void setDetail(Note detail);

}
