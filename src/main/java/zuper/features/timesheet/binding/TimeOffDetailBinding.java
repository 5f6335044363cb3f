/*
 * Holds typed references to the time-off detail views, for code that fills them in directly. A
 * subclass resolves the views from a laid-out tree and passes all of them to the constructor. The
 * constructor assigns the ones it keeps to public final fields. No inflate helpers or setters are
 * declared, so instances come only from a concrete subclass, and nothing here changes what the
 * views show.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of the time-off detail sheet and binds no variables. leadingIcon, trailingIcon,
 * infoIcon, detailLayout, progressBar, subtitleText, statusText, infoText, rateText, durationText
 * and footerDivider are accepted but not stored, so they cannot be reached through fields.
 */
public abstract class TimeOffDetailBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group: setting its visibility or elevation applies it to every view the
     * Group references, so those views can be shown or hidden together.
     */
    public final androidx.constraintlayout.widget.Group group;

    /**
     * A Material ShapeableImageView, so the avatar can be drawn clipped to a shape appearance.
     */
    public final com.google.android.material.imageview.ShapeableImageView avatar;

    public final ImageView icon;

    public final ImageView badge;

    public final ImageView indicator;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout timeLayout;

    public final LinearLayout tagLayout;

    public final LinearLayout actionLayout;

    public final ConstraintLayout headerLayout;

    public final TextView label;

    public final TextView dateText;

    public final TextView startText;

    public final TextView endText;

    public final TextView breakText;

    public final TextView totalText;

    /**
     * Filled from the chip constructor argument.
     */
    public final Chip statusChip;

    public final TextView noteText;

    public final TextView payText;

    public final TextView amountText;

    public final TextView overtimeText;

    public final TextView extraText;

    public final TextView totalAmountText;

    /**
     * Holds the topDivider argument.
     */
    public final View divider;

    /**
     * Holds the spacerView argument.
     */
    public final View bottomDivider;

    /**
     * Of the 36 views passed in after localFieldCount, 25 are kept; localFieldCount goes to
     * ViewDataBinding unchanged. Each field is assigned its argument directly with no null check,
     * so a null view leaves that field null.
     */
    protected TimeOffDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                     Group group, ImageView leadingIcon, ImageView trailingIcon,
                                     ShapeableImageView avatar, ImageView icon, ImageView badge,
                                     ImageView indicator, ImageView infoIcon,
                                     ConstraintLayout contentLayout, ConstraintLayout timeLayout,
                                     LinearLayout tagLayout, LinearLayout actionLayout,
                                     ConstraintLayout headerLayout, ConstraintLayout detailLayout,
                                     ProgressBar progressBar, TextView label, TextView dateText,
                                     TextView startText, TextView endText, TextView subtitleText,
                                     TextView breakText, TextView statusText, TextView totalText,
                                     TextView infoText, Chip chip, TextView noteText,
                                     TextView payText, TextView amountText, TextView overtimeText,
                                     TextView rateText, TextView durationText, TextView extraText,
                                     TextView totalAmountText, View topDivider, View spacerView,
                                     View footerDivider) {
        super(bindingComponent, root, localFieldCount);
        this.group = group;
        this.avatar = avatar;
        this.icon = icon;
        this.badge = badge;
        this.indicator = indicator;
        this.contentLayout = contentLayout;
        this.timeLayout = timeLayout;
        this.tagLayout = tagLayout;
        this.actionLayout = actionLayout;
        this.headerLayout = headerLayout;
        this.label = label;
        this.dateText = dateText;
        this.startText = startText;
        this.endText = endText;
        this.breakText = breakText;
        this.totalText = totalText;
        this.statusChip = chip;
        this.noteText = noteText;
        this.payText = payText;
        this.amountText = amountText;
        this.overtimeText = overtimeText;
        this.extraText = extraText;
        this.totalAmountText = totalAmountText;
        this.divider = topDivider;
        this.bottomDivider = spacerView;
    }


}
