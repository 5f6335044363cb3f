/*
 * Holds a payment term, made up of its day count, name and uid, which Gson reads from JSON and
 * Android can pass through Parcels. The constructor reads an int and then two strings, in the same
 * order that writeToParcel writes them.
 */
package zuper.libraries.data.invoice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvoicePaymentTerm(
    @SerializedName("no_of_days")
    val noOfDays: Int,
    @SerializedName("payment_term_name")
    val paymentTermName: String,
    @SerializedName("payment_term_uid")
    val paymentTermUid: String): Parcelable {
    /**
     * Both readString()!! calls throw if the parcel holds null there, so the name and uid must be
     * written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(noOfDays)
        parcel.writeString(paymentTermName)
        parcel.writeString(paymentTermUid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoicePaymentTerm> {
        override fun createFromParcel(parcel: Parcel): InvoicePaymentTerm {
            return InvoicePaymentTerm(parcel)
        }

        override fun newArray(size: Int): Array<InvoicePaymentTerm?> {
            return arrayOfNulls(size)
        }
    }
}
