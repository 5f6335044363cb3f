package zuper.features.products.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;


import zuper.features.products.R;

/**
 * Binding of activity_add_line_item: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class ActivityAddLineItemBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {

    }



    private long dirtyFlags = -1;

    public ActivityAddLineItemBinding(View root) {
        this(root, mapBindings(null, root, 1, null, VIEWS_WITH_IDS));
    }

    private ActivityAddLineItemBinding(View root, Object[] bindings) {
        super(null, root, 0);

        setRootTag(root);
        invalidateAll();
    }

    public static ActivityAddLineItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_add_line_item, parent, attachToParent));
    }

    public static ActivityAddLineItemBinding bind(View view) {
        return new ActivityAddLineItemBinding(view);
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
