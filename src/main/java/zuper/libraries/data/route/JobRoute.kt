/*
 * Summarizes a route: its name, id, optional list of short job entries, optional totals, transport
 * mode and color, parsed by Gson and passed through Parcels. writeToParcel and
 * CREATOR.createFromParcel share one layout: two strings, a list flag with count and entries,
 * three flagged totals, then two strings. Each job entry writes itself and is read back through
 * the creator that parcelableCreator returns, so RouteJobSmall owns that part of the format.
 */
package zuper.libraries.data.route

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobRoute(
    @SerializedName("route_name")
    val routeName: String,
    @SerializedName("route_uid")
    val routeUid: String,
    @SerializedName("jobs")
    val jobs: List<RouteJobSmall>?,
    @SerializedName("total_distance")
    val totalDistance: Int?,
    @SerializedName("total_jobs")
    val totalJobs: Int?,
    @SerializedName("total_time")
    val totalTime: Int?,
    @SerializedName("transport_mode")
    val transportMode: String?,
    @SerializedName("color")
    val color: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.routeName)
        parcel.writeString(this.routeUid)
        val routeJobs = this.jobs
        // A list of three jobs writes 1, 3 and then three entries; an empty list writes 1 then 0;
        // and null writes only 0, so empty and null stay distinct after reading.
        if (routeJobs != null) {
            parcel.writeInt(1)
            parcel.writeInt(routeJobs.size)
            for (routeJob in routeJobs) {
                routeJob.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (this.totalDistance != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.totalDistance)
        } else {
            parcel.writeInt(0)
        }
        if (this.totalJobs != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.totalJobs)
        } else {
            parcel.writeInt(0)
        }
        if (this.totalTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.totalTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.transportMode)
        parcel.writeString(this.color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobRoute> = object : Parcelable.Creator<JobRoute> {
            override fun createFromParcel(parcel: Parcel): JobRoute {
                val routeName = parcel.readString()
                val routeUid = parcel.readString()
                var jobs: ArrayList<RouteJobSmall>? = null
                if (parcel.readInt() != 0) {
                    // The count sizes the list and drives the loop, so exactly that many entries
                    // are consumed. A count of 0 skips the loop and yields an empty list, and a
                    // negative count would make the ArrayList constructor throw.
                    var remaining = parcel.readInt()
                    val list = ArrayList<RouteJobSmall>(remaining)
                    while (remaining != 0) {
                        list.add(parcelableCreator<RouteJobSmall>().createFromParcel(parcel))
                        --remaining
                    }
                    jobs = list
                }
                var totalJobs: Int? = null
                var totalDistance: Int? = null
                // Totals are read in the written order of distance, jobs, then time, regardless of
                // the order in which the variables are declared above.
                if (parcel.readInt() != 0) {
                    totalDistance = parcel.readInt()
                }
                if (parcel.readInt() != 0) {
                    totalJobs = parcel.readInt()
                }
                var totalTime: Int? = null
                if (parcel.readInt() != 0) {
                    totalTime = parcel.readInt()
                }

                val transportMode = parcel.readString()
                val color = parcel.readString()
                // Route name and id are required, so a null read for either throws rather than
                // producing a route.
                return JobRoute(routeName!!, routeUid!!, jobs, totalDistance, totalJobs, totalTime, transportMode, color)
            }

            override fun newArray(size: Int): Array<JobRoute?> {
                return arrayOfNulls(size)
            }
        }
    }
}
