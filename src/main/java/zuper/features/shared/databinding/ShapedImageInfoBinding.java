/*
 * Holds the four views of an image-with-text row as final fields set once in the constructor: a
 * ShapeableImageView and title, subtitle and detail TextViews. A subclass decides which mapped
 * view fills each role.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapedImageInfoBinding extends ViewDataBinding {
    public final ShapeableImageView image;

    public final TextView title;

    public final TextView subtitle;

    public final TextView detail;

    protected ShapedImageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ShapeableImageView image, TextView title, TextView subtitle, TextView detail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }
}
