/*
 * Holds invoice list filter criteria and lets them pass through a Parcel. writeToParcel and the
 * Parcel constructor must agree on one field order: five strings, then a presence flag with an
 * optional Estimate, then jobUid.
 */
package zuper.libraries.data.remote.invoice

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import zuper.libraries.data.estimate.Estimate

data class InvoiceFilter(
    var keyword: String? = null,
    var customer: String? = null,
    var status: String? = null,
    var fromDate: String? = null,
    var toDate: String? = null,
    var selectedEstimate: Estimate? = null,
    val jobUid: String? = null
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them. A nonzero flag means an
     * Estimate follows, which the parcelize creator builds, and a zero flag leaves
     * selectedEstimate null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Estimate>().createFromParcel(parcel) },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyword)
        parcel.writeString(customer)
        parcel.writeString(status)
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
        // Writes 1 and then the Estimate, or only 0 when there is none, so the reader knows
        // whether to read an Estimate.
        selectedEstimate?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(jobUid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceFilter> {
        override fun createFromParcel(parcel: Parcel): InvoiceFilter {
            return InvoiceFilter(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceFilter?> {
            return arrayOfNulls(size)
        }
    }
}
