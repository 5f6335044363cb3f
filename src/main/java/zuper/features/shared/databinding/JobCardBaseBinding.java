/*
 * Holds the job card's views as public final fields, plus the item and profile values that a
 * subclass binds into them. A subclass casts its mapped views in this constructor's parameter
 * order and passes them up. It also implements the abstract setters, which mark its own dirty bits
 * before its rebind reads these fields.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import zuper.libraries.data.activity.Job;
import zuper.libraries.data.customer.Customer2;

/**
 * item is a Customer2 and profile is a Job. Both are filled through the abstract setters.
 */
public abstract class JobCardBaseBinding extends ViewDataBinding {

  public final MaterialCardView card;

  public final ImageView thumbnail;

  public final ImageView icon;

  public final ImageView avatar;

  public final ShapeableImageView shapeImage;

  public final ShapeableImageView shapeAvatar;

  public final ImageView badge;

  public final TextView title;

  public final TextView subtitle;

  public final TextView date;

  public final TextView time;

  public final TextView count;

  public final TextView author;

  public final TextView tag;

  public final TextView status;

  public final TextView note;

  public final TextView label;

  public final TextView extra;

  public final TextView footer;

  /**
   * Read by the subclass's executeBindings. It stays null until setItem runs, and in
   * JobCardBinding a null value clears the author text.
   */
  protected Customer2 item;

  protected Job profile;

  /**
   * Fields bind by position, not by parameter name: thumbnail gets image, icon gets imageView,
   * avatar gets shapeAvatar and shapeAvatar gets statusView. emptyView, guidelineBottom and the
   * icon and avatar parameters are not stored.
   */
  protected JobCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, View emptyView, Guideline guidelineBottom, ImageView icon,
      ImageView avatar, ImageView image, ImageView imageView, ImageView shapeAvatar,
      ShapeableImageView shapeImage, ShapeableImageView statusView, ImageView topBadge,
      TextView title, TextView subtitle, TextView date, TextView time, TextView count,
      TextView author, TextView tag, TextView status, TextView note, TextView label,
      TextView extra, TextView footer) {
    // _localFieldCount is the number of observable fields the superclass should track;
    // JobCardBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Several parameters of the same type sit next to each other, so an argument passed in the
    // wrong position still compiles and stores the wrong view.
    this.card = card;
    this.thumbnail = image;
    this.icon = imageView;
    this.avatar = shapeAvatar;
    this.shapeImage = shapeImage;
    this.shapeAvatar = statusView;
    this.badge = topBadge;
    this.title = title;
    this.subtitle = subtitle;
    this.date = date;
    this.time = time;
    this.count = count;
    this.author = author;
    this.tag = tag;
    this.status = status;
    this.note = note;
    this.label = label;
    this.extra = extra;
    this.footer = footer;
  }

  public abstract void setItem(Customer2 item);

  public abstract void setProfile(Job profile);

}
