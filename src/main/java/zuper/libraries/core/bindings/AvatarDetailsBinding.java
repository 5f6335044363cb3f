/*
 * Declares the avatar row binding that callers use: three public views and three string setters,
 * while a subclass supplies the setters and decides when the stored values reach the views. The
 * constructor passes the root and local field count on to ViewDataBinding and keeps the view
 * references.
 */
package zuper.libraries.core.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract class for binding avatar details.
 */
public abstract class AvatarDetailsBinding extends ViewDataBinding {

    public final ShapeableImageView avatarImage;
    public final TextView descriptionText;
    public final TextView nameText;
    /**
     * Backing values written by the subclass setters and read when bindings run; each is null
     * until its setter is first called.
     */
    protected String description;
    protected String name;
    protected String imageUrl;

    protected AvatarDetailsBinding(final Object bindingComponent, final View root,
                                   final int localFieldCount,
                                   final ShapeableImageView imageView, final TextView subtitleText,
                                   final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = imageView;
        this.descriptionText = subtitleText;
        this.nameText = titleText;
    }

    public abstract void setDescription(String description);

    public abstract void setName(String name);

    public abstract void setImageUrl(String imageUrl);
}
