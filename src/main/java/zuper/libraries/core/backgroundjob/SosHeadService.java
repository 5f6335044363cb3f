/*
 * Started service that draws a floating head over other apps through WindowManager, plus a
 * match-parent expanded view that serves as a drop zone. The first start command builds and adds
 * both views. TouchListener then moves the head, snaps it to the left or right edge on release,
 * shows the expanded view after a long press, and stops the service when the head is dropped on
 * the zone. Rotations clamp and re-snap the head, and onDestroy() removes whatever views were
 * added.
 */
package zuper.libraries.core.backgroundjob;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import zuper.libraries.core.R;
import zuper.libraries.navigation.Navigator;

public class SosHeadService extends Service  {

    WindowManager windowManager;
    Navigator navigator;

    RelativeLayout expandedView;
    RelativeLayout headView;
    /**
     * Screen size in pixels, refreshed in createViews() and on each configuration change; all
     * snapping and clamping reads it.
     */
    Point screenSize = new Point();
    private LinearLayout shadowLayout;
    /**
     * Raw pointer position and head position captured by TouchListener on ACTION_DOWN; move and up
     * events add the pointer's delta to the head's start position.
     */
    int touchDownY;
    int touchDownX;
    int headStartX;
    int headStartY;
    ImageView iconImage;

    // A single tap on the head currently does nothing.
    final void onHeadTapped() {
    }

    final void updateExpandedPosition() {
        LayoutParams layoutParams = (LayoutParams) expandedView.getLayoutParams();
        // Centres the expanded view horizontally and lifts its bottom one margin above the screen
        // bottom. Example: a 1080×1920 screen, a 400×300 view and a 66 px margin give x 340 and y
        // 1554.
        int width = (screenSize.x - expandedView.getWidth()) / 2;
        int top = screenSize.y - (expandedView.getHeight() + getMarginPx());
        layoutParams.x = width;
        layoutParams.y = top;
        windowManager.updateViewLayout(expandedView, layoutParams);
    }

    // 25dp converted to pixels
    final int getMarginPx() {
        // Rounds up, so a density of 2.625 gives 65.625 and then 66 px.
        return (int) Math.ceil(getApplicationContext().getResources().getDisplayMetrics().density * 25.0F);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void createViews() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutInflater from = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Uses TYPE_APPLICATION_OVERLAY from API 26; older releases fall back to the phone window
        // type.
        int windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? LayoutParams.TYPE_APPLICATION_OVERLAY : 2002; // TYPE_PHONE
        expandedView = (RelativeLayout) from.inflate(R.layout.view_sos_icon, null);
        // -1 by -1 is MATCH_PARENT in both directions and -3 is PixelFormat.TRANSLUCENT; the
        // window is not focusable, so key input keeps going to the window underneath.
        LayoutParams layoutParams = new LayoutParams(-1, -1, windowType, LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | LayoutParams.FLAG_LAYOUT_NO_LIMITS | LayoutParams.FLAG_NOT_FOCUSABLE, -3);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Hidden until LongPressRunnable shows it; TouchListener hides it again on every
        // ACTION_UP.
        expandedView.setVisibility(View.GONE);
        iconImage = (ImageView) expandedView.findViewById(R.id.sos_image);
        WindowManager manager = this.windowManager;
        RelativeLayout relativeLayout = this.expandedView;
        manager.addView(relativeLayout, layoutParams);
        headView = (RelativeLayout) from.inflate(R.layout.view_sos_main, null);
        ImageView imageView = (ImageView) headView.findViewById(R.id.icon_image);
        windowManager.getDefaultDisplay().getSize(screenSize);
        LayoutParams headParams = new WindowManager.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, windowType, LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | LayoutParams.FLAG_LAYOUT_NO_LIMITS | LayoutParams.FLAG_NOT_FOCUSABLE, -3);
        headParams.gravity = Gravity.TOP | Gravity.LEFT;
        headParams.x = 0;
        // The head starts flush with the left edge, 100 px from the top, sized to its content.
        headParams.y = 100;
        windowManager.addView(headView, headParams);
        headView.setOnTouchListener(new TouchListener(this));
    }

    private void snapToLeft(int rawX) {
        int width = screenSize.x;
        LayoutParams layoutParams = (LayoutParams) headView.getLayoutParams();
        layoutParams.x = 0;
        windowManager.updateViewLayout(headView, layoutParams);
    }

    private void snapToRight(int rawX) {
        LayoutParams layoutParams = (LayoutParams) headView.getLayoutParams();
        // Puts the head's right edge on the screen's right edge; for example, a 1080 px screen and
        // a 150 px head give x 930.
        layoutParams.x = screenSize.x - headView.getWidth();
        windowManager.updateViewLayout(headView, layoutParams);
    }

    final void snapToEdge(int rawX) {
        // The half-way point decides: on a 1080 px screen, rawX 540 snaps left and 541 snaps
        // right.
        if (rawX <= screenSize.x / 2) {
            snapToLeft(rawX);
        } else {
            snapToRight(rawX);
        }
    }

    @Override
    @TargetApi(13)
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        WindowManager manager = windowManager;
        // windowManager is set only in createViews(), so a change before the first start command
        // is ignored; headView is set in the same method.
        if (manager == null) {
            return;
        }
        manager.getDefaultDisplay().getSize(screenSize);
        LayoutParams layoutParams = (LayoutParams) headView.getLayoutParams();
        // An orientation of 2 is landscape and 1 is portrait.
        if (configuration.orientation == 2) {
            LinearLayout linearLayout = shadowLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            // Keeps the head one margin above the new bottom edge. Example: a height of 1080, a
            // 150 px head and a 66 px margin move y from 1000 to 864.
            if (layoutParams.y + (headView.getHeight() + getMarginPx()) > screenSize.y) {
                layoutParams.y = screenSize.y - (headView.getHeight() + getMarginPx());
                windowManager.updateViewLayout(headView, layoutParams);
            }
            // Passing screenSize.x always takes the right branch of snapToEdge(), so a head not at
            // x 0 moves to the right edge.
            if (layoutParams.x != 0 && layoutParams.x < screenSize.x) {
                snapToEdge(screenSize.x);
            }
        } else if (configuration.orientation == 1) {
            LinearLayout shadow = shadowLayout;
            if (shadow != null) {
                shadow.setVisibility(View.GONE);
            }
            // In portrait, only a head that is now past the right edge is moved, again to the
            // right edge.
            if (layoutParams.x > screenSize.x) {
                snapToEdge(screenSize.x);
            }
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so navigator is filled before any start command
        // can use it.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RelativeLayout relativeLayout = headView;
        // Each view is removed only if it was created, so destroying a service that never got a
        // start command leaves windowManager untouched.
        if (relativeLayout != null) {
            windowManager.removeView(relativeLayout);
        }
        LinearLayout linearLayout = shadowLayout;
        if (linearLayout != null) {
            windowManager.removeView(linearLayout);
        }
        RelativeLayout expandedLayout = expandedView;
        if (expandedLayout != null) {
            windowManager.removeView(expandedLayout);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            intent.getExtras();
        }
        // Only the first start of this instance builds the views; later starts return
        // START_NOT_STICKY without adding a second head.
        if (startId == 1) {
            createViews();
            return super.onStartCommand(intent, flags, startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
