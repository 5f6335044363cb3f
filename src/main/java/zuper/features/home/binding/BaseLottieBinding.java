/*
 * Exposes a divider, an image, a list and a label from an animation layout as public final fields.
 * The constructor forwards the setup values to ViewDataBinding, then assigns those four views from
 * its arguments.
 */
package zuper.features.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseLottieBinding extends ViewDataBinding {
    protected BaseLottieBinding(Object bindingComponent, View root, int fieldCount, View divider, ImageView image, LottieAnimationView animation, RecyclerView list, TextView label) {
        super(bindingComponent, root, fieldCount);
        this.divider = divider;
        this.image = image;
        this.list = list;
        this.label = label;
    }

    public final View divider;
    public final ImageView image;
    public final RecyclerView list;
    public final TextView label;


}
