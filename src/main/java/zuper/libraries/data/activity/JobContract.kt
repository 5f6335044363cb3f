/*
 * Describes a contract linked to a job, read by Gson from snake_case keys and passed between
 * Android components as a Parcelable. Fields are written in declaration order and read back in the
 * same order. Two property names differ from their JSON keys: status maps to approval_status and
 * createAt maps to created_at. The nullable isExpired is the only field that needs a presence flag
 * in the parcel, because the nullable strings are handled by writeString itself.
 */
package zuper.libraries.data.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobContract(
        @SerializedName("contract_uid")
        val contractUid: String,
        @SerializedName("contract_number")
        val contractNumber: Int,
        @SerializedName("contract_name")
        val contractName: String,
        @SerializedName("prefix")
        val prefix: String?,
        @SerializedName("approval_status")
        val status: String?,
        @SerializedName("created_at")
        val createAt: String?,
        @SerializedName("start_date")
        val startDate: String?,
        @SerializedName("end_date")
        val endDate: String?,
        @SerializedName("ref_no")
        val referenceNumber: String?,
        @SerializedName("is_expired")
        val isExpired: Boolean?
) : Parcelable {

    /**
     * Each write must line up in type and position with the matching read in createFromParcel. A
     * mismatch shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractUid)
        parcel.writeInt(contractNumber)
        parcel.writeString(contractName)
        parcel.writeString(prefix)
        parcel.writeString(status)
        parcel.writeString(createAt)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(referenceNumber)
        // Presence flag, followed by the value when there is one
        if (isExpired != null) {
            parcel.writeInt(1)
            // Example: isExpired = false writes 1 then 0, and the reader gets false. A null writes
            // a single 0, so the reader stops after the flag and yields null.
            parcel.writeInt(if (isExpired) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobContract> {
        override fun createFromParcel(parcel: Parcel): JobContract {
            // contractUid and contractName are always written non-null, so the !! reads hold for parcels
            // made by writeToParcel. The last argument reads the flag first and reads the value
            // only when the flag is nonzero.
            return JobContract(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        /**
         * Used when unparcelling arrays of contracts. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<JobContract?> {
            return arrayOfNulls(size)
        }
    }
}
