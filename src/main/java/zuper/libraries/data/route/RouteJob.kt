package zuper.libraries.data.route

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import zuper.libraries.data.activity.Job

/**
 * The type Route job.
 */
@Parcelize
data class RouteJob(
    @SerializedName("distance")
    val distance: Int?,
    @SerializedName("geo_cords")
    val geoCords: List<Double>,
    @SerializedName("job")
    val job: Job,
    @SerializedName("sequence")
    val sequence: Int,
    @SerializedName("time")
    val time: Int?
) : Parcelable
