/*
 * Holds the header card's thumbnail, title and subtitle views in public final fields. It also
 * declares the bindable summary variable, whose rebinding logic is left to a subclass.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import zuper.libraries.data.activity.ActivityEntry;

/**
 * Base for the activity header. The ActivityEntry to show is held in mSummary and written through
 * setSummary.
 */
public abstract class JobDetailHeaderBinding extends ViewDataBinding {
  protected ActivityEntry mSummary;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected JobDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView thumbnail, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * The implementation stores the entry, sets its dirty bit and queues a rebind. A null entry is
   * accepted and results in null strings being passed to the views.
   */
  public abstract void setSummary(@Nullable ActivityEntry summary);
}
