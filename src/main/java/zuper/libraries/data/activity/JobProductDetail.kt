/*
 * Holds one product entry parsed from JSON by Gson and lets it travel inside an Android Parcel.
 * writeToParcel lays the eight fields out in constructor order, and CREATOR.createFromParcel reads
 * them back in exactly that order, so the two must change together. Reordering a write, or adding
 * one without the matching read, shifts every later value. Nullable numbers are preceded by a
 * presence flag, while nullable strings rely on the parcel's own null handling.
 */
package zuper.libraries.data.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobProductDetail(
    @SerializedName("product_uid")
    val productUid: String?,
    @SerializedName("quantity")
    val availableQuantity: Int?,
    @SerializedName("is_available")
    val isAvailable: Boolean,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("product_image")
    val image: String?,
    @SerializedName("product_description")
    val description: String?,
    @SerializedName("brand")
    val productBrand: String?,
    @SerializedName("specification")
    val productSpecification: String?,
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.productUid)
        // Presence flag: a quantity of 5 writes 1 then 5, and a null writes only 0, which the
        // reader's first readInt checks before reading the value.
        if (this.availableQuantity != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.availableQuantity)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (this.isAvailable) 1 else 0)
        if (this.price != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.price)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.image)
        parcel.writeString(this.description)
        parcel.writeString(this.productBrand)
        parcel.writeString(this.productSpecification)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobProductDetail> = object : Parcelable.Creator<JobProductDetail> {
            override fun createFromParcel(parcel: Parcel): JobProductDetail {
                return JobProductDetail(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<JobProductDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
