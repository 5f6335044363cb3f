package zuper.features.products.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import zuper.features.products.R;

/**
 * Binding of activity_product_picker: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class ActivityProductPickerBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.recyclerProducts, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
    }

    public final RecyclerView recyclerProducts;
    public final MaterialToolbar toolbar;
    public final ActivityProductPickerStatesViewBinding statesView;
    private Object resource;

    private long dirtyFlags = -1;

    public ActivityProductPickerBinding(View root) {
        this(root, mapBindings(null, root, 3, null, VIEWS_WITH_IDS));
    }

    private ActivityProductPickerBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.recyclerProducts = (RecyclerView) bindings[1];
        this.toolbar = (MaterialToolbar) bindings[2];
        this.statesView = ActivityProductPickerStatesViewBinding.bind(root.findViewById(R.id.statesView));
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityProductPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProductPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_product_picker, parent, attachToParent));
    }

    public static ActivityProductPickerBinding bind(View view) {
        return new ActivityProductPickerBinding(view);
    }

    public void setResource(Object resource) {
        this.resource = resource;
        invalidateAll();
    }

    public Object getResource() {
        return resource;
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
