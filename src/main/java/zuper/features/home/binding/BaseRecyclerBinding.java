/*
 * Exposes a container layout and a RecyclerView as public final fields for a list layout. The
 * constructor passes the component, root and field count to ViewDataBinding and stores the
 * container and list from its arguments.
 */
package zuper.features.home.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    protected BaseRecyclerBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            android.widget.ImageView image,
            androidx.constraintlayout.widget.ConstraintLayout container,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
