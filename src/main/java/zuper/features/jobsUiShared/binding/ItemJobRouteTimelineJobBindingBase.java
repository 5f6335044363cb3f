package zuper.features.jobsUiShared.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.vipulasri.timelineview.TimelineView;

import zuper.features.shared.databinding.NoteDetailBinding2;

/**
 * Timeline row for one job: an included job card binding plus title, time and timeline marker.
 * root2 is accepted but not stored.
 */
public abstract class ItemJobRouteTimelineJobBindingBase extends ViewDataBinding {
  /**
   * Marked nullable, yet the subclass dereferences it in hasPendingBindings and invalidateAll, so
   * it must be present there.
   */
  @Nullable
  public final NoteDetailBinding2 jobCard;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView jobTime;

  @NonNull
  public final TimelineView timeline;

  protected ItemJobRouteTimelineJobBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      NoteDetailBinding2 jobCard,
      LinearLayout root2,
      TextView jobTitle,
      TextView jobTime,
      TimelineView timeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobCard = jobCard;
    this.jobTitle = jobTitle;
    this.jobTime = jobTime;
    this.timeline = timeline;
  }
}
