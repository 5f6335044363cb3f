package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import zuper.features.estimate.R;

/**
 * Binding of fragment_estimate_detail: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class FragmentEstimateDetailBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.listEstimates, 1);
        VIEWS_WITH_IDS.put(R.id.swipeRefreshEstimates, 2);
    }

    public final RecyclerView listEstimates;
    public final SwipeRefreshLayout swipeRefreshEstimates;
    public final FragmentEstimateDetailBottomBinding bottom;
    private Object estimate;

    private long dirtyFlags = -1;

    public FragmentEstimateDetailBinding(View root) {
        this(root, mapBindings(null, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentEstimateDetailBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.listEstimates = (RecyclerView) bindings[1];
        this.swipeRefreshEstimates = (SwipeRefreshLayout) bindings[2];
        this.bottom = FragmentEstimateDetailBottomBinding.bind(root.findViewById(R.id.bottom));
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentEstimateDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEstimateDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_estimate_detail, parent, attachToParent));
    }

    public static FragmentEstimateDetailBinding bind(View view) {
        return new FragmentEstimateDetailBinding(view);
    }

    public void setEstimate(Object estimate) {
        this.estimate = estimate;
        invalidateAll();
    }

    public Object getEstimate() {
        return estimate;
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
