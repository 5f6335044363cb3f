/*
 * Holds the job summary attached to an estimate or invoice, read from JSON through Gson key names
 * and passed between Android components as a Parcelable. A Parcel carries no field names, so
 * writeToParcel and the creator's createFromParcel must handle the nine fields in the same order
 * and with the same types. Adding or reordering a field means changing both.
 */
package zuper.libraries.data.estimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EstimateInvoiceJob(
        @SerializedName("job_uid") val jobUid: String,
        @SerializedName("work_order_number") val workOrderNumber: Int,
        @SerializedName("job_title") val jobTitle: String,
        @SerializedName("job_priority") val jobPriority: String,
        @SerializedName("scheduled_start_time") val startTime: String?,
        @SerializedName("scheduled_end_time") val endTime: String?,
        @SerializedName("due_date") val dueDate: String?,
        @SerializedName("prefix") val prefix: String?,
        val jobCategoryName: String?
)  : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(jobUid)
        writeInt(workOrderNumber)
        writeString(jobTitle)
        writeString(jobPriority)
        writeString(startTime)
        writeString(endTime)
        writeString(dueDate)
        writeString(prefix)
        writeString(jobCategoryName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstimateInvoiceJob> = EstimateInvoiceJobCreator()

    }

    class EstimateInvoiceJobCreator : Parcelable.Creator<EstimateInvoiceJob> {
        /**
         * jobUid, jobTitle and jobPriority are non-null types, so the reader asserts them with !!.
         * The remaining strings may come back null.
         */
        override fun createFromParcel(source: Parcel): EstimateInvoiceJob? =
                EstimateInvoiceJob(
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )

        override fun newArray(size: Int): Array<EstimateInvoiceJob?> =
                arrayOfNulls(size)
    }
}
