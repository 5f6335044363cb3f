/*
 * Holds the views of a job summary screen: an action button, description and address cards,
 * contact, schedule and due-date groups, a description stub that is inflated later, and many label
 * text views. A subclass finds these views in the inflated layout and passes them to the
 * constructor by position, which keeps a subset of them as public fields. No values are bound
 * here; callers fill the public views directly.
 */
package zuper.features.jobs.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class AbstractJobSummaryBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final TextView textJobtitle;
    public final TextView textHomeNumber;
    public final TextView textWorkNumber;
    public final TextView textMobileNumber;
    public final TextView textServiceAddress;
    public final TextView textBillingAddress;
    public final TextView textJobcategory;
    public final TextView textJobPriority;
    public final TextView textStartTime;
    public final TextView textEndTime;
    public final TextView textDueDate;
    public final TextView textCustomerName;
    public final TextView textCustomerEmailLabel;
    public final TextView textCustomerEmail;
    public final MaterialCardView cardJobDescription, cardServiceAddress, cardBillingAddress;

    /**
     * A ConstraintLayout Group sets the visibility of every view the layout lists in it, so hiding
     * dueDateGroup or groupContactNumbers hides all of those views together.
     */
    public final Group dueDateGroup;
    public final Group groupContactNumbers;
    public final Group scheduleGroup;
    /**
     * Wraps a ViewStub; its binding is null until the stub is inflated, which JobSummaryBinding
     * checks before it rebinds.
     */
    public final ViewStubProxy stubDescription;
    public final LinearLayout contentLayout;

    /**
     * Arguments are matched only by position. The twenty-nine TextView parameters share one type,
     * as do the five cards and the three Group parameters, so swapping two of them still compiles
     * but shows text in, or hides, the wrong view. JobSummaryBinding's call must follow this order
     * exactly.
     */
    protected AbstractJobSummaryBinding(
            Object compObj,
            View view,
            int variableCount,
            Barrier barrier83,
            Barrier barrier84,
            MaterialButton actionButton,
            MaterialCardView cardView79,
            MaterialCardView cardView82,
            MaterialCardView cardView86,
            MaterialCardView cardView75,
            MaterialCardView cardView85,
            Group group96,
            Group group87,
            Guideline guideline92,
            LinearLayout layout,
            Group group99,
            ViewStubProxy viewStub,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            TextView textView6,
            TextView textView7,
            TextView textView8,
            TextView textView9,
            TextView textView10,
            TextView textView11,
            TextView textView12,
            TextView textView13,
            TextView textView14,
            TextView textView15,
            TextView textView16,
            TextView textView17,
            TextView textView18,
            TextView textView19,
            TextView textView20,
            TextView textView21,
            TextView textView22,
            TextView textView23,
            TextView textView24,
            TextView textView25,
            TextView textView26,
            TextView textView27,
            TextView textView28,
            TextView textView29) {
        // variableCount goes straight to ViewDataBinding; JobSummaryBinding passes 0.
        super(compObj, view, variableCount);
        this.actionButton = actionButton;
        // Cards are not kept in parameter order: cardServiceAddress takes the third card, cardView86, and
        // cardBillingAddress the fifth, cardView85.
        this.cardJobDescription = cardView79;
        this.cardServiceAddress = cardView86;
        this.cardBillingAddress = cardView85;
        // group96, group87 and group99 become the schedule, due-date and contact-number groups;
        // only the order of the Group parameters tells them apart.
        this.scheduleGroup = group96;
        this.dueDateGroup = group87;
        this.contentLayout = layout;
        this.groupContactNumbers = group99;
        this.stubDescription = viewStub;
        // Label fields skip TextView positions: textJobcategory takes the seventh, textView7, and
        // textBillingAddress the twenty-eighth, textView28. Reordering the TextView parameters shifts
        // every label.
        this.textJobtitle = textView;
        this.textJobcategory = textView7;
        this.textJobPriority = textView8;
        this.textStartTime = textView9;
        this.textEndTime = textView11;
        this.textDueDate = textView12;
        this.textCustomerName = textView13;
        this.textCustomerEmailLabel = textView15;
        this.textCustomerEmail = textView16;
        this.textHomeNumber = textView17;
        this.textWorkNumber = textView18;
        this.textMobileNumber = textView20;
        this.textServiceAddress = textView21;
        this.textBillingAddress = textView28;
    }
}
