/*
 * Declares the views and the two bindable variables of a media card: the card, an icon, two text
 * views, a nullable visibility flag and a FieldOption item. Subclasses implement the setters. The
 * annotated view fields are assigned once in the constructor.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.activity.FieldOption;

public abstract class MediaCardBase extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final MaterialCardView card;
    @androidx.annotation.NonNull
    public final ImageView icon;
    @androidx.annotation.NonNull
    public final TextView title;
    @androidx.annotation.NonNull
    public final TextView subtitle;
  /**
   * Boxed, so it can be null; MediaCardBinding unboxes null as false.
   */
  protected Boolean visible;
  protected FieldOption item;

  protected MediaCardBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }
  public abstract void setItem(@Nullable FieldOption item);
  public abstract void setVisible(@Nullable Boolean visible);
}
