/*
 * Declares a view holder that exposes a single RecyclerView, received from a subclass, as a public
 * final field. It declares no bound variables and no bind or inflate helpers.
 */
package zuper.features.job_detail.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class JobDetailRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected JobDetailRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recycler;
    }



}
