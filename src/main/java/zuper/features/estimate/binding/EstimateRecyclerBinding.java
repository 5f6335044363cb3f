/*
 * Declares the binding for a list screen: a recycler, an add button and an included
 * ScreenStateBinding, plus one Resource variable named result. The static bind methods attach a
 * binding to an already inflated view of the recycler layout. setResult is left to the
 * implementation so it can mark the change and schedule a rebind.
 */
package zuper.features.estimate.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.estimate.EstimateLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class EstimateRecyclerBinding extends ViewDataBinding {

    protected Resource result;

    public final FloatingActionButton addFab;

    public final RecyclerView recycler;

    public final ScreenStateBinding statesLayout;

    protected EstimateRecyclerBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton addFab, ScreenStateBinding statesLayout, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.addFab = addFab;
        this.statesLayout = statesLayout;
        this.recycler = recycler;
    }

    public static EstimateRecyclerBinding bind(View view) {
        // Uses the default binding component set through DataBindingUtil, which is null if none
        // was set.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EstimateRecyclerBinding bind(View view, Object component) {
        // Binds against EstimateLayouts.recyclerLayout; the cast assumes the binding created for
        // that layout is an EstimateRecyclerBinding.
        return (EstimateRecyclerBinding) ViewDataBinding.bind(component, view, EstimateLayouts.recyclerLayout);
    }


    public abstract void setResult(Resource result);

    public Resource getResult() {
        return result;
    }
}
