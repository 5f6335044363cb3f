/*
 * Holds a stock location's name and uid, filled by Gson and passed between Android components as a
 * Parcelable. ProductLocationAvailability writes it inline through writeToParcel and reads it back
 * through CREATOR, so this two-string layout is also part of that class's parcel format.
 */
package zuper.libraries.data.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductLocation(@SerializedName("location_name") val locationName: String,
                      @SerializedName("location_uid") val locationUid: String): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(locationName)
            writeString(locationUid)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductLocation) return false

        if (locationName != other.locationName) return false
        if (locationUid != other.locationUid) return false

        return true
    }

    /**
     * Combines the two string hashes with the multiplier 31, and equals compares the same two
     * fields.
     */
    override fun hashCode(): Int {
        var result = locationName.hashCode()
        result = 31 * result + locationUid.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductLocation(locationName=$locationName, locationUid=$locationUid)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductLocation> = ProductLocationCreator()
    }

    internal class ProductLocationCreator : Parcelable.Creator<ProductLocation> {
        override fun createFromParcel(source: Parcel): ProductLocation {
            // Reads the name, then the uid, the same order writeToParcel uses. A null in either
            // slot fails the !! check.
            return ProductLocation(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductLocation?> {
            return arrayOfNulls(size)
        }
    }
}
