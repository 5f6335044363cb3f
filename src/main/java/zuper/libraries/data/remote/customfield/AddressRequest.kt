/*
 * Carries an address for Gson and for Android parceling. formatAddress turns it into one display
 * line. writeToParcel and AddressCreator must read and write the fields in the same order. A
 * nullable boolean is encoded as a presence flag followed by its value.
 */
package zuper.libraries.data.remote.customfield

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressRequest(
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("street")
    var street: String? = null,
    @SerializedName("landmark")
    var landmark: String? = null,
    @SerializedName("zip_code")
    var zipCode: String? = null,
    @SerializedName("geo_cordinates")
    var geoCordinates: List<String>? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("is_primary")
    var isPrimary: Boolean? = null
) : Parcelable {

    /**
     * Joins street, landmark, city, state and zip in that order, skipping null or empty parts;
     * label, geoCordinates and isPrimary are left out.
     */
    fun formatAddress(): String {
        val sb = StringBuilder()

        if (street.isNullOrEmpty().not()) {
            sb.append(street).append(", ")
        }
        if (landmark.isNullOrEmpty().not()) {
            sb.append(landmark).append(", ")
        }
        if (city.isNullOrEmpty().not()) {
            sb.append(city).append(", ")
        }
        if (state.isNullOrEmpty().not()) {
            sb.append(state).append(", ")
        }
        // The zip takes no trailing separator, so street "1 Main St", city "Springfield" and zip
        // "62704" give "1 Main St, Springfield, 62704"; an address with every part empty gives "".
        if (zipCode.isNullOrEmpty().not()) {
            sb.append(zipCode)
        }

        return sb.toString()
    }


    /**
     * Each write here is matched one for one by a read in createFromParcel, so adding a field
     * means changing both in the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(city)
        writeString(state)
        writeString(street)
        writeString(landmark)
        writeString(zipCode)
        writeStringList(geoCordinates)
        writeString(label)
        // A presence flag precedes the nullable boolean
        val primary = isPrimary
        // null writes a single 0, true writes 1 then 1, and false writes 1 then 0.
        if (primary != null) {
            writeInt(1)
            writeInt(if (primary) 1 else 0)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressRequest> = AddressCreator()
    }

    class AddressCreator : Parcelable.Creator<AddressRequest> {

        override fun createFromParcel(parcel: Parcel): AddressRequest {
            // Arguments are positional and follow the write order, and the last one reads the
            // second int only when the presence flag is non-zero.
            return AddressRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<AddressRequest?> {
            return arrayOfNulls(size)
        }
    }
}
