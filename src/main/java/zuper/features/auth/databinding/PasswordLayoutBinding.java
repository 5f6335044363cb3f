/*
 * Declares the data-binding type for the password screen, with public fields for its icon button,
 * primary button, upper edit text and both input layouts. A concrete subclass supplies the views
 * through the constructor. The static helpers attach a binding to an existing view using the
 * password layout id.
 */
package zuper.features.auth.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.auth.AuthLayouts;

public abstract class PasswordLayoutBinding extends ViewDataBinding {
    public final ImageButton iconButton;

    public final MaterialButton primaryButton;

    public final TextInputEditText upperEditText;

    public final TextInputLayout upperInputLayout;

    public final TextInputLayout lowerInputLayout;

    /**
     * The subclass passes nine views in this fixed argument order. The lower edit text, header
     * image, subtitle text and title text are accepted but not stored, so callers cannot reach
     * them through this type.
     */
    protected PasswordLayoutBinding(final Object bindingComponent,
                                    final View root,
                                    final int localFieldCount,
                                    final ImageButton iconButton,
                                    final MaterialButton primaryButton,
                                    final TextInputEditText upperEditText,
                                    final TextInputEditText lowerEditText,
                                    final ImageView headerImage,
                                    final TextView subtitleText,
                                    final TextView titleText,
                                    final TextInputLayout upperInputLayout,
                                    final TextInputLayout lowerInputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconButton = iconButton;
        this.primaryButton = primaryButton;
        this.upperEditText = upperEditText;
        this.upperInputLayout = upperInputLayout;
        this.lowerInputLayout = lowerInputLayout;
    }

    /**
     * Delegates to the two-argument overload, using DataBindingUtil's default component.
     */
    public static PasswordLayoutBinding inflate(final View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the view and the password layout id to ViewDataBinding.bind. The cast assumes the
     * binding registered for that layout id is a PasswordLayoutBinding.
     */
    @Deprecated
    public static PasswordLayoutBinding inflate(final View view, final Object component) {
        return (PasswordLayoutBinding) ViewDataBinding.bind(component, view, AuthLayouts.passwordLayout);
    }
}
