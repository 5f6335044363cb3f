/*
 * Holds a tax's id, name and rate from snake_case JSON and parcels those three fields in the order
 * the parcel constructor reads them, with CREATOR rebuilding instances through that constructor.
 */
package zuper.libraries.data.tax

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Tax(
    @SerializedName("tax_uid") val uid: String,
    @SerializedName("tax_name") val name: String,
    @SerializedName("tax_rate") val rate: Double
) : Parcelable {

    // The names the estimate and invoice screens read these by.
    val taxUid: String get() = uid
    val taxName: String get() = name
    val taxRate: Double get() = rate
    /**
     * Both strings are read with !!, so a null in either slot of the parcel throws instead of
     * producing a Tax.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeDouble(rate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tax> {
        override fun createFromParcel(parcel: Parcel): Tax {
            return Tax(parcel)
        }

        override fun newArray(size: Int): Array<Tax?> {
            return arrayOfNulls(size)
        }
    }
}
