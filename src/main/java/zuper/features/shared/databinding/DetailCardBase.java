/*
 * Declares the four view references and the two bindable variables of a detail card. Subclasses
 * implement the setters, which store into details and header and drive rebinding. The constructor
 * keeps every view it is given.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.companyprefs.User;
import zuper.libraries.data.notes.Note;

/**
 * Card that embeds NoteHeaderBinding as its footer and binds a Note and a User.
 */
public abstract class DetailCardBase extends ViewDataBinding {

  protected DetailCardBase(Object _bindingComponent, View _root, int _localFieldCount, NoteHeaderBinding footer, TextView caption, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  public final NoteHeaderBinding footer;
  public final TextView title;
  public final TextView subtitle;
  public final TextView caption;
  
  /**
   * Read by DetailCardBinding's executeBindings. There, a null value sends null text to caption
   * and title.
   */
  protected Note details;
  protected User header;

  public abstract void setDetails(@Nullable Note details);
  public abstract void setHeader(@Nullable User header);

}
