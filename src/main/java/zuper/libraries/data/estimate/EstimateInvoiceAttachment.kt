/*
 * Holds one file attached to an estimate or invoice: its name, URL, creation time and creator.
 * Gson reads it from JSON, and it passes through Parcels. The Parcel constructor reads the three
 * strings and then the User in the order writeToParcel writes them. EstimateDetail writes each
 * attachment with writeToParcel directly and reads it back through CREATOR.
 */
package zuper.libraries.data.estimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import zuper.libraries.data.customfield.User

data class EstimateInvoiceAttachment(
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("created_by")
    val createdBy: User
) : Parcelable {
    /**
     * The !! calls require that every field was written non-null; a null string or user here fails
     * when the object is read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<User>(EstimateInvoiceAttachment::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(url)
        parcel.writeString(createdAt)
        parcel.writeParcelable(createdBy, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EstimateInvoiceAttachment> {
        override fun createFromParcel(parcel: Parcel): EstimateInvoiceAttachment {
            return EstimateInvoiceAttachment(parcel)
        }

        override fun newArray(size: Int): Array<EstimateInvoiceAttachment?> {
            return arrayOfNulls(size)
        }
    }

}
