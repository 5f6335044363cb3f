/*
 * Describes one custom field value for Gson and for Android parceling. writeToParcel and
 * CustomFieldCreator share a fixed field order. Nullable hideToFe uses a presence flag, and
 * isAttachment travels only through the parcel.
 */
package zuper.libraries.data.remote.customfield

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomFieldRequest(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("label")
    var label: String? = "",
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("hide_to_fe")
    var hideToFe: Boolean? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("ref_uid")
    var refUid: String? = null,
    @SerializedName("module_name")
    var moduleName: String? = null,
    @SerializedName("group_uid")
    var groupUid: String? = null,
    @SerializedName("group_name")
    var groupName: String? = null,
    @Transient
    var isAttachment: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(label)
        writeString(value)
        // A presence flag precedes the nullable boolean
        val hidden = hideToFe
        if (hidden != null) {
            writeInt(1)
            writeInt(if (hidden) 1 else 0)
        } else {
            writeInt(0)
        }
        writeString(type)
        writeString(refUid)
        writeString(moduleName)
        writeString(groupUid)
        writeString(groupName)
        // Encoded as 1 or 0 and read back with != 0.
        writeInt(if (isAttachment) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomFieldRequest> = CustomFieldCreator()
    }

    class CustomFieldCreator : Parcelable.Creator<CustomFieldRequest> {

        override fun createFromParcel(parcel: Parcel): CustomFieldRequest {
            // Arguments are passed explicitly, so a label written as null comes back null rather
            // than taking the "" default.
            return CustomFieldRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CustomFieldRequest?> {
            return arrayOfNulls(size)
        }
    }
}
