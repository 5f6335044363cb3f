/*
 * Declares the public handles for the note footer layout, which are the included header binding
 * and the title and subtitle views. It also declares the bindable note and headerState variables
 * for a subclass to implement.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.companyprefs.User;
import zuper.libraries.data.notes.Note;

public abstract class NoteFooterBinding extends ViewDataBinding {
  public final NoteHeaderBinding headerBinding;

  public final TextView titleView;

  public final TextView subtitleView;

  protected User headerState;

  protected Note note;

  protected NoteFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoteHeaderBinding headerBinding, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setNote(Note note);

  public abstract void setHeaderState(User headerState);
}
