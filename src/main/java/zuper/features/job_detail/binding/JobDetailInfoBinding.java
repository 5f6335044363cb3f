/*
 * Declares the view holder for a job-detail summary layout. Its constructor receives the layout's
 * buttons, icons, sub-layouts and text views from a subclass. It keeps the primary and secondary
 * buttons, the actions and summary containers and five text views as public final fields. It
 * declares no bound variables and no setters.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class JobDetailInfoBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final LinearLayout actionsLayout;
    public final ConstraintLayout summaryLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView dateText;
    public final TextView statusText;


    /**
     * The subclass passes the views positionally from its bindings array. Reordering these
     * parameters means reordering the casts in that constructor to match.
     */
    protected JobDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton primaryButton, MaterialButton secondaryButton
            , ImageView timeIcon, ImageView dateIcon, ImageView priceIcon
            , ConstraintLayout iconsLayout, LinearLayout actionsLayout
            , ConstraintLayout summaryLayout, ConstraintLayout middleLayout
            , ConstraintLayout statusLayout, TextView titleText
            , TextView timeText, TextView descriptionText, TextView subtitleText
            , TextView priceText, TextView timeLabel, TextView dateText
            , TextView statusText, TextView headerText) {
        // The parent stores the component, root and local field count; the implementation in this
        // package passes 0 because no fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionsLayout = actionsLayout;
        this.summaryLayout = summaryLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
    }
}
