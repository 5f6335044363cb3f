/*
 * Abstract binding for the job detail layout. It exposes two buttons, two images, the card and
 * five text views as public final fields filled by a subclass, and holds the Job item that setItem
 * supplies. The constructor also receives a barrier that it does not keep. The static helpers bind
 * a view that already exists rather than inflating a new one.
 */
package zuper.features.jobs.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.jobs.JobsLayouts;
import zuper.libraries.data.activity.Job;

public abstract class JobDetailBinding extends ViewDataBinding {
  public final ImageButton firstButton;

  public final ImageButton secondButton;

  public final MaterialCardView cardView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView dateText;

  public final TextView locationText;

  public final TextView salaryText;

  protected Job mItem;

  protected JobDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageButton firstButton, ImageButton secondButton,
      MaterialCardView cardView, ImageView firstImage, ImageView secondImage, TextView titleText,
      TextView subtitleText, TextView detailText, TextView dateText, TextView locationText,
      TextView salaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.cardView = cardView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.dateText = dateText;
    this.locationText = locationText;
    this.salaryText = salaryText;
  }

  public abstract void setItem(Job item);

  /**
   * Despite its name, this binds the given, already inflated view, using the default binding
   * component.
   */
  public static JobDetailBinding inflate(View view) {
    return inflateWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobDetailBinding inflateWithComponent(View view,
      Object bindingComponent) {
    // The view must be the root of a job_detail layout, because bind is given that layout id and
    // the result is cast to this class.
    return (JobDetailBinding)bind(bindingComponent, view, JobsLayouts.job_detail);
  }

}
