package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.core.bindings.AvatarDetailsBinding;
import zuper.libraries.data.companyprefs.User;

/**
 * Base for the note header layout. The constructor keeps the three buttons, the included profile
 * binding and the progress bar, and does not store barrierA. recording is filled by setRecording.
 */
public abstract class NoteHeaderBinding extends ViewDataBinding {

  protected User recording;

  public final ImageButton playButton;

  public final ImageButton nextButton;

  public final ImageButton previousButton;

  public final AvatarDetailsBinding profileView;

  public final ProgressBar progress;

  protected NoteHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierA, ImageButton playButton, ImageButton nextButton,
      ImageButton previousButton, AvatarDetailsBinding profileView, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.profileView = profileView;
    this.progress = progress;
  }

  public abstract void setRecording(User recording);

}
