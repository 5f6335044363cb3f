package zuper.features.todo.j;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.miririo.android.view.DefaultStatesView;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.todo.Layouts;
import zuper.libraries.data.resource2.Resource;

public abstract class TodoStatesBinding extends ViewDataBinding {
    public final DefaultStatesView statesView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    protected Resource mItem;

    protected TodoStatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DefaultStatesView statesView, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statesView = statesView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public Resource getItem() {
        return mItem;
    }

    public abstract void setItem(Resource item);

    /**
     * Binds the given root view with the default component; no new view is inflated.
     */
    public static TodoStatesBinding inflate(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TodoStatesBinding bind(View root, Object component) {
        // The cast fails if the binding created for this layout ID is not a subclass of this type.
        return (TodoStatesBinding) ViewDataBinding.bind(component, root, Layouts.todoStates);
    }
}
