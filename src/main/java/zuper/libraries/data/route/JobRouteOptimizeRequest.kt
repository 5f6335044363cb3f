/*
 * Gson request body carrying only the route's start location.
 */
package zuper.libraries.data.route

import com.google.gson.annotations.SerializedName

data class JobRouteOptimizeRequest(
    @SerializedName("start_location")
    val startLocation: StartLocation
)
