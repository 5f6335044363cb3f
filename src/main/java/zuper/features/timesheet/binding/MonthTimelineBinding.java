/*
 * Declares the typed view holder for the month timeline screen. It keeps the toolbar, the
 * MonthTimelineView, the timeline RecyclerView and the included layoutStates binding as public
 * fields. state is the single bindable value, and storing and scheduling it through setState is
 * left to the subclass. The inflate methods bind an existing view against
 * TimesheetLayouts.monthTimelineLayout.
 */
package zuper.features.timesheet.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import zuper.features.timesheet.TimesheetLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class MonthTimelineBinding extends ViewDataBinding {

    @Bindable
    protected Resource state;

    public final ScreenStateBinding layoutStates;

    public final co.miririo.monthtimelineview.MonthTimelineView monthTimelineView;

    public final androidx.recyclerview.widget.RecyclerView timelineRecycler;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * appBar is accepted but not kept in a field, and localFieldCount passes through to
     * ViewDataBinding unchanged.
     */
    protected MonthTimelineBinding(Object bindingComponent, View root, int localFieldCount,
                                   com.google.android.material.appbar.AppBarLayout appBar, ScreenStateBinding layoutStates,
                                   co.miririo.monthtimelineview.MonthTimelineView monthTimelineView,
                                   androidx.recyclerview.widget.RecyclerView timelineRecycler,
                                   com.google.android.material.appbar.MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.layoutStates = layoutStates;
        this.monthTimelineView = monthTimelineView;
        this.timelineRecycler = timelineRecycler;
        this.toolbar = toolbar;
    }

    public static MonthTimelineBinding inflate(@NonNull View root) {
        // Delegates with DataBindingUtil's default component.
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MonthTimelineBinding inflate(@NonNull View root,
                                               @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding made for that layout id is of another
        // type.
        return (MonthTimelineBinding) bind(bindingComponent, root, TimesheetLayouts.monthTimelineLayout);
    }

    public abstract void setState(@Nullable Resource state);

}
