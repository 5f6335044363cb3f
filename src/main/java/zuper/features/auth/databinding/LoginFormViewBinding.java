/*
 * Plain view binding for the login form: bind looks up six views by ID under a given root, in a
 * fixed order, and builds the binding only when every one is found. The labeled block missingId
 * lets any failed lookup jump to one shared error path, which reports the resource name of the ID
 * that failed. The private constructor makes bind the only way to get an instance, and getRoot
 * returns the root that was passed to bind.
 */
package zuper.features.auth.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.auth.R;

/**
 * A view binding that contains the views for the login input form.
 */
public final class LoginFormViewBinding implements ViewBinding {
    public final MaterialButton signInButton;
    public final MaterialButton registerButton;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;

    private final ConstraintLayout rootView;

    private LoginFormViewBinding(ConstraintLayout rootView,
        MaterialButton loginButton, MaterialButton registerButton,
        TextInputEditText emailField, TextInputEditText passwordField,
        TextInputLayout emailTIL, TextInputLayout passwordTIL) {
        this.rootView = rootView;
        this.signInButton = loginButton;
        this.registerButton = registerButton;
        this.emailInput = emailField;
        this.passwordInput = passwordField;
        this.emailLayout = emailTIL;
        this.passwordLayout = passwordTIL;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoginFormViewBinding bind(View viewRoot) {
        // Set before each lookup so that, after a break, it still holds the ID whose view was
        // null.
        int id;
        missingId: {
            // The lookups run in this order, so when several views are missing, the error names
            // the earliest one in this sequence.
            id = R.id.signInButton;
            MaterialButton loginButton = viewRoot.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.registerButton;
            MaterialButton registerButton = viewRoot.findViewById(id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.emailField;
            TextInputEditText emailField = viewRoot.findViewById(id);
            if (emailField == null) {
                break missingId;
            }

            id = R.id.passwordField;
            TextInputEditText passwordField = viewRoot.findViewById(id);
            if (passwordField == null) {
                break missingId;
            }

            id = R.id.emailTIL;
            TextInputLayout emailTIL = viewRoot.findViewById(id);
            if (emailTIL == null) {
                break missingId;
            }

            id = R.id.passwordTIL;
            TextInputLayout passwordTIL = viewRoot.findViewById(id);
            if (passwordTIL == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; any other root type throws
            // ClassCastException here even if all six views exist.
            return new LoginFormViewBinding((ConstraintLayout) viewRoot, loginButton, registerButton,
                emailField, passwordField, emailTIL, passwordTIL);
        }
        // getResourceName gives the full package:type/entry form of the ID, which is appended to
        // the message of the NullPointerException.
        String missingId = viewRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
