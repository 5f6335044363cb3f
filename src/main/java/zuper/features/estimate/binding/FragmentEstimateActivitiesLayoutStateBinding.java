package zuper.features.estimate.binding;

import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import zuper.libraries.core.bindings.ScreenStateBinding;

/**
 * The activities tab's states, the included layout_states, under the names the tab reads: the
 * empty state's title, the offline and error states' retry buttons.
 */
public class FragmentEstimateActivitiesLayoutStateBinding {
    public final MaterialButton buttonRetry;
    public final TextView textPlaceholder;
    public final TextView textRetry;

    FragmentEstimateActivitiesLayoutStateBinding(ScreenStateBinding states) {
        buttonRetry = states.primaryButton;
        textPlaceholder = states.titleText;
        textRetry = states.secondaryButton;
    }
}
