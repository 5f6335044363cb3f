/*
 * Describes an asset attached to a job. Gson fills it from snake_case JSON keys, and Android
 * passes it between components as a Parcelable. writeToParcel writes every field in declaration
 * order, and CREATOR.createFromParcel reads them back in exactly that order, so adding, removing
 * or reordering a field means changing both sides together. The optional category travels nested
 * behind a presence flag, through JobAssetCategory's own parcel methods.
 */
package zuper.libraries.data.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JobAsset (
        @SerializedName("asset_code")
        val assetCode : String? = null,

        @SerializedName("asset_name")
        val assetName : String,

        @SerializedName("asset_quantity")
        val assetQuantity : Int,

        @SerializedName("asset_image")
        val assetImage : String? = null,

        @SerializedName("warranty_expiry_date")
        val warrantyExpiryDate : String? = null,

        @SerializedName("purchase_date")
        val purchaseDate : String? = null,

        @SerializedName("placed_in_service")
        val placedInService : String? = null,

        @SerializedName("asset_uid")
        val assetUid : String,

        @SerializedName("asset_serial_number")
        val assetSerialNumber : List<String?>? = null,

        @SerializedName("is_active")
        val isActive : Boolean,

        @SerializedName("asset_category")
        val assetCategory: JobAssetCategory? = null
) : Parcelable {

    /**
     * Each write here pairs with a read of the same type and position in createFromParcel. A
     * mismatch shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetCode)
        parcel.writeString(assetName)
        parcel.writeInt(assetQuantity)
        parcel.writeString(assetImage)
        parcel.writeString(warrantyExpiryDate)
        parcel.writeString(purchaseDate)
        parcel.writeString(placedInService)
        parcel.writeString(assetUid)
        // A null list is recorded as absent, so createStringArrayList returns null for it rather
        // than an empty list. Null entries inside the list come back as null.
        parcel.writeStringList(assetSerialNumber)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isActive) 1 else 0)
        // Presence flag, followed by the category when there is one
        if (assetCategory != null) {
            parcel.writeInt(1)
            // The nested category writes its one string right after the flag, which is where
            // createFromParcel reads it.
            assetCategory.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobAsset> {
        /**
         * assetName and assetUid are non-null and always written as strings, so the !! reads hold
         * for parcels made by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): JobAsset {
            return JobAsset(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.createStringArrayList(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) JobAssetCategory.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<JobAsset?> {
            return arrayOfNulls(size)
        }
    }
}
