/*
 * Map helpers for showing a route. buildRoutePoints returns a polyline from start to end. It calls
 * distanceMiles to choose between a quadratic Bézier curve and a single midpoint. distanceMiles
 * applies the spherical law of cosines through toRadians and toDegrees. formatDuration turns a
 * count of seconds into hour and minute strings.
 */
package zuper.features.jobsUiShared.util.map

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.ArrayList
import kotlin.math.PI
import kotlin.math.pow
import zuper.features.jobsUiShared.SharedStrings

object RouteGeometry {

    /**
     * Generate a synthetic route by constructing a smooth quadratic Bézier curve between the points.
     */
    fun buildRoutePoints(start: LatLng, end: LatLng): ArrayList<LatLng> {
        val bezierCurve = ArrayList<LatLng>()
        val distance = distanceMiles(start, end)
        // Points more than one mile apart get a curve; nearer points get only the center of their
        // bounds, giving a three-point route.
        if (distance > 1) {
            //bezier stuff
            var controlX = (start.latitude + end.latitude) / 2.0
            var controlY = (start.longitude + end.longitude) / 2.0

            // controlX holds a latitude and controlY a longitude, so a route with almost no
            // longitude change is bent sideways in longitude, and any other route is bent in
            // latitude.
            val deltaX = start.longitude - end.longitude
            if (Math.abs(deltaX) < 0.0001) {
                // offset the control point so the curve bends away from the straight line
                controlY -= 0.0195
            } else {
                controlX += 0.0195
            }

            var time = 0.0
            // Steps of 0.02 sample the curve about fifty times; end is appended below, so the
            // route reaches it wherever the last sample lands.
            while (time <= 1.0) {
                val x =
                        (1 - time).pow(2) * start.longitude +
                                2 * (1 - time) * time * controlY +
                                time.pow(2) * end.longitude
                val y =
                        (1 - time).pow(2) * start.latitude +
                                2 * (1 - time) * time * controlX +
                                time.pow(2) * end.latitude
                // LatLng takes latitude first, so y, built from latitudes, comes before x.
                bezierCurve.add(LatLng(y, x))
                time += 0.02
            }
        } else {
            val latLngBounds = LatLngBounds.builder().include(start).include(end).build()
            bezierCurve.add(latLngBounds.getCenter())
        }
        // Both branches return start, the intermediate points, then end; in the curve branch the
        // sample at time 0 repeats start.
        bezierCurve.add(0, start)
        bezierCurve.add(end)

        return bezierCurve
    }

    fun formatDuration(context: Context, seconds: Int): String {
        val hrs = seconds / (60 * 60)
        // Leftover seconds are dropped: 3725 gives 1 hour and 2 minutes, and 45 gives an empty
        // string.
        val mins = (seconds % 3600) / 60
        val formatted = StringBuilder()
        if (hrs > 0) {
            formatted.append(context.resources.getString(SharedStrings.hoursFormat, hrs))
            if (mins > 0) {
                formatted.append(" " + context.resources.getString(SharedStrings.minutesFormat, mins))
            }
        } else if (mins > 0) {
            formatted.append(context.resources.getString(SharedStrings.minutesFormat, mins))
        }
        return formatted.toString()
    }

    /**
     * Computes a distance in miles between two [LatLng] points
     */
    fun distanceMiles(start: LatLng, end: LatLng): Double {
        var distance =
                Math.acos(
                        Math.sin(toRadians(start.latitude)) * Math.sin(toRadians(end.latitude)) +
                                Math.cos(toRadians(start.latitude)) *
                                        Math.cos(toRadians(end.latitude)) *
                                        Math.cos(toRadians(start.longitude - end.longitude))
                )
        distance = toDegrees(distance)
        // One degree of arc is 60 nautical miles, and 1.1515 converts nautical miles to statute
        // miles.
        distance = distance * 60 * 1.1515
        return distance
    }

    fun toRadians(decimalDegrees: Double): Double {
        return decimalDegrees * PI / 180.0
    }

    fun toDegrees(radians: Double): Double {
        return radians * 180.0 / PI
    }
}
