package zuper.features.estimate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import zuper.features.estimate.R;

/**
 * Binding of fragment_estimate_notes under the names its screen reads: the layout's mapped binding,
 * EstimateRecyclerBindingImpl, whose result shows the list or the included layout_states' state.
 */
public class FragmentEstimateNotesBinding extends EstimateRecyclerBindingImpl {

    public final FloatingActionButton fabNewNote = addFab;
    public final FragmentEstimateNotesLayoutStateBinding layoutState = new FragmentEstimateNotesLayoutStateBinding(statesLayout);

    public FragmentEstimateNotesBinding(View root) {
        super(null, root);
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
}
