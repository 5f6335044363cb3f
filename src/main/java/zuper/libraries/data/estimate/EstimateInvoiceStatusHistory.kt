/*
 * Records one status change of an estimate or invoice: the status, who made it, the kind of actor
 * and when. It is mapped from JSON through Gson keys and sent through a Parcel in a fixed field
 * order.
 */
package zuper.libraries.data.estimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import zuper.libraries.data.customfield.User

data class EstimateInvoiceStatusHistory(
        @SerializedName("status_name") val statusName: String,
        @SerializedName("done_by_type") val doneByType: String,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("done_by") val doneBy: User?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(statusName)
        writeString(doneByType)
        writeString(createdAt)
        // doneBy is nullable, and writeParcelable writes a null marker for a missing user that
        // readParcelable turns back into null, so no presence flag is needed.
        writeParcelable(doneBy, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstimateInvoiceStatusHistory> =
                EstimateInvoiceStatusHistoryCreator()

    }

    class EstimateInvoiceStatusHistoryCreator :
            Parcelable.Creator<EstimateInvoiceStatusHistory> {
        /**
         * Unlike in the note, the user read here is not asserted with !!, since doneBy may be
         * absent.
         */
        override fun createFromParcel(source: Parcel): EstimateInvoiceStatusHistory? =
                EstimateInvoiceStatusHistory(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readParcelable<User>(EstimateInvoiceStatusHistory::class.java.classLoader)
                )

        override fun newArray(size: Int): Array<EstimateInvoiceStatusHistory?> =
                arrayOfNulls(size)
    }
}
