package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import zuper.features.estimate.R;

/**
 * Binding of estinv_fragment_estimate_activities_layout_state: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class FragmentEstimateActivitiesLayoutStateBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.buttonRetry, 1);
        VIEWS_WITH_IDS.put(R.id.textPlaceholder, 2);
        VIEWS_WITH_IDS.put(R.id.textRetry, 3);
    }

    public final MaterialButton buttonRetry;
    public final TextView textPlaceholder;
    public final TextView textRetry;

    private long dirtyFlags = -1;

    public FragmentEstimateActivitiesLayoutStateBinding(View root) {
        this(root, mapBindings(null, root, 4, null, VIEWS_WITH_IDS));
    }

    private FragmentEstimateActivitiesLayoutStateBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.buttonRetry = (MaterialButton) bindings[1];
        this.textPlaceholder = (TextView) bindings[2];
        this.textRetry = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentEstimateActivitiesLayoutStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEstimateActivitiesLayoutStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.estinv_fragment_estimate_activities_layout_state, parent, attachToParent));
    }

    public static FragmentEstimateActivitiesLayoutStateBinding bind(View view) {
        return new FragmentEstimateActivitiesLayoutStateBinding(view);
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
