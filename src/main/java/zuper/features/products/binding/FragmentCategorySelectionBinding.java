package zuper.features.products.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import zuper.features.products.R;

/**
 * Binding of fragment_category_selection: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class FragmentCategorySelectionBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.recyclerCategories, 1);
    }

    public final RecyclerView recyclerCategories;
    private Object state;

    private long dirtyFlags = -1;

    public FragmentCategorySelectionBinding(View root) {
        this(root, mapBindings(null, root, 2, null, VIEWS_WITH_IDS));
    }

    private FragmentCategorySelectionBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.recyclerCategories = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentCategorySelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCategorySelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_category_selection, parent, attachToParent));
    }

    public static FragmentCategorySelectionBinding bind(View view) {
        return new FragmentCategorySelectionBinding(view);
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
