/*
 * Declares the typed view holder for the compact calendar screen. A subclass resolves views from a
 * laid-out tree and hands them to the constructor, which keeps eight of them as public final
 * fields. One bindable Resource, state, drives the screen, and subclasses implement setState to
 * store it and schedule a rebind. The static inflate methods do not create views: they bind a view
 * that already exists, looked up against TimesheetLayouts.compactCalendarLayout.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.timesheet.TimesheetLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class CompactCalendarBinding extends ViewDataBinding {

    @Bindable
    protected Resource state;

    public final AppBarLayout appBar;

    public final CompactCalendarView compactCalendarView;

    public final ImageView icon;

    public final RelativeLayout header;

    public final TextView title;

    public final ScreenStateBinding layoutStates;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    /**
     * collapsingView and headLayout are accepted but not stored, so those two views cannot be
     * reached through fields. localFieldCount goes straight to ViewDataBinding.
     */
    protected CompactCalendarBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppBarLayout appBar, CollapsingToolbarLayout collapsingView,
                                     CompactCalendarView compactCalendarView, LinearLayout headLayout,
                                     ImageView icon,
                                     RelativeLayout header, TextView title,
                                     ScreenStateBinding layoutStates, RecyclerView recyclerView,
                                     MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.compactCalendarView = compactCalendarView;
        this.icon = icon;
        this.header = header;
        this.title = title;
        this.layoutStates = layoutStates;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Delegates with whatever DataBindingUtil holds as its default component, as set through
     * setDefaultComponent.
     */
    public static CompactCalendarBinding inflate(@NonNull View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompactCalendarBinding inflate(@NonNull View root,
                                                 @Nullable Object bindingComponent) {
        // Binds root against the compact calendar layout id; the cast throws ClassCastException if
        // the binding created for that id is of another type.
        return (CompactCalendarBinding) bind(bindingComponent, root, TimesheetLayouts.compactCalendarLayout);
    }

    public abstract void setState(@Nullable Resource state);

}
