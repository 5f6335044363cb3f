// Stand-in for the support library's GestureDetectorCompat (com.android.support:support-compat), which compact-calendar-view 3.0.0 calls; the served AAR's resources clash with androidx.core's in aapt.
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** Hands the touch events on to the platform's GestureDetector, as the support class does on API 18 and later. */
public final class GestureDetectorCompat {
    private final GestureDetector detector;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
