/*
 * Abstract binding for a job card layout. It exposes the card and two text views and holds the Job
 * item that a subclass renders. The constructor also receives an image view and a linear layout
 * but keeps no reference to them. setItem is the only way in for data.
 */
package zuper.features.jobs.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.activity.Job;

public abstract class JobCardBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final TextView primaryTextView;

  public final TextView secondaryTextView;

  protected Job mItem;

  protected JobCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView imageView, LinearLayout linearLayout,
      TextView primaryTextView, TextView secondaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

  public abstract void setItem(Job item);
}
