// A stand-in for PhotoView (com.github.chrisbanes:PhotoView), written from the app's calls: an image view that zooms with a pinch.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** Shows its picture fitted to the view; a pinch zooms it between 1x and the maximum scale. */
public class PhotoView extends AppCompatImageView {
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float maximumScale = 3f;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float next = Math.max(1f, Math.min(maximumScale, scale * detector.getScaleFactor()));
                zoomMatrix.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                applyZoom();
                return true;
            }
        });
    }

    /**
     * No order of scales is checked here, unlike PhotoView, which throws IllegalArgumentException
     * unless the minimum, medium and maximum scales rise in that order.
     */
    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
        if (scale > maximumScale) {
            zoomMatrix.reset();
            scale = 1f;
            applyZoom();
        }
    }

    private void applyZoom() {
        if (scale == 1f) {
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(zoomMatrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only pinch zooming is handled here, while PhotoView also pans the image by dragging and
        // zooms on a double-tap.
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
