package zuper.features.products.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import zuper.features.products.R;

/**
 * Binding of fragment_product_selection: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class FragmentProductSelectionBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.recyclerProducts, 1);
        VIEWS_WITH_IDS.put(R.id.statesView, 2);
    }

    public final RecyclerView recyclerProducts;
    public final co.miririo.android.view.DefaultStatesView statesView;
    private Object state;

    private long dirtyFlags = -1;

    public FragmentProductSelectionBinding(View root) {
        this(root, mapBindings(null, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentProductSelectionBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.recyclerProducts = (RecyclerView) bindings[1];
        this.statesView = (co.miririo.android.view.DefaultStatesView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentProductSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProductSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_product_selection, parent, attachToParent));
    }

    public static FragmentProductSelectionBinding bind(View view) {
        return new FragmentProductSelectionBinding(view);
    }

    public void setState(Object state) {
        this.state = state;
        invalidateAll();
    }

    public Object getState() {
        return state;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (state instanceof zuper.libraries.data.resource2.Resource) {
            zuper.libraries.core.ui.common.BindingUtils.setStatesViewState(statesView, (zuper.libraries.data.resource2.Resource) state);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
