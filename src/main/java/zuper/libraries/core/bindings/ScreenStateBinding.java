/*
 * Declares the state-screen binding: containers for the empty, error, loading and offline views,
 * an icon, a title, two buttons and an optional add button, plus the abstract setState that a
 * subclass turns into container visibility. The constructor passes the root and local field count
 * on to ViewDataBinding and keeps the icon, title, buttons and containers as public fields for
 * callers.
 */
package zuper.libraries.core.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import zuper.libraries.data.resource2.Resource;

/**
 * Abstract class for binding a screen state layout.
 */
public abstract class ScreenStateBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView titleText;
    public final ConstraintLayout emptyContainer;
    public final ConstraintLayout errorContainer;
    public final ConstraintLayout loadingContainer;
    public final ConstraintLayout offlineContainer;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    /** The empty state's add button, hidden unless a screen shows it. */
    public final View emptyAddButton;
    /**
     * Latest state given to setState, read by the subclass when bindings run; it is null until
     * setState is first called.
     */
    protected Resource state;

    protected ScreenStateBinding(final Object bindingComponent, final View root,
                                 final int localFieldCount, final MaterialButton primaryButton,
                                 final MaterialButton secondaryButton,
                                 final ImageView icon, final ImageView loadingIcon,
                                 final ImageView offlineEmptyIcon,
                                 final ConstraintLayout emptyContainer,
                                 final ConstraintLayout errorContainer,
                                 final ConstraintLayout loadingContainer,
                                 final ConstraintLayout offlineContainer,
                                 final ProgressBar progressBar,
                                 final TextView emptyTitleText,
                                 final TextView errorTitleText,
                                 final TextView loadingTitleText,
                                 final TextView titleText, final TextView emptySubtitleText,
                                 final TextView errorSubtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.emptyContainer = emptyContainer;
        this.errorContainer = errorContainer;
        this.loadingContainer = loadingContainer;
        this.offlineContainer = offlineContainer;
        this.titleText = titleText;
        // Looked up by id on the root rather than passed in, so it is null when the root holds no
        // view with that id, and code that touches it needs a null check.
        this.emptyAddButton = root.findViewById(zuper.libraries.core.R.id.empty_add_button);
    }

    public abstract void setState(Resource state);
}
