package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import zuper.features.estimate.R;

/**
 * Binding of fragment_estimate_activities: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class FragmentEstimateActivitiesBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.recyclerView, 1);
    }

    public final RecyclerView recyclerView;
    public final FragmentEstimateActivitiesLayoutStateBinding layoutState;
    private Object estimate;

    private long dirtyFlags = -1;

    public FragmentEstimateActivitiesBinding(View root) {
        this(root, mapBindings(null, root, 2, null, VIEWS_WITH_IDS));
    }

    private FragmentEstimateActivitiesBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.layoutState = FragmentEstimateActivitiesLayoutStateBinding.bind(root.findViewById(R.id.layoutState));
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentEstimateActivitiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEstimateActivitiesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_estimate_activities, parent, attachToParent));
    }

    public static FragmentEstimateActivitiesBinding bind(View view) {
        return new FragmentEstimateActivitiesBinding(view);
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
