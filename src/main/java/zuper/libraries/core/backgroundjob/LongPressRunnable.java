/*
 * Posted by TouchListener 600 ms after a touch goes down and cancelled on release. When it runs,
 * it turns on dragging, shows the expanded view and places it with updateExpandedPosition().
 */
package zuper.libraries.core.backgroundjob;

import android.view.View;

class LongPressRunnable implements Runnable {

    final TouchListener touchListener;

    LongPressRunnable(TouchListener tmpTouchListener) {
        touchListener = tmpTouchListener;
    }

    @Override
    public void run() {
        touchListener.dragging = true;
        touchListener.service.expandedView.setVisibility(View.VISIBLE);
        touchListener.service.updateExpandedPosition();
    }
}
