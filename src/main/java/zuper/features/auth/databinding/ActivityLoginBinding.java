package zuper.features.auth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import zuper.features.auth.R;
import zuper.libraries.core.ui.common.NonSwipeableViewPager;

/**
 * View binding for R.layout.activity_login: the coloured divider, the mode title, the login pager
 * and the training-mode toggle.
 */
public final class ActivityLoginBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View divider;
    public final TextView titleText;
    public final NonSwipeableViewPager viewpager;
    public final MaterialButton buttonToggleMode;

    private ActivityLoginBinding(ConstraintLayout rootView, View divider, TextView titleText,
        NonSwipeableViewPager viewpager, MaterialButton buttonToggleMode) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.viewpager = viewpager;
        this.buttonToggleMode = buttonToggleMode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Every view is required; the first one missing names its id in the exception.
     */
    public static ActivityLoginBinding bind(View viewRoot) {
        int id;
        missingId: {
            id = R.id.authContainer;
            View divider = viewRoot.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.headerDetailsTV;
            TextView titleText = viewRoot.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.loginTabViewPager;
            NonSwipeableViewPager viewpager = viewRoot.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }
            id = R.id.button_toggle_mode;
            MaterialButton buttonToggleMode = viewRoot.findViewById(id);
            if (buttonToggleMode == null) {
                break missingId;
            }
            return new ActivityLoginBinding((ConstraintLayout) viewRoot, divider, titleText,
                viewpager, buttonToggleMode);
        }
        String missingId = viewRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
