/*
 * Declares the public handles for the note-actions grid layout: the action grid, the included
 * header binding and the title and subtitle views. It also declares the bindable note and
 * headerState variables, whose setters a concrete subclass implements.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import zuper.libraries.data.companyprefs.User;
import zuper.libraries.data.notes.Note;

public abstract class NoteActionsGridBinding extends ViewDataBinding {
  public final GridLayout actionGrid;

  public final NoteHeaderBinding headerBinding;

  public final TextView titleView;

  public final TextView subtitleView;

  protected User headerState;

  protected Note note;

  protected NoteActionsGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout gridContainer, NoteHeaderBinding headerBinding, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor parameter gridContainer is exposed under the public name actionGrid.
    this.actionGrid = gridContainer;
    this.headerBinding = headerBinding;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setNote(Note note);

  public abstract void setHeaderState(User headerState);
}
