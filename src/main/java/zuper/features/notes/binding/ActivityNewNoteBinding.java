/*
 * Abstract binding for the activity_new_note layout. It exposes the layout's views as public final
 * fields and declares three String variables plus an index setter for ActivityNewNoteBindingImpl
 * to implement. The static bind methods wrap an already inflated view through
 * ViewDataBinding.bind, which resolves the concrete class from the layout id and the view's tag.
 */
package zuper.features.notes.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.notes.LayoutResourceIds;

public abstract class ActivityNewNoteBinding extends ViewDataBinding {
  public final ImageButton attachButton;

  public final MaterialButton backButton;

  public final ImageView imageView;

  public final ImageButton cameraButton;

  public final MaterialButton nextButton;

  public final MaterialButton closeButton;

  public final MaterialButton saveButton;

  public final MaterialButton discardButton;

  public final MaterialButton addButton;

  public final CheckBox pinCheckBox;

  public final TextInputEditText contentInput;

  public final Group imageGroup;

  public final ImageView imageView2;

  public final ShapeableImageView noteImage;

  public final ConstraintLayout rootLayout;

  public final ImageView removeImageView;

  public final LinearLayout toolbarLayout;

  public final RecyclerView imageList;

  public final TextView titleLabel;

  public final TextView dateLabel;

  public final TextView timeLabel;

  public final TextView countLabel;

  public final TextView headerLabel;

  public final TextView footerLabel;

  public final TextView statusLabel;

  public final MaterialToolbar toolbar;

  /**
   * Backing fields for the binding variables; the subclass writes them in its setters and reads
   * them when it refreshes the views.
   */
  protected String footerText;

  protected String headerText;

  protected String contentText;

  /**
   * Parameter order is fixed. ActivityNewNoteBindingImpl passes each slot of its bindings array in
   * exactly this order, so reordering parameters here means reordering the casts there.
   */
  protected ActivityNewNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton nextButton, MaterialButton closeButton,
      MaterialButton saveButton, MaterialButton discardButton, ImageButton attachButton,
      ImageButton cameraButton, MaterialButton addButton, MaterialCardView addAttachmentButtonLayout,
      MaterialCardView previewImageView, CheckBox pinCheckBox, TextInputEditText contentInput,
      Group imageGroup, ImageView imageView2, ImageView imageView,
      ImageView removeImageView, ShapeableImageView noteImage, TextInputLayout noteContentLayout,
      ConstraintLayout rootLayout, FrameLayout noteImageContainer,
      LinearLayout toolbarLayout, ConstraintLayout headerLayout, RecyclerView imageList,
      ConstraintLayout footerLayout, TextView nameLabel, TextView descriptionLabel,
      TextView subtitleLabel, TextView titleLabel, TextView dateLabel, TextView timeLabel,
      TextView countLabel, TextView headerLabel, TextView captionLabel, TextView footerLabel,
      TextView statusLabel, MaterialToolbar toolbar) {
    // Java requires the superclass to be set up before any field is assigned. _localFieldCount is
    // the number of observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.discardButton = discardButton;
    this.attachButton = attachButton;
    this.cameraButton = cameraButton;
    this.addButton = addButton;
    this.pinCheckBox = pinCheckBox;
    this.contentInput = contentInput;
    this.imageGroup = imageGroup;
    this.imageView2 = imageView2;
    this.imageView = imageView;
    this.removeImageView = removeImageView;
    this.noteImage = noteImage;
    this.rootLayout = rootLayout;
    this.toolbarLayout = toolbarLayout;
    this.imageList = imageList;
    this.titleLabel = titleLabel;
    this.dateLabel = dateLabel;
    this.timeLabel = timeLabel;
    this.countLabel = countLabel;
    this.headerLabel = headerLabel;
    this.footerLabel = footerLabel;
    this.statusLabel = statusLabel;
    this.toolbar = toolbar;
  }

  /**
   * In the concrete subclass, footerText becomes the text of footerLabel once the pending rebind
   * runs.
   */
  public abstract void setFooterText(String footerText);

  /**
   * In the concrete subclass, headerText is the value passed to the image loader for noteImage,
   * not the text shown in headerLabel.
   */
  public abstract void setHeaderText(String headerText);

  /**
   * In the concrete subclass, contentText is the text placed in headerLabel.
   */
  public abstract void setContentText(String contentText);

  /**
   * Implementations may ignore the index, and ActivityNewNoteBindingImpl does.
   */
  public abstract void setIndex(int index);

  /**
   * Binds a view that is already inflated, using the default component from DataBindingUtil.getDefaultComponent().
   */
  public static ActivityNewNoteBinding bind(View view) {
    return ActivityNewNoteBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewNoteBinding bind(View view, Object component) {
    // The component is typed Object, so any value compiles. The cast succeeds only when the mapper
    // returns an ActivityNewNoteBinding, which for this layout needs the root tag
    // "layout/activity_new_note_0"; any other tag makes the mapper throw IllegalArgumentException.
    return (ActivityNewNoteBinding)ViewDataBinding.bind(component, view, LayoutResourceIds.activity_new_note);
  }
}
