package zuper.features.shared.binding;

import android.widget.TextView;

import zuper.libraries.data.contract.ContractDetail;
import zuper.libraries.data_room.util.DateUtils2;

/**
 * Binding adapters of the contract layouts.
 */
public final class ContractBindings {
    private ContractBindings() {
    }

    /** The contract's period, "start - end" in display dates; empty without a contract. */
    public static void bindDate(TextView view, ContractDetail contract) {
        if (contract == null) {
            view.setText(null);
            return;
        }
        view.setText(DateUtils2.toDisplayDate(contract.getStartDate()) + " - " + DateUtils2.toDisplayDate(contract.getEndDate()));
    }
}
