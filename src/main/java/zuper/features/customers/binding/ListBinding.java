/*
 * Abstract holder for layouts whose only bound view is a list: it exposes a single RecyclerView,
 * passed in by a subclass constructor, as a public final field.
 */
package zuper.features.customers.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recycler;
    }
}
