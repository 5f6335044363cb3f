/*
 * Declares the view holder for the job-detail actions layout: an extended floating action button,
 * an included screen-state binding and a RecyclerView. It also keeps a Resource state that
 * subclasses set through setState. The static bind methods attach a binding to a view already
 * inflated from job_detail_actions, using either the default component or a given one.
 */
package zuper.features.job_detail.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import zuper.features.job_detail.JobDetailLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class JobDetailActionsBinding extends ViewDataBinding {


    public final ExtendedFloatingActionButton fab;
    public final ScreenStateBinding layoutStates;
    public final RecyclerView recyclerView;

    /**
     * Holds the last value passed to setState; the subclass reads it in executeBindings.
     */
    protected Resource mState;

    protected JobDetailActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ExtendedFloatingActionButton fab, ScreenStateBinding layoutStates
            , RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.layoutStates = layoutStates;
        this.recyclerView = recycler;
    }


    public abstract void setState(@Nullable Resource state);

    public static JobDetailActionsBinding bind(@NonNull View view) {
        // Convenience overload that supplies DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JobDetailActionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when the view was inflated from job_detail_actions, the layout id
        // passed here.
        return (JobDetailActionsBinding)bind(component, view, JobDetailLayouts.job_detail_actions);
    }
}
