/*
 * Holds a nullable sort type and sort field and carries them through a Parcel as two strings.
 */
package zuper.libraries.data.remote.invoice

import android.os.Parcel
import android.os.Parcelable

data class InvoiceSort(
    var sortType: String? = null,
    var sortBy: String? = null
) : Parcelable {
    /**
     * Reads sortType and then sortBy, the same order that writeToParcel uses, so swapping either
     * side would swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sortType)
        parcel.writeString(sortBy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceSort> {
        override fun createFromParcel(parcel: Parcel): InvoiceSort {
            return InvoiceSort(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceSort?> {
            return arrayOfNulls(size)
        }
    }
}
