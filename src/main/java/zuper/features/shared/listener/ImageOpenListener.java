package zuper.features.shared.listener;

import android.widget.ImageView;

/**
 * Opens an image of a list item, with the item's image view as the shared element. Adapters call
 * onImageClick or openImage; a screen overrides the one form it handles, and each form hands on to
 * the next.
 */
public interface ImageOpenListener {
    default void onImageClick(int position, String imageUrl, ImageView sharedImageView) {
        openImage(position, imageUrl, sharedImageView);
    }

    default void openImage(int position, String imageUrl, ImageView sharedImageView) {
        openSharedImage(position, imageUrl, sharedImageView);
    }

    default void openSharedImage(int position, String imageUrl, ImageView sharedImageView) {
    }
}
