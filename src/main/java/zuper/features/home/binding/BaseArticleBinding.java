/*
 * Holds the eight views of an article layout as public final fields, so callers reach them
 * directly once a subclass has found them. The constructor forwards the binding setup values to
 * ViewDataBinding and stores each view as given; it never reads or changes them.
 */
package zuper.features.home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class BaseArticleBinding extends ViewDataBinding {

    public final ShapeableImageView avatar;

    public final ShapeableImageView image;

    public final TextView button;

    public final TextView title;

    public final TextView subtitle;

    public final TextView date;

    public final TextView author;

    public final TextView summary;

    /**
     * Subclasses pass the views by position, so swapping two parameters of the same type would
     * swap the fields without any error.
     */
    protected BaseArticleBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ShapeableImageView image,
            ShapeableImageView avatar,
            TextView button,
            TextView title,
            TextView subtitle,
            TextView date,
            TextView author,
            TextView summary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.avatar = avatar;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.author = author;
        this.summary = summary;
    }
}
