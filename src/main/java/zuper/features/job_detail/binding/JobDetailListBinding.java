/*
 * Declares the view holder for a list layout: an included screen-state binding and a RecyclerView,
 * plus a Resource state that subclasses set through setState. The static bind methods attach a
 * binding to a view already inflated from job_detail_list, using either the default component or a
 * given one.
 */
package zuper.features.job_detail.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zuper.features.job_detail.JobDetailLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class JobDetailListBinding extends ViewDataBinding {

    public final ScreenStateBinding layoutStates;
    public final RecyclerView recyclerView;

    /**
     * Holds the last value passed to setState; the subclass reads it in executeBindings.
     */
    protected Resource mState;

    protected JobDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ScreenStateBinding layoutStates, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStates = layoutStates;
        this.recyclerView = recycler;
    }



    public abstract void setState(@Nullable Resource state);

    public static JobDetailListBinding bind(@NonNull View view) {
        // Convenience overload that supplies DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JobDetailListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view inflated from job_detail_list, the layout id passed here.
        return (JobDetailListBinding)bind(component, view, JobDetailLayouts.job_detail_list);
    }
}
