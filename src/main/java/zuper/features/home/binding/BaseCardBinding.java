/*
 * Holds the views of a broadcast card as public final fields. A subclass built for a concrete
 * layout passes these views into the protected constructor. The constructor forwards the
 * component, root and local field count to ViewDataBinding and stores each view under its field.
 */
package zuper.features.home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a broadcast card: the creator's avatar, name and designation, the time, the
 * important badge, the text, an optional image and the action button.
 */
public abstract class BaseCardBinding extends ViewDataBinding {
    /**
     * The fields are set once in the constructor, so a card's views cannot be swapped after
     * binding.
     */
    @NonNull public final ShapeableImageView broadcastImage;
    @NonNull public final ShapeableImageView creatorAvatar;
    @NonNull public final MaterialButton actionButton;
    @NonNull public final TextView creatorName;
    @NonNull public final TextView creatorDesignation;
    @NonNull public final TextView timeText;
    @NonNull public final TextView typeBadge;
    @NonNull public final TextView contentText;

    /**
     * Arguments are assigned by position. Passing two same-typed views in swapped order, such as
     * creatorName and timeText, compiles but puts each text in the other's field.
     */
    protected BaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView broadcastImage, ShapeableImageView creatorAvatar,
            MaterialButton actionButton, TextView creatorName, TextView creatorDesignation,
            TextView timeText, TextView typeBadge, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.broadcastImage = broadcastImage;
        this.creatorAvatar = creatorAvatar;
        this.actionButton = actionButton;
        this.creatorName = creatorName;
        this.creatorDesignation = creatorDesignation;
        this.timeText = timeText;
        this.typeBadge = typeBadge;
        this.contentText = contentText;
    }
}
