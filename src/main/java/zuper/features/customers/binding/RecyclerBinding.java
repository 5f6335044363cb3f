package zuper.features.customers.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder exposing one RecyclerView as a public final field. The field is set once by a
 * subclass constructor and cannot be replaced afterwards.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerBinding(Object _bindingComponent, View _root,
                              int _localFieldCount,
                              androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
    }
}
