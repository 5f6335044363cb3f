/*
 * Wraps an already-inflated authentication screen whose root is a CoordinatorLayout and gives
 * typed access to its submit button, three text inputs, scroll view and toolbar. bind is the only
 * way to build an instance. It looks up every required view by id in a fixed order. It then either
 * returns a binding holding the results or throws an exception naming the first view it could not
 * find. getRoot hands the root back to whoever displays the screen.
 */
package zuper.features.auth.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.auth.AuthViewIds;

/**
 * Instances do not change after bind, because every field is final and the private constructor
 * sets each one once.
 */
public final class AuthLayoutBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. Its type is why bind casts its root argument to
     * CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final MaterialButton submitButton;

    public final TextInputEditText firstEditText;

    public final TextInputEditText secondEditText;

    public final TextInputEditText thirdEditText;

    public final ScrollView scrollView;

    public final MaterialToolbar toolbar;

    /**
     * Receives all eleven child views that bind found, plus the root. Only the root, the submit
     * button, the three edit texts, the scroll view and the toolbar are kept in fields. The header
     * image, title text and three input layouts matter only as lookups in bind that must succeed.
     */
    private AuthLayoutBinding(final CoordinatorLayout rootView,
                              final MaterialButton submitButton,
                              final TextInputEditText firstEditText,
                              final TextInputEditText secondEditText,
                              final TextInputEditText thirdEditText,
                              final ImageView headerImage,
                              final ScrollView scrollView,
                              final TextView titleText,
                              final TextInputLayout firstInputLayout,
                              final TextInputLayout secondInputLayout,
                              final TextInputLayout thirdInputLayout,
                              final MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Looks up each child under rootView with findViewById, with each lookup nested inside the
     * previous null check, so the search stops at the first view that is missing. id is reassigned
     * before every lookup, which lets the code after the nest report exactly which view failed.
     */
    public static AuthLayoutBinding bind(final View rootView) {
        // id always holds the id of the lookup in progress, so if this first lookup returns null,
        // the error names the submit button.
        int id = AuthViewIds.submitButton;
        final MaterialButton materialButton = rootView.findViewById(id);
        if (materialButton != null) {
            id = AuthViewIds.firstEditText;
            final TextInputEditText textInputEditText = rootView.findViewById(id);
            if (textInputEditText != null) {
                id = AuthViewIds.secondEditText;
                final TextInputEditText textInputEditText2 = rootView.findViewById(id);
                if (textInputEditText2 != null) {
                    id = AuthViewIds.thirdEditText;
                    final TextInputEditText textInputEditText3 = rootView.findViewById(id);
                    if (textInputEditText3 != null) {
                        id = AuthViewIds.headerImage;
                        final ImageView imageView = rootView.findViewById(id);
                        if (imageView != null) {
                            id = AuthViewIds.scrollView;
                            final ScrollView scrollView = rootView.findViewById(id);
                            if (scrollView != null) {
                                id = AuthViewIds.titleText;
                                final TextView textView = rootView.findViewById(id);
                                if (textView != null) {
                                    id = AuthViewIds.firstInputLayout;
                                    final TextInputLayout textInputLayout = rootView.findViewById(id);
                                    if (textInputLayout != null) {
                                        id = AuthViewIds.secondInputLayout;
                                        final TextInputLayout textInputLayout2 = rootView.findViewById(id);
                                        if (textInputLayout2 != null) {
                                            id = AuthViewIds.thirdInputLayout;
                                            final TextInputLayout textInputLayout3 = rootView.findViewById(id);
                                            if (textInputLayout3 != null) {
                                                id = AuthViewIds.toolbar;
                                                final MaterialToolbar materialToolbar = rootView.findViewById(id);
                                                if (materialToolbar != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null views. The cast is not checked and throws
                                                    // ClassCastException if the root passed in is not a
                                                    // CoordinatorLayout.
                                                    return new AuthLayoutBinding((CoordinatorLayout)rootView,
                                                            materialButton,
                                                            textInputEditText,
                                                            textInputEditText2,
                                                            textInputEditText3,
                                                            imageView,
                                                            scrollView,
                                                            textView,
                                                            textInputLayout,
                                                            textInputLayout2,
                                                            textInputLayout3,
                                                            materialToolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if the header image is absent,
        // the first four lookups succeed and id equals AuthViewIds.headerImage, so the message
        // ends with that view's resource name. getResourceName itself throws
        // Resources.NotFoundException if the id has no resource name.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root stored at bind time, narrowed from ViewBinding's View to CoordinatorLayout.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

}
