/*
 * Exposes the outer ConstraintLayout as a public field and declares no bound variables. A subclass
 * therefore deals only with view access and the ViewDataBinding rebind cycle.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
    public final ConstraintLayout outer;

    protected ConstraintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageButton capture2, ImageButton flip, ConstraintLayout outer,
                                    ConstraintLayout overlay, RelativeLayout root, TextView left) {
        super(_bindingComponent, _root, _localFieldCount);
        this.outer = outer;
    }
}
