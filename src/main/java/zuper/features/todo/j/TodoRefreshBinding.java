package zuper.features.todo.j;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.miririo.android.view.DefaultStatesView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.todo.Layouts;
import zuper.libraries.data.resource2.Resource;

public abstract class TodoRefreshBinding extends ViewDataBinding {
    public final DefaultStatesView statesView;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;
    /**
     * Current value of the layout's item variable; getItem returns it and setItem implementations
     * assign it.
     */
    protected Resource mItem;

    protected TodoRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DefaultStatesView statesView, FloatingActionButton fab, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statesView = statesView;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
    public Resource getItem() {
        return mItem;
    }


    public abstract void setItem(Resource item);

    /**
     * Inflates nothing: it binds the given root view with the default binding component.
     */
    public static TodoRefreshBinding inflate(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TodoRefreshBinding bind(View root, Object component) {
        // The cast fails if the binding created for this layout ID is not a subclass of this type.
        return (TodoRefreshBinding) ViewDataBinding.bind(component, root, Layouts.todoRefresh);
    }
}
