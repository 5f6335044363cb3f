/*
 * Gesture callback for the floating head: a double tap builds a share intent through the service's
 * Navigator and starts it from the service.
 */
package zuper.libraries.core.backgroundjob;

import android.content.Intent;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

import zuper.libraries.navigation.NavigationKey.ShareKey;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    final TouchListener touchListener;

    DoubleTapListener(TouchListener tmpTouchListener) {
        touchListener = tmpTouchListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {

        Intent intent = touchListener.service.navigator.createIntent(new ShareKey());
        // The new-task and clear-task flags are added only on API 23 and below or API 28 and
        // above; on API 24 to 27 the intent is started without them.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        touchListener.service.startActivity(intent);
        return super.onDoubleTap(motionEvent);
    }
}
