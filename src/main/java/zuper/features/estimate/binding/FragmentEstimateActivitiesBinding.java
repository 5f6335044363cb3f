package zuper.features.estimate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zuper.features.estimate.R;

/**
 * Binding of fragment_estimate_activities under the names its screen reads: the layout's mapped
 * binding, ContentStatesBinding, whose estimate shows the history or the included layout_states' state.
 */
public class FragmentEstimateActivitiesBinding extends ContentStatesBinding {

    public final FragmentEstimateActivitiesLayoutStateBinding layoutState = new FragmentEstimateActivitiesLayoutStateBinding(layoutStates);

    public FragmentEstimateActivitiesBinding(View root) {
        super(null, root);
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
}
