/*
 * Holds typed references to the views of the timesheet calendar screen, so callers can reach each
 * view without looking it up by id. A subclass constructor receives every view already resolved,
 * and they are stored in public final fields. The layout declares no variables here, so these
 * fields are all a caller works with. The static bind methods turn an already inflated view tree
 * into an instance by asking the data binding library for the binding registered under
 * TimesheetLayouts.timesheet_calendar.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import zuper.features.timesheet.TimesheetLayouts;

public abstract class TimesheetCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The subclass passes the resolved views in exactly this parameter order. Each field is assigned
   * once here and, being final, can never point to a different view afterwards.
   */
  protected TimesheetCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CalendarLayout calendarLayout, CalendarView calendarView,
      FloatingActionButton fab, ImageView previousButton, ImageView nextButton,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout, FrameLayout container,
      RecyclerView listView, TextView monthText, TextView yearText, TextView weekText,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.fab = fab;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.container = container;
    this.listView = listView;
    this.monthText = monthText;
    this.yearText = yearText;
    this.weekText = weekText;
    this.toolbar = toolbar;
  }

  /**
   * Uses the library's default binding component, so this is the form to call unless a specific
   * component is needed.
   */
  public static TimesheetCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that still pass an explicit component object; the single-argument form routes
   * here with the default component.
   */
  @Deprecated
  public static TimesheetCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for the calendar layout id, and the cast assumes that
    // binding is this type.
    return (TimesheetCalendarBinding)ViewDataBinding.bind(component, view, TimesheetLayouts.timesheet_calendar);
  }
}
