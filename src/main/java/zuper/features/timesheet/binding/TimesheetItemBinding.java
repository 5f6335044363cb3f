/*
 * Holds the views of one time-off row as public final fields, so code that fills the row reaches
 * each view directly rather than looking it up by id. A concrete subclass builds the views and
 * passes them to the protected constructor. The constructor hands the binding component, root and
 * local field count to ViewDataBinding, then stores each view once. No bindable variable is
 * declared here, so whoever holds the binding sets the row's text.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a read-only time-off row: dates, times, duration, reason, team, remarks and
 * status.
 */
public abstract class TimesheetItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final TextView toDateText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView timePeriodText;

  @NonNull
  public final TextView teamNameText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final TextView fromTimeText;

  @NonNull
  public final TextView toTimeText;

  @NonNull
  public final TextView remarkText;

  /**
   * Parameter order is the one TimesheetItemBindingImpl passes its slots in.
   */
  protected TimesheetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LinearLayout header, TextView statusText, TextView fromDateText,
      TextView toDateText, TextView durationText, TextView timePeriodText, TextView teamNameText,
      TextView reasonText, TextView remarkLabel, TextView fromTimeText, TextView toTimeText,
      TextView remarkText) {
    // Java requires the super call first; _localFieldCount tells ViewDataBinding how many
    // observable fields the layout's expressions listen to.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.header = header;
    this.statusText = statusText;
    this.fromDateText = fromDateText;
    this.toDateText = toDateText;
    this.durationText = durationText;
    this.timePeriodText = timePeriodText;
    this.teamNameText = teamNameText;
    this.reasonText = reasonText;
    this.remarkLabel = remarkLabel;
    this.fromTimeText = fromTimeText;
    this.toTimeText = toTimeText;
    this.remarkText = remarkText;
  }
}
