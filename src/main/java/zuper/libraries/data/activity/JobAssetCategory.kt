/*
 * Holds an asset's optional category name, read by Gson from category_name and parcelled as a
 * single nullable string. JobAsset writes and reads it inside its own parcel, after a presence
 * flag.
 */
package zuper.libraries.data.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JobAssetCategory(
        @SerializedName("category_name")
        val categoryName: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobAssetCategory> {
        override fun createFromParcel(parcel: Parcel): JobAssetCategory {
            // Reads back the one string written by writeToParcel. A null name comes back as null.
            return JobAssetCategory(parcel.readString())
        }

        override fun newArray(size: Int): Array<JobAssetCategory?> {
            return arrayOfNulls(size)
        }
    }


}
