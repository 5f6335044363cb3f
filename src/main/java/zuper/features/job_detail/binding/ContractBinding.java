/*
 * Declares the contract sheet's view fields and its nullable JobContract variable, while
 * ContractBindingImpl supplies setInfo and binds infoText from the contract. The constructor
 * receives the rows under positional names and stores them under names for what each shows, so the
 * reference number sits in the first row, the created date in the second, the start date in the
 * third and the end date in the fourth. getInfo returns whatever setInfo last stored, which may be
 * null.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import zuper.libraries.data.activity.JobContract;

/**
 * Binding of the job's contract sheet (fragment_contract_detail): the rows ContractFragment fills
 * and the info text ContractBindingImpl binds from the contract.
 */
public abstract class ContractBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ImageView icon;
    public final LinearLayout layoutReferenceNumber;
    public final TextView textContractName;
    public final TextView textContractNumber;
    public final TextView infoText;
    public final TextView textCreatedDate;
    public final TextView textEndDate;
    public final TextView textReferenceNumber;
    public final TextView textStartDate;

    @Nullable
    protected JobContract mInfo;

    /**
     * ContractBindingImpl passes views from its binding slots in exactly this parameter order.
     * Because many parameters share a type, a swap compiles and silently moves values between
     * rows.
     */
    protected ContractBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton button, ImageView icon, LinearLayout secondRow, LinearLayout fourthRow,
            LinearLayout firstRow, LinearLayout thirdRow, TextView contractTitle, TextView contractSubtitle,
            TextView infoText, TextView secondRowValue, TextView fourthRowValue, TextView firstRowValue,
            TextView thirdRowValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        // layoutReferenceNumber holds the whole first row layout, not just its value text.
        this.layoutReferenceNumber = firstRow;
        this.textContractName = contractTitle;
        this.textContractNumber = contractSubtitle;
        this.infoText = infoText;
        this.textReferenceNumber = firstRowValue;
        this.textCreatedDate = secondRowValue;
        this.textStartDate = thirdRowValue;
        this.textEndDate = fourthRowValue;
    }

    /**
     * ContractBindingImpl stores the contract in mInfo, sets its dirty bit and requests a rebind,
     * so infoText updates on the next bind pass rather than during the call.
     */
    public abstract void setInfo(@Nullable JobContract info);

    @Nullable
    public JobContract getInfo() {
        return mInfo;
    }
}
