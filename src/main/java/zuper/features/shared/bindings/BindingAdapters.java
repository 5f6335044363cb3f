package zuper.features.shared.bindings;

import android.widget.TextView;

import zuper.features.shared.R;

/**
 * Binding adapters of the asset layouts.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows whether the record is active. */
    public static void setActiveStatus(TextView view, boolean active) {
        view.setText(active ? R.string.status_active : R.string.status_inactive);
    }
}
