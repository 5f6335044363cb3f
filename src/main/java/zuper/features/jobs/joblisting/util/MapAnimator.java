/*
 * Draws and animates a route on a GoogleMap. animateRoute stops any earlier animation and replaces
 * two polylines that both start at the first point. It then plays a set that grows the black
 * foreground line point by point and afterwards runs a 4000 ms progress animator. When the growth
 * ends, the grey background line takes the foreground line's points. The animator set and both
 * polylines are fields shared across calls.
 */
package zuper.features.jobs.joblisting.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class MapAnimator {
    /**
     * Grey is used as the background line colour and as the start colour of the colour fade.
     */
    static final int GREY = Color.parseColor("#FFA7A6A6");
    private AnimatorSet firstRunAnimSet;
    private Polyline foregroundPolyline;
    private Polyline backgroundPolyline;


    private void updateForegroundColor(ValueAnimator animation) {
        foregroundPolyline.setColor((Integer) animation.getAnimatedValue());
    }

    public void animateRoute(GoogleMap googleMap, List<LatLng> listToAnim) {
        // Stops a set left over from an earlier call before the polylines it updates are replaced.
        if (firstRunAnimSet != null) {
            firstRunAnimSet.removeAllListeners();
            firstRunAnimSet.end();
            firstRunAnimSet.cancel();
        }
        firstRunAnimSet = new AnimatorSet();
        if (foregroundPolyline != null) {
            foregroundPolyline.remove();
        }

        if (backgroundPolyline != null) {
            backgroundPolyline.remove();
        }

        // The list needs at least one point, since get(0) throws on an empty list. Both lines
        // start at that point with width 8 and z-index 2, one grey and one black.
        backgroundPolyline = googleMap.addPolyline(new PolylineOptions().add(listToAnim.get(0))
                .color(GREY).width(8).zIndex(2));

        foregroundPolyline = googleMap.addPolyline(new PolylineOptions().add(listToAnim.get(0))
                .color(Color.BLACK).width(8).zIndex(2));

        ValueAnimator colorAnim;
        ObjectAnimator routeIncreaseForward;
        // Runs from 0 to 100 over 4000 ms after the route has grown. Its listener changes no
        // polyline.
        ValueAnimator progressAnim = ValueAnimator.ofInt(0, 100);
        progressAnim.setDuration(4000);
        progressAnim.setInterpolator(new DecelerateInterpolator());
        progressAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Interpolates from grey to black over 2400 ms and sets the foreground colour on each
        // update.
        colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), GREY, Color.BLACK);
        colorAnim.setInterpolator(new AccelerateInterpolator());
        colorAnim.setDuration(2400);
        colorAnim.addUpdateListener(valueAnimator -> updateForegroundColor(valueAnimator));

        // Animates through every point in the list by calling setRouteIncreaseForward through the
        // property name, with RouteEvaluator supplying positions between consecutive points.
        // Renaming that setter would stop the route from growing.
        routeIncreaseForward = ObjectAnimator.ofObject(this, "routeIncreaseForward", new RouteEvaluator(), listToAnim.toArray());
        routeIncreaseForward.setInterpolator(new AccelerateDecelerateInterpolator());
        routeIncreaseForward.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // When growth finishes, the grey line takes every point the black line has
                // gathered, so both cover the same path.
                backgroundPolyline.setPoints(foregroundPolyline.getPoints());
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        routeIncreaseForward.setDuration(3200);
        // Route growth (3200 ms) plays first and the progress animator (4000 ms) second, 7200 ms
        // in total.
        firstRunAnimSet.playSequentially(routeIncreaseForward, progressAnim);
        firstRunAnimSet.start();
    }

    /**
     * Stops the running set but leaves both polylines on the map; removePolyline takes them off.
     */
    public void clearRouteAnimation() {
        if (firstRunAnimSet != null) {
            firstRunAnimSet.removeAllListeners();
            firstRunAnimSet.end();
            firstRunAnimSet.cancel();
        }
    }

    public void removePolyline() {
        if (foregroundPolyline != null) {
            foregroundPolyline.remove();
        }

        if (backgroundPolyline != null) {
            backgroundPolyline.remove();
        }
    }


    /**
     * Reads the foreground points, appends the interpolated one and sets the list back, so the
     * line gains one vertex per animation update. foregroundPolyline must already exist, and
     * animateRoute creates it before starting.
     */
    public void setRouteIncreaseForward(LatLng latLng) {
        List<LatLng> latLngList = foregroundPolyline.getPoints();
        latLngList.add(latLng);
        foregroundPolyline.setPoints(latLngList);
    }
}
