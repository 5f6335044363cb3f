package zuper.libraries.core.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract class for binding to a layout with a button whose visibility can be toggled.
 */
public abstract class ToggleButtonBinding extends ViewDataBinding {

    public final Button button;
    /**
     * Holds the last value given to setVisible, and is false until the first call. The subclass
     * reads it when binding.
     */
    protected boolean visible;

    protected ToggleButtonBinding(Object bindingComponent, View root, int localFieldCount,
                                  Button button,
                                  ImageView imageView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    /**
     * Implementations store the value and mark it dirty, so the root view's visibility follows it
     * on the next pass.
     */
    public abstract void setVisible(boolean visible);
}
