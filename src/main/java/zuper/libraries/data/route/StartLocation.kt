/*
 * Holds a start location's coordinates, name and street, and joins them into one address line with
 * the street first, skipping any part that is null or blank.
 */
package zuper.libraries.data.route

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StartLocation(
    @SerializedName("geo_cords")
    val geoCords: List<Double>,
    @SerializedName("name")
    val name: String?,
    @SerializedName("street")
    val street: String?
) : Parcelable {

    /**
     * Returns start location address.
     *
     * @return the address.
     */
    fun getAddress(): String {
        var locationName: String? = name
        val locationStreet = street.takeUnless { it.isNullOrBlank() }

        // Treating a blank name like null means street "Main St" with name " " gives "Main St",
        // and both blank give "".
        if (locationName.isNullOrBlank()) {
            locationName = null
        }

        return buildString {
            if (locationStreet != null) {
                append(locationStreet)
                if (locationName != null) {
                    append(", ")
                }
            }

            if (locationName != null) {
                append(locationName)
            }
        }
    }

}
