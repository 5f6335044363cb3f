package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import zuper.features.estimate.R;

/**
 * Binding of estinv_fragment_estimate_notes_layout_state: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class FragmentEstimateNotesLayoutStateBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.actionPrimary, 1);
        VIEWS_WITH_IDS.put(R.id.actionSecondary, 2);
        VIEWS_WITH_IDS.put(R.id.imagePlaceholder, 3);
        VIEWS_WITH_IDS.put(R.id.textPlaceholder, 4);
    }

    public final View actionPrimary;
    public final View actionSecondary;
    public final ImageView imagePlaceholder;
    public final TextView textPlaceholder;

    private long dirtyFlags = -1;

    public FragmentEstimateNotesLayoutStateBinding(View root) {
        this(root, mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
    }

    private FragmentEstimateNotesLayoutStateBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.actionPrimary = (View) bindings[1];
        this.actionSecondary = (View) bindings[2];
        this.imagePlaceholder = (ImageView) bindings[3];
        this.textPlaceholder = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentEstimateNotesLayoutStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEstimateNotesLayoutStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.estinv_fragment_estimate_notes_layout_state, parent, attachToParent));
    }

    public static FragmentEstimateNotesLayoutStateBinding bind(View view) {
        return new FragmentEstimateNotesLayoutStateBinding(view);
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
