/*
 * Interpolates latitude and longitude linearly: at fraction 0.5, the points (0,0) and (10,20) give
 * (5,10).
 */
package zuper.features.jobs.joblisting.util;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

public class RouteEvaluator implements TypeEvaluator<LatLng> {
    @Override
    public LatLng evaluate(float fraction, LatLng startValue,
                           LatLng endValue) {
        return new LatLng(
                startValue.latitude + fraction * (endValue.latitude - startValue.latitude),
                startValue.longitude + fraction * (endValue.longitude - startValue.longitude));
    }
}
