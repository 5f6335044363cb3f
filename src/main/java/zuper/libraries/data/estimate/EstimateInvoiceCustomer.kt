/*
 * Holds the customer shown on an estimate or invoice, read from JSON by Gson and passed through
 * Parcels, and builds a display name from the first and last names. writeToParcel and the Parcel
 * constructor keep the same field order. Nullable strings and the contact numbers handle null on
 * their own, so no presence flags are written.
 */
package zuper.libraries.data.estimate

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import zuper.libraries.data.customer.ContactNumbers

data class EstimateInvoiceCustomer(
    @SerializedName("customer_first_name")
    val firstName: String,
    @SerializedName("customer_last_name")
    val lastName: String?,
    @SerializedName("customer_company_name")
    val companyName: String?,
    @SerializedName("customer_email")
    val customerEmail: String?,
    @SerializedName("customer_uid")
    val customerUid: String,
    @SerializedName("customer_contact_no")
    val customerContactNoEntity: ContactNumbers?,
    val categoryName: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readParcelable<ContactNumbers>(EstimateInvoiceCustomer::class.java.classLoader),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(companyName)
        parcel.writeString(customerEmail)
        parcel.writeString(customerUid)
        // writeParcelable accepts a null customerContactNoEntity and readParcelable returns null
        // for it, which is why the constructor applies no !! there.
        parcel.writeParcelable(customerContactNoEntity, flags)
        parcel.writeString(categoryName)
    }

    val fullName: String
        get() {
            // TextUtils.isEmpty treats both null and "" as empty, so a missing last name gives
            // only the first name: "Ann" with null gives "Ann", and with "Lee" gives "Ann Lee". A
            // last name of spaces still counts as present.
            return if (TextUtils.isEmpty(lastName)) "$firstName" else "$firstName $lastName"
        }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EstimateInvoiceCustomer> {
        override fun createFromParcel(parcel: Parcel): EstimateInvoiceCustomer {
            return EstimateInvoiceCustomer(parcel)
        }

        override fun newArray(size: Int): Array<EstimateInvoiceCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
