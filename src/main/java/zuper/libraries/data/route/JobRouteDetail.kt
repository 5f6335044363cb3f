/*
 * Holds a full route: optimization state, the ordered job list, identifiers, start location and
 * totals, parsed by Gson and moved through Parcels. Every field is non-null, so no presence flags
 * are written: the job list is a bare count followed by each entry, and the start location is
 * written inline. Nested RouteJob and StartLocation objects write themselves and are read back
 * through the creators that parcelableCreator returns, so their formats must stay paired.
 */
package zuper.libraries.data.route

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobRouteDetail(
    @SerializedName("is_optimized")
    val isOptimized: Boolean,
    @SerializedName("jobs")
    val jobs: List<RouteJob>,
    @SerializedName("route_uid")
    val routeUid: String,
    @SerializedName("route_name")
    val routeName: String,
    @SerializedName("start_location")
    val startLocation: StartLocation,
    @SerializedName("total_distance")
    val totalDistance: Int,
    @SerializedName("total_jobs")
    val totalJobs: Int,
    @SerializedName("total_time")
    val totalTime: Int,
    @SerializedName("transport_mode")
    val transportMode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.isOptimized) 1 else 0)
        // Only the size precedes the entries, so a null list has no encoding; two jobs write 2
        // followed by both entries.
        parcel.writeInt(this.jobs.size)
        val iterator = this.jobs.iterator()
        while (iterator.hasNext()) {
            val routeJob = iterator.next()
            routeJob.writeToParcel(parcel, 0)
        }
        parcel.writeString(this.routeUid)
        parcel.writeString(this.routeName)
        this.startLocation.writeToParcel(parcel, 0)
        parcel.writeInt(this.totalDistance)
        parcel.writeInt(this.totalJobs)
        parcel.writeInt(this.totalTime)
        parcel.writeString(this.transportMode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobRouteDetail> = object : Parcelable.Creator<JobRouteDetail> {
            override fun createFromParcel(parcel: Parcel): JobRouteDetail {
                val isOptimized = parcel.readInt() != 0
                // Exactly this many RouteJob entries must be consumed before the route's strings,
                // otherwise every later field reads the wrong bytes.
                var remaining = parcel.readInt()
                val jobs = ArrayList<RouteJob>(remaining)

                while (remaining != 0) {
                    jobs.add(parcelableCreator<RouteJob>().createFromParcel(parcel))
                    --remaining
                }

                val routeUid = parcel.readString()
                val routeName = parcel.readString()
                val startLocation = parcelableCreator<StartLocation>().createFromParcel(parcel)
                val totalDistance = parcel.readInt()
                val totalJobs = parcel.readInt()
                val totalTime = parcel.readInt()
                val transportMode = parcel.readString()
                // If any of the three strings comes back null, this throws instead of building the
                // detail.
                return JobRouteDetail(
                    isOptimized, jobs, routeUid!!, routeName!!, startLocation,
                    totalDistance, totalJobs, totalTime, transportMode!!
                )
            }

            override fun newArray(size: Int): Array<JobRouteDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
