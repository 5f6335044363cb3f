/*
 * Holds a tax applied to an estimate or invoice: its uid, name, percentage and an optional amount.
 * It has Gson keys for JSON and a Parcelable form whose writer and reader follow the same order.
 */
package zuper.libraries.data.estimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EstimateInvoiceTax(
        @SerializedName("tax_uid") val taxUid: String,
        @SerializedName("tax_name") val taxName: String,
        @SerializedName("tax_percent") val taxPercent: Double,
        @SerializedName("tax_amount") val taxAmount: Double?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(taxUid)
        writeString(taxName)
        writeDouble(taxPercent)
        // taxAmount may be null, so it goes out as a flag then the value. For example, 12.0 writes
        // 1 and 12.0, and null writes only 0. The creator reads the flag before deciding whether
        // to read a double.
        if (taxAmount != null) {
            writeInt(1)
            writeDouble(taxAmount)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstimateInvoiceTax> = EstimateInvoiceTaxCreator()

    }

    class EstimateInvoiceTaxCreator : Parcelable.Creator<EstimateInvoiceTax> {
        override fun createFromParcel(source: Parcel): EstimateInvoiceTax? =
                EstimateInvoiceTax(
                        source.readString()!!,
                        source.readString()!!,
                        source.readDouble(),
                        source.readInt().let { if (it != 0) source.readDouble() else null }
                )

        override fun newArray(size: Int): Array<EstimateInvoiceTax?> =
                arrayOfNulls(size)
    }
}
