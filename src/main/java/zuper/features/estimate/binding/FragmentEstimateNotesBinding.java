package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import zuper.features.estimate.R;

/**
 * Binding of fragment_estimate_notes: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class FragmentEstimateNotesBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.fabNewNote, 1);
        VIEWS_WITH_IDS.put(R.id.recycler, 2);
    }

    public final FloatingActionButton fabNewNote;
    public final RecyclerView recycler;
    public final FragmentEstimateNotesLayoutStateBinding layoutState;
    private Object result;

    private long dirtyFlags = -1;

    public FragmentEstimateNotesBinding(View root) {
        this(root, mapBindings(null, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentEstimateNotesBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.fabNewNote = (FloatingActionButton) bindings[1];
        this.recycler = (RecyclerView) bindings[2];
        this.layoutState = FragmentEstimateNotesLayoutStateBinding.bind(root.findViewById(R.id.layoutState));
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentEstimateNotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEstimateNotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_estimate_notes, parent, attachToParent));
    }

    public static FragmentEstimateNotesBinding bind(View view) {
        return new FragmentEstimateNotesBinding(view);
    }

    public void setResult(Object result) {
        this.result = result;
        invalidateAll();
    }

    public Object getResult() {
        return result;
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
