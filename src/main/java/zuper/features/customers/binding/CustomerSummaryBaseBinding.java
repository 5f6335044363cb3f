/*
 * Abstract binding base for a job-contract summary card that exposes its card and text views as
 * public final fields. It also holds the JobContract being shown, which is read through
 * getCustomerSummary and written by each subclass's setCustomerSummary.
 */
package zuper.features.customers.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.activity.JobContract;

public abstract class CustomerSummaryBaseBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView textServiceContractTitle;
    public final TextView textExpiryDate;
    /**
     * A JobContract that is null until setCustomerSummary is called. The next binding pass reads
     * it from here.
     */
    protected JobContract customer;

    protected CustomerSummaryBaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView, TextView firstText, TextView secondText, TextView thirdText, TextView textServiceContractTitle, TextView textExpiryDate) {
        super(bindingComponent, root, localFieldCount);
        this.textServiceContractTitle = textServiceContractTitle;
        this.textExpiryDate = textExpiryDate;
        this.cardView = cardView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public JobContract getCustomerSummary() {
        return customer;
    }

    public abstract void setCustomerSummary(JobContract contract);
}
