package zuper.libraries.data.route

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The type Route job small.
 */
@Parcelize
data class RouteJobSmall(
    @SerializedName("job_uid")
    val jobUid: String?,
    @SerializedName("sequence")
    val sequence: Int
) : Parcelable
