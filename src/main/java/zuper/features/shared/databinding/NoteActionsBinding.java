/*
 * Declares the public view handles and the two bindable variables, note and headerState, for the
 * note-actions card layout. A concrete subclass implements both setters and passes in views it has
 * already located in the inflated tree through the protected constructor.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.companyprefs.User;
import zuper.libraries.data.notes.Note;

public abstract class NoteActionsBinding extends ViewDataBinding {
  public final ImageButton actionButton;

  /**
   * Binding of the included note header layout. Subclasses pass headerState on to it and run it as
   * part of their own binding pass.
   */
  public final NoteHeaderBinding headerBinding;

  public final TextView titleView;

  public final TextView subtitleView;

  protected User headerState;

  protected Note note;

  protected NoteActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionButton, LinearLayout actionContainer, NoteHeaderBinding headerBinding,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerBinding = headerBinding;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setNote(Note note);

  public abstract void setHeaderState(User headerState);
}
