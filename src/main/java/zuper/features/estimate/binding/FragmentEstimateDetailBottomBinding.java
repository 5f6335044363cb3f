package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;


import zuper.features.estimate.R;

/**
 * Binding of estinv_fragment_estimate_detail_bottom: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class FragmentEstimateDetailBottomBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.btnLeft, 1);
        VIEWS_WITH_IDS.put(R.id.btnRight, 2);
    }

    public final View btnLeft;
    public final View btnRight;

    private long dirtyFlags = -1;

    public FragmentEstimateDetailBottomBinding(View root) {
        this(root, mapBindings(null, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentEstimateDetailBottomBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.btnLeft = (View) bindings[1];
        this.btnRight = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentEstimateDetailBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEstimateDetailBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.estinv_fragment_estimate_detail_bottom, parent, attachToParent));
    }

    public static FragmentEstimateDetailBottomBinding bind(View view) {
        return new FragmentEstimateDetailBottomBinding(view);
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
