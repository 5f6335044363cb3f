/*
 * Carries an organization's name, optional address and active state from JSON into a Parcel and
 * back. The writer and CREATOR share one sequence: the name, then an address flag followed by the
 * nested address data, then the active flag.
 */
package zuper.libraries.data.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import zuper.libraries.data.customfield.OrganisationAddress

data class Organization(
    @SerializedName("organization_name")
    val organizationName: String,
    @SerializedName("organization_address")
    val organizationAddress: OrganisationAddress?,
    @SerializedName("is_active")
    val isActive: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.organizationName)
        // The address's own fields are written inline after flag 1, so OrganisationAddress.CREATOR
        // must consume exactly those bytes before isActive is read.
        if (this.organizationAddress != null) {
            parcel.writeInt(1)
            this.organizationAddress.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (this.isActive) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Organization> = object : Parcelable.Creator<Organization> {
            override fun createFromParcel(parcel: Parcel): Organization {
                return Organization(
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) OrganisationAddress.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Organization?> {
                return arrayOfNulls(size)
            }
        }
    }
}
