/*
 * Declares typed view handles for the jobs calendar screen and two static entry points that attach
 * such a handle to an inflated view. A concrete subclass maps the view tree into an array and
 * passes the views to the protected constructor, which stores them in public final fields. bind
 * and bindWithComponent reach that subclass through the data binding library, using the
 * JobsLayouts.jobsCalendar layout id to pick it.
 */
package zuper.features.jobs.binding;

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
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import zuper.features.jobs.JobsLayouts;

public abstract class JobsCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Subclasses call this with views already found in the inflated tree. _localFieldCount goes
   * unchanged to ViewDataBinding, which sizes its array of field observers by it; the full
   * subclass passes 0.
   */
  protected JobsCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CalendarLayout calendarLayout, CalendarView calendarView,
      ImageView previousImage, ImageView nextImage, ConstraintLayout contentLayout,
      ConstraintLayout headerLayout, FrameLayout frameContainer, RecyclerView recyclerView,
      TextView titleText, TextView subtitleText, TextView dateText, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static JobsCalendarBinding bind(@NonNull View root) {
    // Passes the application-wide default component registered with
    // DataBindingUtil.setDefaultComponent, which is null unless one was set.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated root view using the given binding component.
   */
  @Deprecated
  @NonNull
  public static JobsCalendarBinding bindWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The library looks up the binding registered for the layout id and builds it over root. The
    // cast holds only if that binding is a subclass of this class.
    return (JobsCalendarBinding)ViewDataBinding.bind(bindingComponent, root, JobsLayouts.jobsCalendar);
  }
}
