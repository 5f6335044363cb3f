/*
 * Carries an estimate or invoice template as Gson maps it from snake_case JSON keys, and flattens
 * it into an Android Parcel so it can pass between components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR rebuilds instances through
 * that constructor.
 */
package zuper.libraries.data.estimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EstimateInvoiceTemplate(
    @SerializedName("template_description")
    val templateDescription: String,
    @SerializedName("template_name")
    val templateName: String,
    @SerializedName("template_uid")
    val templateUid: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("is_deleted")
    val isDeleted: Boolean?
) : Parcelable {
  /**
   * Reads the fields in the order writeToParcel wrote them, and the four non-null strings throw if
   * the parcel holds null there. For isDeleted, a flag of 0 yields null without reading further;
   * otherwise a second int of 1 gives true and 0 gives false.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString(),
      parcel.readString(),
      parcel.readInt().takeUnless { it == 0 }?.let { parcel.readInt() != 0 })

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(templateDescription)
    parcel.writeString(templateName)
    parcel.writeString(templateUid)
    parcel.writeString(type)
    parcel.writeString(updatedAt)
    parcel.writeString(createdAt)
    // A presence flag, followed by the value only when it is set
    if (isDeleted != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (isDeleted) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR =
        object : Parcelable.Creator<EstimateInvoiceTemplate> {
          override fun createFromParcel(parcel: Parcel): EstimateInvoiceTemplate {
            return EstimateInvoiceTemplate(parcel)
          }

          override fun newArray(size: Int): Array<EstimateInvoiceTemplate?> {
            return arrayOfNulls(size)
          }
        }
  }
}
