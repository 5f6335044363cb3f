/*
 * Divides the integer distance by 1000, then fills the miles or kilometers string resource with
 * it, choosing miles when the metric contains "miles" in any letter case, rounded to at most one
 * decimal.
 */
package zuper.features.jobsUiShared.util.map

import android.content.Context
import java.text.DecimalFormat
import java.util.Locale
import zuper.features.jobsUiShared.SharedStrings

object DistanceFormatter {

    fun format(
            context: Context,
            metric: String,
            distance: Int
    ): String {
        var meters = distance.toDouble() / 1000
        val stringResId: Int =
                if (metric.lowercase(Locale.ROOT).contains("miles")) {
                    // Example: 3218 becomes 3.218, then 2.0 after dividing by 1.609, and
                    // DecimalFormat("#.#") renders it as "2".
                    meters /= 1.609

                    SharedStrings.distanceMilesFormat
                } else {
                    SharedStrings.distanceKmFormat
                }

        return context.getString(stringResId, DecimalFormat("#.#").format(meters))
    }
}
