/*
 * Abstract base whose constructor stores the included job card binding, the distance and time text
 * views and the TimelineView marker in public final fields. The subclass reads card right after
 * super() returns, to register it as contained and to forward invalidate, execute and pending
 * checks to it. So card must already be set, and non-null, by the time this constructor finishes.
 */
package zuper.features.jobsUiShared.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.vipulasri.timelineview.TimelineView;

import zuper.features.shared.databinding.JobCardBaseBinding;

/**
 * Timeline row for one job: an included job card binding plus distance, time and timeline marker.
 */
public abstract class ItemJobRouteTimelineJobBindingBase extends ViewDataBinding {
  @NonNull
  public final JobCardBaseBinding card;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TimelineView timeMarker;

  /**
   * The parameter order is card, distance, time, marker, and the subclass passes binding slots 1,
   * 3, 4 and 2 into them in that order.
   */
  protected ItemJobRouteTimelineJobBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      JobCardBaseBinding card,
      TextView textDistance,
      TextView textTime,
      TimelineView timeMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.textDistance = textDistance;
    this.textTime = textTime;
    this.timeMarker = timeMarker;
  }
}
