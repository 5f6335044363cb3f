/*
 * Declares the public handles for the note summary layout: the avatar image, the included header
 * binding and the title and subtitle views. It also declares the bindable note and headerState
 * variables, whose setters a concrete subclass implements.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.companyprefs.User;
import zuper.libraries.data.notes.Note;

public abstract class NoteSummaryBinding extends ViewDataBinding {
  public final ImageView avatarView;

  public final NoteHeaderBinding headerBinding;

  public final TextView titleView;

  public final TextView subtitleView;

  protected User headerState;

  protected Note note;

  /**
   * A subclass passes in views it pulled from its binding array. The fields are final, so they
   * stay fixed for the binding's life.
   */
  protected NoteSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, NoteHeaderBinding headerBinding, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.headerBinding = headerBinding;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setNote(Note note);

  public abstract void setHeaderState(User headerState);
}
