/*
 * Describes one line item of an estimate or invoice, with Gson key names for JSON and a
 * hand-written Parcelable encoding. The reader in the creator must consume values in exactly the
 * order and types the writer produces, so both sides change together.
 */
package zuper.libraries.data.estimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EstimateInvoiceLineItem(
        @SerializedName("product_uid") val productUid: String?,
        @SerializedName("name") val name: String,
        @SerializedName("quantity") val quantity: Double,
        @SerializedName("unit_price") val unitPrice: Double,
        @SerializedName("discount") val discount: Double?,
        @SerializedName("description") val description: String?,
        @SerializedName("product_id") val productId: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("total") val total: Double,
        @SerializedName("location_uid") val locationUid: String?,
        @SerializedName("location_name") val locationName: String?,
        @SerializedName("brand") val brand: String?,
        @SerializedName("specification") val specification: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(productUid)
        writeString(name)
        writeDouble(quantity)
        writeDouble(unitPrice)
        // A Parcel has no nullable double, so discount is written as a presence flag followed by
        // the value. For example, 2.5 becomes int 1 then 2.5, while null becomes just int 0.
        if (discount != null) {
            writeInt(1)
            writeDouble(discount)
        } else {
            writeInt(0)
        }
        writeString(description)
        writeString(productId)
        writeString(image)
        // total is written as stored and is not recomputed here from quantity, unitPrice and
        // discount.
        writeDouble(total)
        writeString(locationUid)
        writeString(locationName)
        writeString(brand)
        writeString(specification)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstimateInvoiceLineItem> = EstimateInvoiceLineItemCreator()

    }

    class EstimateInvoiceLineItemCreator : Parcelable.Creator<EstimateInvoiceLineItem> {
        /**
         * For discount, the reader reads the flag first and reads a double only when the flag is
         * nonzero, matching the writer. name is asserted non-null with !!, and the other strings
         * may be null.
         */
        override fun createFromParcel(source: Parcel): EstimateInvoiceLineItem? =
                EstimateInvoiceLineItem(
                        source.readString(),
                        source.readString()!!,
                        source.readDouble(),
                        source.readDouble(),
                        source.readInt().let { if (it != 0) source.readDouble() else null },
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readDouble(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )

        override fun newArray(size: Int): Array<EstimateInvoiceLineItem?> =
                arrayOfNulls(size)
    }
}
