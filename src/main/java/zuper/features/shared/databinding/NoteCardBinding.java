/*
 * Declares the public card, title and subtitle handles for the note card layout. It also declares
 * two bindable variables, cardState (a FieldOption) and selected, whose setters a concrete
 * subclass implements.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.activity.FieldOption;

public abstract class NoteCardBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final TextView titleView;

  public final TextView subtitleView;

  protected FieldOption cardState;

  /**
   * This is a boxed Boolean, so it can hold null as well as true or false.
   */
  protected Boolean selected;

  protected NoteCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setCardState(FieldOption cardState);

  public abstract void setSelected(Boolean selected);
}
