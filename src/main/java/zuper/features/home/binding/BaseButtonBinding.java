/*
 * Keeps the button and icon views of a button layout in public final fields, set once in the
 * constructor after ViewDataBinding is initialised with the component, root and field count.
 */
package zuper.features.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseButtonBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final ImageView icon;

    protected BaseButtonBinding(
            Object component,
            View root,
            int fieldCount,
            MaterialButton button,
            ImageView icon,
            TextView label
    ) {
        super(component, root, fieldCount);
        this.button = button;
        this.icon = icon;
    }
}
