/*
 * Shows a full-window popup holding one zoomable image, taken from a bitmap passed in or fetched
 * from a URL. The constructor does all the work: it inflates the layout, wires the close button,
 * puts the image in the photo view over a blurred copy of itself, then shows the popup. Creating
 * the object is therefore enough to display it. While a URL loads, a spinning progress bar stays
 * visible.
 */
package zuper.features.shared.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import zuper.features.shared.LayoutIds;
import zuper.features.shared.SharedViewIds;
import zuper.libraries.core.util.BitmapUtils;

public class ImagePopup extends PopupWindow {

    private Context context;
    private View rootView;
    private PhotoView photoView;
    private ProgressBar progressBar;
    private ViewGroup container;

    public ImagePopup(Context context, int dimentions, View locationAnchor, String url, Bitmap image) {

        // The popup fills the whole window in both directions.
        super(((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.imagePopup, null), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // PopupWindow elevation can only be set from API 21, so on older devices the popup has no
        // elevation.
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(5.0f);
        }

        this.context = context;

        rootView = getContentView();
        ImageButton exitButton = (ImageButton) rootView.findViewById(SharedViewIds.closeButton);
        // Together with focus, this lets a tap outside or the back key dismiss the popup.
        setOutsideTouchable(true);
        setFocusable(true);

        // Set button click listener
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePopup.this.dismiss();
            }
        });

        photoView = (PhotoView) rootView.findViewById(SharedViewIds.photoView);
        progressBar = (ProgressBar) rootView.findViewById(SharedViewIds.progressBar);
        // Users can pinch-zoom up to six times the fitted size.
        photoView.setMaximumScale(6);

        container = (ViewGroup) photoView.getParent();
        // A supplied bitmap takes priority, and the URL is then never loaded.
        if (image != null) {
            timber.log.Timber.d("********* Showing image view /***************");
            progressBar.setVisibility(View.GONE);
            // The backdrop is the image shrunk to 50 by 50 pixels and blurred, so the blur costs
            // the same whatever the source size.
            container.setBackground(new BitmapDrawable(this.context.getResources(), BitmapUtils.blur(Bitmap.createScaledBitmap(image, 50, 50, true))));
            photoView.setImageBitmap(image);
        } else {
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context).asBitmap().load(url).listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // On failure the bar stops spinning and turns light gray but stays visible;
                    // returning false keeps Glide's own failure handling.
                    progressBar.setIndeterminate(false);
                    progressBar.setBackgroundColor(Color.LTGRAY);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    // Same blurred backdrop as the bitmap case; returning false also lets Glide
                    // set the bitmap on the photo view target.
                    container.setBackground(new BitmapDrawable(context.getResources(), BitmapUtils.blur(Bitmap.createScaledBitmap(resource, 50, 50, true))));
                    photoView.setImageBitmap(resource);
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(photoView);
        }
        // The anchor only supplies the window to attach to; the popup is centred with no offset.
        showAtLocation(locationAnchor, Gravity.CENTER, 0, 0);
    }
}
