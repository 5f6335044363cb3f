/*
 * Abstract base for the start-location row binding. Its constructor assigns the title and subtitle
 * text views and the TimelineView to public final fields, which stay fixed for the life of the
 * binding.
 */
package zuper.features.jobsUiShared.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemJobRouteStartLocationBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TimelineView timeline;

  /**
   * The parameter order is card, title, subtitle, timeline, and the subclass casts binding slots
   * 2, 3, 4 and 1 into them in that order.
   */
  protected ItemJobRouteStartLocationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card,
      TextView title,
      TextView subtitle,
      TimelineView timeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.timeline = timeline;
  }
}
