package zuper.features.shared.binding;

import android.view.View;
import android.widget.TextView;

import zuper.libraries.data.activity.JobContract;

/**
 * Binding adapters the customer bindings call from executeBindings.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows the view when visible is true, else removes it from the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the contract's name; no contract clears the text. */
    public static void setContractText(TextView view, JobContract contract) {
        view.setText(contract == null ? null : contract.getContractName());
    }
}
