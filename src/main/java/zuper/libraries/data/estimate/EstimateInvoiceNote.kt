/*
 * Holds a note on an estimate or invoice, readable from JSON via Gson keys and passable as a
 * Parcelable. The writer and the creator handle content, privacy flag, timestamp and author in
 * matching order.
 */
package zuper.libraries.data.estimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import zuper.libraries.data.customfield.User

data class EstimateInvoiceNote(
        @SerializedName("content") val content: String,
        @SerializedName("is_private") val isPrivate: Boolean,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("created_by") val createdBy: User
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(content)
        // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        writeInt((if (isPrivate) 1 else 0))
        writeString(createdAt)
        writeParcelable(createdBy, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstimateInvoiceNote> = EstimateInvoiceNoteCreator()

    }

    class EstimateInvoiceNoteCreator : Parcelable.Creator<EstimateInvoiceNote> {
        /**
         * createdBy is read with this class's class loader to locate User's creator, and !!
         * requires a non-null author.
         */
        override fun createFromParcel(source: Parcel): EstimateInvoiceNote? =
                EstimateInvoiceNote(
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readString()!!,
                        source.readParcelable<User>(EstimateInvoiceNote::class.java.classLoader)!!
                )

        override fun newArray(size: Int): Array<EstimateInvoiceNote?> =
                arrayOfNulls(size)
    }
}
