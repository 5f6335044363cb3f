package zuper.features.estimate.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zuper.libraries.core.bindings.ScreenStateBinding;

/**
 * The notes tab's states, the included layout_states, under the names the tab reads: the empty
 * state's icon and title, the offline and error states' retry buttons.
 */
public class FragmentEstimateNotesLayoutStateBinding {
    public final View actionPrimary;
    public final View actionSecondary;
    public final ImageView imagePlaceholder;
    public final TextView textPlaceholder;

    FragmentEstimateNotesLayoutStateBinding(ScreenStateBinding states) {
        actionPrimary = states.primaryButton;
        actionSecondary = states.secondaryButton;
        imagePlaceholder = states.icon;
        textPlaceholder = states.titleText;
    }
}
