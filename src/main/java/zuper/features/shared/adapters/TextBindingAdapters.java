package zuper.features.shared.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import zuper.libraries.core.util.AppUtils;

/**
 * Binding adapters of the job detail layout: the job's priority as text and as a tinted icon.
 */
public final class TextBindingAdapters {
    private TextBindingAdapters() {
    }

    /** Tints the icon in the priority's colour; no priority leaves it untinted. */
    public static void setPriorityIcon(ImageView view, String priority) {
        if (priority == null) {
            view.clearColorFilter();
        } else {
            view.setColorFilter(AppUtils.getPriorityColor(view.getContext(), priority));
        }
    }

    /** Shows the priority as it is stored, such as HIGH. */
    public static void setPriorityText(TextView view, String priority) {
        view.setText(priority);
    }
}
