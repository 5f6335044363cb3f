/*
 * Abstract base for a data-bound layout with three string variables and an index. Its constructor
 * receives every view that a subclass casts from its slot array, yet it hands only the binding
 * component, root and local field count on to ViewDataBinding and stores the included avatar
 * binding. Subclasses implement the four setters.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.libraries.core.bindings.AvatarDetailsBinding;

/**
 * Base of EstimateInvoiceBinding. The constructor takes the views in the order of that class's
 * slot casts; only the included profile, which it binds, is kept.
 */
public abstract class AbstractEstimateInvoiceBinding extends ViewDataBinding {
    public final AvatarDetailsBinding avatarDetails;

    /**
     * title, amount and subtitle are only read and written by subclass setters; this class exposes
     * no getters for them.
     */
    protected String title;
    protected String amount;
    protected String subtitle;

    /**
     * Arguments are matched by position, so a subclass must pass views in exactly this order; two
     * MaterialButton or TextView arguments that are swapped still compile.
     */
    protected AbstractEstimateInvoiceBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton footerButton, MaterialButton tertiaryButton, MaterialButton primaryButton,
            MaterialButton extraButton, MaterialButton bottomButton, ImageButton bottomImageButton,
            ImageButton bottomSecondaryImageButton, MaterialButton secondaryButton, MaterialCardView inputCard,
            MaterialCardView bottomCard, TextInputEditText inputEditText, Group bottomGroup, ImageView bottomIcon,
            ImageView bottomStatusIcon, TextInputLayout inputLayout, ConstraintLayout detailsLayout,
            FrameLayout bottomFrame, AvatarDetailsBinding avatarDetails, ConstraintLayout contentLayout,
            TextView detailsText, TextView footerSubtitleText, TextView bottomText, TextView footerTitleText,
            TextView summaryText, MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.avatarDetails = avatarDetails;
    }

    public abstract void setTitle(String title);

    public abstract void setAmount(String amount);

    public abstract void setSubtitle(String subtitle);

    /**
     * No field backs the index here, so where it is kept is left to the subclass.
     */
    public abstract void setIndex(int index);
}
