package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import zuper.features.estimate.R;

/**
 * Binding of estinv_activity_estimates_layout_states: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class ActivityEstimatesLayoutStatesBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.buttonRefresh, 1);
        VIEWS_WITH_IDS.put(R.id.buttonRetry, 2);
        VIEWS_WITH_IDS.put(R.id.imageStatus, 3);
        VIEWS_WITH_IDS.put(R.id.textStatus, 4);
    }

    public final MaterialButton buttonRefresh;
    public final MaterialButton buttonRetry;
    public final ImageView imageStatus;
    public final TextView textStatus;

    private long dirtyFlags = -1;

    public ActivityEstimatesLayoutStatesBinding(View root) {
        this(root, mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
    }

    private ActivityEstimatesLayoutStatesBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.buttonRefresh = (MaterialButton) bindings[1];
        this.buttonRetry = (MaterialButton) bindings[2];
        this.imageStatus = (ImageView) bindings[3];
        this.textStatus = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityEstimatesLayoutStatesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEstimatesLayoutStatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.estinv_activity_estimates_layout_states, parent, attachToParent));
    }

    public static ActivityEstimatesLayoutStatesBinding bind(View view) {
        return new ActivityEstimatesLayoutStatesBinding(view);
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
