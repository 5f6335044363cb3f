/*
 * Holds a postal address with optional coordinates, a label and a primary flag, read from JSON
 * through Gson field names and passed between Android components as a Parcelable. fullAddress
 * joins the non-empty text parts for display, isSameAddress compares only the text parts, and
 * toRemoteAddress converts the address to an AddressRequest. writeToParcel and CREATOR must handle
 * the fields in the same order, and each nullable list or Boolean is preceded by an int presence
 * flag.
 */
package zuper.libraries.data.customer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import zuper.libraries.data.remote.customfield.AddressRequest

class Address2(
        @field:SerializedName("city") var city: String?,
        @field:SerializedName("state") var state: String?,
        @field:SerializedName("street") var street: String?,
        @field:SerializedName("landmark") var landmark: String?,
        @field:SerializedName("zip_code") var zipCode: String?,
        @field:SerializedName("geo_cordinates") var geoCordinates: List<Double>?,
        @field:SerializedName("label") var label: String?,
        @field:SerializedName("is_primary") var isPrimary: Boolean?
) : Parcelable {


    /**
     * Skips null or empty parts and puts ", " after each part except the zip code; for example
     * street "12 Main", city "Pune" and zip "411001" give "12 Main, Pune, 411001".
     */
    val fullAddress: String
        get() {
        val sb = StringBuilder()
        if (!street.isNullOrEmpty()) {
            sb.append(street).append(", ")
        }

        if (!landmark.isNullOrEmpty()) {
            sb.append(landmark).append(", ")
        }
        if (!city.isNullOrEmpty()) {
            sb.append(city).append(", ")
        }
        if (!state.isNullOrEmpty()) {
            sb.append(state).append(", ")
        }
        if (!zipCode.isNullOrEmpty()) {
            sb.append(zipCode)
        }
        return sb.toString()
    }

    /**
     * Compares only city, state, street, landmark and zipCode, case-sensitively; coordinates,
     * label and isPrimary are ignored, unlike equals. Two nulls count as equal, and null against a
     * value does not.
     */
    fun isSameAddress(otherAddress: Address2): Boolean {
        return city.equals(otherAddress.city, ignoreCase = false) &&
                state.equals(otherAddress.state, ignoreCase = false) &&
                street.equals(otherAddress.street, ignoreCase = false) &&
                landmark.equals(otherAddress.landmark, ignoreCase = false) &&
                zipCode.equals(otherAddress.zipCode, ignoreCase = false)
    }

    fun toRemoteAddress(): AddressRequest{
        // Each coordinate becomes its Double.toString form, so 12.5 becomes "12.5"; a null list
        // stays null.
        val strings = geoCordinates?.map { it.toString() }
        return AddressRequest(
            city,
            state,
            street,
            landmark,
            zipCode,
            strings,
            label,
            isPrimary
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address2> = object : Parcelable.Creator<Address2> {
            // Reads five strings, the coordinate list, the label and then isPrimary, in the order
            // writeToParcel writes them; changing one side alone shifts every later field.
            override fun createFromParcel(parcel: Parcel): Address2 {
                return Address2(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        // presence flag, then size, then the values
                        if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            ArrayList<Double>(size).apply { repeat(size) { add(parcel.readDouble()) } }
                        } else null,
                        parcel.readString(),
                        if (parcel.readInt() != 0) {
                            parcel.readInt() != 0
                        } else null
                )
            }

            override fun newArray(size: Int): Array<Address2?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All eight fields count here, and the coordinate lists are compared element by element.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Address2) return false
        return city == o.city && state == o.state && 
                street == o.street && landmark == o.landmark && 
                zipCode == o.zipCode && geoCordinates == o.geoCordinates && 
                label == o.label && isPrimary == o.isPrimary
    }

    /**
     * Combines the same eight fields as equals, with each null hashing to 0, so equal addresses
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = city?.hashCode() ?: 0
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (landmark?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + (geoCordinates?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (isPrimary?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Address(city=$city, state=$state, street=$street, landmark=$landmark, " +
                "zipCode=$zipCode, geoCordinates=$geoCordinates, label=$label, isPrimary=$isPrimary)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(street)
        parcel.writeString(landmark)
        parcel.writeString(zipCode)
        // Writes 1, the size and then each double; a null list writes a single 0, which
        // createFromParcel reads back as null.
        geoCordinates?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { location -> parcel.writeDouble(location) }
        } ?: parcel.writeInt(0)
        parcel.writeString(label)
        isPrimary?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }
}
