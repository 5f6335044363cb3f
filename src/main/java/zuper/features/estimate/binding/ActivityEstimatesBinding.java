package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import zuper.features.estimate.R;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

/**
 * Binding of activity_estimates: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; the estimates' state shows the list or the states.
 */
public class ActivityEstimatesBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.fabNewEstimate, 1);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 2);
        VIEWS_WITH_IDS.put(R.id.swipeRefreshEstimates, 3);
        VIEWS_WITH_IDS.put(R.id.toolbar, 4);
    }

    public final FloatingActionButton fabNewEstimate;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshEstimates;
    public final MaterialToolbar toolbar;
    public final ActivityEstimatesLayoutStatesBinding layoutStates;
    private Object estimate;

    private long dirtyFlags = -1;

    public ActivityEstimatesBinding(View root) {
        this(root, mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
    }

    private ActivityEstimatesBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.fabNewEstimate = (FloatingActionButton) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.swipeRefreshEstimates = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (MaterialToolbar) bindings[4];
        this.layoutStates = ActivityEstimatesLayoutStatesBinding.bind(root.findViewById(R.id.layoutStates));
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityEstimatesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEstimatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_estimates, parent, attachToParent));
    }

    public static ActivityEstimatesBinding bind(View view) {
        return new ActivityEstimatesBinding(view);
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
        // As activity_estimates' mapped binding does: the list shows for a page of estimates, the states otherwise.
        if (estimate instanceof Resource) {
            BindingUtils.setVisibilityForStatus(recyclerView, Status2.SUCCESS, (Resource) estimate);
            layoutStates.getRoot().setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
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
