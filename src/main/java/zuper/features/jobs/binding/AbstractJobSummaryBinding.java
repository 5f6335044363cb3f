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

/**
 * Typed references to the job summary layout's views, shared by the concrete summary binding.
 */
public abstract class AbstractJobSummaryBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final TextView labelText1;
    public final TextView labelText10;
    public final TextView labelText11;
    public final TextView labelText12;
    public final TextView labelText13;
    public final TextView labelText14;
    public final TextView labelText2;
    public final TextView labelText3;
    public final TextView labelText4;
    public final TextView labelText5;
    public final TextView labelText6;
    public final TextView labelText7;
    public final TextView labelText8;
    public final TextView labelText9;
    public final MaterialCardView headerCard, detailCard, summaryCard;

    public final Group detailGroup;
    public final Group footerGroup;
    public final Group headerGroup;
    public final ViewStubProxy placeholderStub;
    public final LinearLayout contentLayout;

    /**
     * Arguments are matched by position, not by name. A subclass must pass views in exactly this
     * order, or the wrong view lands in a field.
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
        // variableCount is handed to ViewDataBinding unchanged; JobSummaryBinding passes 0.
        super(compObj, view, variableCount);
        this.actionButton = actionButton;
        // Cards are not kept in parameter order: detailCard takes the third card, cardView86, and
        // summaryCard the fifth, cardView85.
        this.headerCard = cardView79;
        this.detailCard = cardView86;
        this.summaryCard = cardView85;
        this.headerGroup = group96;
        this.detailGroup = group87;
        this.contentLayout = layout;
        this.footerGroup = group99;
        this.placeholderStub = viewStub;
        // Label fields skip TextView positions: labelText2 takes the seventh, textView7, and
        // labelText14 the twenty-eighth, textView28. Reordering the TextView parameters shifts
        // every label.
        this.labelText1 = textView;
        this.labelText2 = textView7;
        this.labelText3 = textView8;
        this.labelText4 = textView9;
        this.labelText5 = textView11;
        this.labelText6 = textView12;
        this.labelText7 = textView13;
        this.labelText8 = textView15;
        this.labelText9 = textView16;
        this.labelText10 = textView17;
        this.labelText11 = textView18;
        this.labelText12 = textView20;
        this.labelText13 = textView21;
        this.labelText14 = textView28;
    }
}
