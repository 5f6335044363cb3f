/*
 * Gives a timeline-row binding its named view fields. The constructor takes the views under
 * positional names (header, first to fourth, footer) and assigns each to a field named for what
 * the row shows. Subclasses pass the views in the parameter order shown, and that order alone
 * decides which field each view lands in.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of one status of the job's timeline: the views JobStatusItem fills, under the names it
 * reads, from the rows JobDetailTimelineBindingImpl finds.
 */
public abstract class AbstractJobDetailTimelineBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public final TimelineView timeline;
    public final TextView textStatusName;
    public final TextView textEmpName;
    public final TextView textUpdatedAt;
    public final ImageView imageInfo;
    public final TextView textRemark;
    public final ImageView imageQuote;
    public final TextView textRemarkFreetext;
    public final ImageView imageSignature;
    public final TextView textViewChecklist;

    /**
     * The parameter order differs from the field order: the card comes first, then the icons, then
     * the texts, and the timeline last. Several parameters share a type, so a swapped argument
     * still compiles and quietly puts a view in the wrong field.
     */
    protected AbstractJobDetailTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, ImageView firstIcon, ImageView thirdIcon, ImageView fourthIcon,
            ImageView footerIcon, ImageView secondIcon, TextView secondText, TextView thirdText,
            TextView fourthText, TextView headerText, TextView firstText, TextView footerText,
            TimelineView timeline) {
        super(_bindingComponent, _root, _localFieldCount);
        // Texts and icons pair by position: the first text is the employee name and the second the
        // update time. The third text is the remark, beside the info icon. The fourth is the
        // free-text remark, beside the quote icon. The footer text is the checklist link, beside
        // the signature icon.
        this.card = card;
        this.timeline = timeline;
        this.textStatusName = headerText;
        this.textEmpName = firstText;
        this.textUpdatedAt = secondText;
        this.imageInfo = thirdIcon;
        this.textRemark = thirdText;
        this.imageQuote = fourthIcon;
        this.textRemarkFreetext = fourthText;
        this.imageSignature = footerIcon;
        this.textViewChecklist = footerText;
    }
}
