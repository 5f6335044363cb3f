/*
 * Holds two flags for a job within a route: whether it is the last job and whether its status may
 * be updated. They are parcelled as two ints, with last-job first on both sides.
 */
package zuper.libraries.data.route

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobRouteConfig(
    @SerializedName("is_last_job")
    val isLastJob: Boolean,
    @SerializedName("can_update_status")
    val canUpdateStatus: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // true becomes 1 and false becomes 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (this.isLastJob) 1 else 0)
        parcel.writeInt(if (this.canUpdateStatus) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobRouteConfig> = object : Parcelable.Creator<JobRouteConfig> {
            override fun createFromParcel(parcel: Parcel): JobRouteConfig {
                return JobRouteConfig(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<JobRouteConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
