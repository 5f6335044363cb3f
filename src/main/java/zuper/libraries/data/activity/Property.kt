/*
 * Describes a property with optional active state, address, name and image, parcelled field by
 * field. Every field may be null, so the two non-string fields each get a presence flag while the
 * strings are written directly. The reader mirrors this order exactly.
 */
package zuper.libraries.data.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import zuper.libraries.data.customfield.OrganisationAddress

data class Property(
    @SerializedName("is_active")
    val isActive: Boolean?,
    @SerializedName("property_address")
    val propertyAddress: OrganisationAddress?,
    @SerializedName("property_name")
    val propertyName: String?,
    @SerializedName("property_image")
    val propertyImage: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Boolean uses two ints: null writes 0, true writes 1 then 1, and false writes
        // 1 then 0.
        if (this.isActive != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isActive) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.propertyAddress != null) {
            parcel.writeInt(1)
            this.propertyAddress.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.propertyName)
        parcel.writeString(this.propertyImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Property> = object : Parcelable.Creator<Property> {
            override fun createFromParcel(parcel: Parcel): Property {
                return Property(
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) OrganisationAddress.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Property?> {
                return arrayOfNulls(size)
            }
        }
    }
}
