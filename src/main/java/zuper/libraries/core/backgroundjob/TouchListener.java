/*
 * Drives the floating head from raw touch events, reading and writing SosHeadService's fields
 * directly. ACTION_DOWN records start positions and schedules LongPressRunnable. ACTION_MOVE drags
 * the head or, once dragging, tests it against the drop zone. ACTION_UP either stops the service
 * or clamps the head vertically and snaps it to an edge. Every event is also fed to a
 * GestureDetector so double taps are caught.
 */
package zuper.libraries.core.backgroundjob;

import android.content.Intent;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class TouchListener implements View.OnTouchListener {
    long lastTapTime = 0;
    GestureDetector gestureDetector;
    /**
     * Set by LongPressRunnable and cleared on ACTION_UP; while it is true, moves are checked
     * against the drop zone.
     */
    boolean dragging = false;
    SosHeadService service;
    long touchDownTime = 0;
    /**
     * True only while the head sits in the drop zone during a drag; a release in that state stops
     * the service.
     */
    boolean longPressed = false;
    Handler handler;
    Runnable longPressRunnable;

    /**
     * The icon size saved on ACTION_DOWN, so the icon's layout params can be restored on release
     * or when the head leaves the zone.
     */
    int iconWidth = 0;
    int iconHeight = 0;

    TouchListener(SosHeadService service) {
        this.service = service;
        handler = new Handler();
        longPressRunnable = new LongPressRunnable(this);
        gestureDetector = new GestureDetector(service.getApplicationContext(), new DoubleTapListener(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every event reaches the detector first, whichever branch runs below, so double taps are
        // seen even during drags.
        gestureDetector.onTouchEvent(motionEvent);
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) service.headView.getLayoutParams();
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        int action = motionEvent.getAction();
        if (action == 0) {
            touchDownTime = System.currentTimeMillis();
            handler.postDelayed(longPressRunnable, 600);
            iconWidth = service.iconImage.getLayoutParams().width;
            iconHeight = service.iconImage.getLayoutParams().height;
            service.touchDownX = rawX;
            service.touchDownY = rawY;
            service.headStartX = layoutParams.x;
            service.headStartY = layoutParams.y;
        } else if (action == MotionEvent.ACTION_UP) {
            dragging = false;
            service.expandedView.setVisibility(View.GONE);
            service.iconImage.getLayoutParams().height = iconHeight;
            service.iconImage.getLayoutParams().width = iconWidth;

            // Cancels a pending long press, so a touch shorter than 600 ms never enters drag mode.
            handler.removeCallbacks(longPressRunnable);
            if (longPressed) {
                service.stopService(new Intent(service, SosHeadService.class));
                longPressed = false;
            } else {
                int deltaX = rawX - service.touchDownX;
                int deltaY = rawY - service.touchDownY;
                // A tap is a release within 5 px of the down point on both axes and less than 300
                // ms after it.
                if (Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5) {
                    lastTapTime = System.currentTimeMillis();
                    if (lastTapTime - touchDownTime < 300) {
                        service.onHeadTapped();
                    }
                }
                int newY = service.headStartY + deltaY;
                int marginPx = service.getMarginPx();
                // Example: a screen height of 1920, a 150 px head and a 66 px margin cap y at
                // 1704, so a release at 1800 lands at 1704.
                if (newY < 0) {
                    newY = 0;
                } else if (service.headView.getHeight() + marginPx + newY > service.screenSize.y) {
                    newY = service.screenSize.y - (service.headView.getHeight() + marginPx);
                }
                // The new y is not pushed to the window here; snapToEdge() reads the same
                // LayoutParams from headView, and its updateViewLayout() applies both x and y.
                layoutParams.y = newY;
                longPressed = false;
                service.snapToEdge(rawX);
            }
        } else if (action == 2) {
            int deltaX = rawX - service.touchDownX;
            int deltaY = rawY - service.touchDownY;
            int newX = service.headStartX + deltaX;
            int newY = service.headStartY + deltaY;
            if (dragging) {
                // drop zone at the bottom centre of the screen
                int zoneLeft = service.screenSize.x / 2 - iconWidth;
                int zoneRight = service.screenSize.x / 2 + iconWidth;
                int zoneTop = service.screenSize.y - iconHeight;
                // Example: a 1080×1920 screen and a 120×120 icon give a zone from x 420 to 660 and
                // from y 1800 down.
                if (rawX < zoneLeft || rawX > zoneRight || rawY < zoneTop) {
                    longPressed = false;
                    service.iconImage.getLayoutParams().height = iconHeight;
                    service.iconImage.getLayoutParams().width = iconWidth;


                    // Outside the zone the expanded view is placed as in updateExpandedPosition(),
                    // and the head keeps following the finger below.
                    WindowManager.LayoutParams expandedParams = (WindowManager.LayoutParams) service.expandedView.getLayoutParams();
                    int expandedX = (service.screenSize.x - service.expandedView.getWidth()) / 2;
                    int expandedY = service.screenSize.y - (service.expandedView.getHeight() + service.getMarginPx());
                    expandedParams.x = expandedX;
                    expandedParams.y = expandedY;
                    service.windowManager.updateViewLayout(service.expandedView, expandedParams);
                } else {
                    // Inside the zone the head moves to a fixed spot computed from the screen,
                    // icon and expanded-view sizes, and the method returns early so the code below
                    // does not move it back to the finger.
                    longPressed = true;
                    int targetX = (int) ((((double) service.screenSize.x) - (((double) iconHeight) * 1.5d)) / 2.0d);
                    int targetY = (int) (((double) service.screenSize.y) - ((((double) iconWidth) * 1.5d) + ((double) service.getMarginPx())));
                    layoutParams.x = targetX + (Math.abs(service.expandedView.getWidth()) / 2);
                    layoutParams.y = targetY + (Math.abs(service.expandedView.getHeight()) / 2);
                    service.windowManager.updateViewLayout(service.headView, layoutParams);
                    return true;
                }
            }
            layoutParams.x = newX;
            layoutParams.y = newY;
            service.windowManager.updateViewLayout(service.headView, layoutParams);
        }
        // Always consumes the event, so the head keeps receiving the rest of the gesture.
        return true;
    }
}
