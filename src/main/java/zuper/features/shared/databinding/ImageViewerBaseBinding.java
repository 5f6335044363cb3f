/*
 * Exposes an image viewer's views as final fields: a BigImageView, back and close buttons, an
 * actions LinearLayout and a RelativeLayout header. Each field is stored as given by the subclass
 * constructor, and there are no bound variables.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.piasy.biv.view.BigImageView;

public abstract class ImageViewerBaseBinding extends ViewDataBinding {
    public final BigImageView image;

    public final ImageButton back;

    public final ImageButton close;

    public final LinearLayout actions;

    public final RelativeLayout header;

    protected ImageViewerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     BigImageView image, ImageButton back, ImageButton close, LinearLayout actions, RelativeLayout header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.back = back;
        this.close = close;
        this.actions = actions;
        this.header = header;
    }
}
