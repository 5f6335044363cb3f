/*
 * Abstract data-binding base for a layout holding two buttons and a logo image; it stores the
 * three views that AuthButtonsBindingImpl takes from its slot array and passes to the constructor.
 */
package zuper.features.auth.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AuthButtonsBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView logoImage;

    protected AuthButtonsBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton,
        Button secondaryButton, ImageView logoImage) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.logoImage = logoImage;
    }
}
