/*
 * Models an invoice as Gson maps it from JSON, linking its customer, optional job and estimate,
 * and creator, and makes it Parcelable. The Parcel constructor must read each field in exactly the
 * order writeToParcel writes it. Nullable nested objects go through a presence int, so the reader
 * knows whether to rebuild them. customerName derives a display name from the customer.
 */
package zuper.libraries.data.invoice

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import zuper.libraries.data.customfield.User
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.estimate.EstimateInvoiceCustomer
import zuper.libraries.data.estimate.EstimateInvoiceJob

data class Invoice(
    @SerializedName("invoice_no") val invoiceNo: Int,
    @SerializedName("reference_no") val referenceNo: String?,
    @SerializedName("invoice_date") val invoiceDate: String,
    @SerializedName("due_date") val dueDate: String,
    @SerializedName("customer") val customer: EstimateInvoiceCustomer,
    @SerializedName("job") val job: EstimateInvoiceJob?,
    @SerializedName("estimate") val estimate: Estimate?,
    @SerializedName("invoice_uid") val invoiceUid: String,
    @SerializedName("created_by") val createdBy: User,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("is_converted") val isConverted: Boolean,
    @SerializedName("is_expired") val isExpired: Boolean,
    @SerializedName("invoice_status") val invoiceStatus: String,
    @SerializedName("total") val total: Double,
    @SerializedName("prefix") val prefix: String?
) : Parcelable {
  /**
   * Non-null strings are asserted with !!, so a parcel written with null in those places throws.
   * Nested objects are rebuilt through their own creators, and job and estimate are rebuilt only
   * when their preceding flag is non-zero. createdBy is read via readParcelable with this class's
   * class loader.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readString(),
      parcel.readString()!!,
      parcel.readString()!!,
      (EstimateInvoiceCustomer.CREATOR.createFromParcel(parcel)),
      parcel.readInt().takeUnless { it == 0 }?.let { EstimateInvoiceJob.CREATOR.createFromParcel(parcel) },
      parcel.readInt().takeUnless { it == 0 }?.let { parcelableCreator<Estimate>().createFromParcel(parcel) },
      parcel.readString()!!,
      parcel.readParcelable(Invoice::class.java.classLoader)!!,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readString()!!,
      parcel.readDouble(),
      parcel.readString())

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(invoiceNo)
    parcel.writeString(referenceNo)
    parcel.writeString(invoiceDate)
    parcel.writeString(dueDate)
    // The customer is written with no presence flag because the constructor always reads it.
    customer.writeToParcel(parcel, 0)
    if (job != null) {
      parcel.writeInt(1)
      job.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    if (estimate != null) {
      parcel.writeInt(1)
      estimate.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(invoiceUid)
    // createdBy goes through writeParcelable, which records its class so that readParcelable can
    // find the matching creator. The other nested objects are written directly instead.
    parcel.writeParcelable(createdBy, flags)
    parcel.writeInt(if (isActive) 1 else 0)
    parcel.writeInt(if (isConverted) 1 else 0)
    parcel.writeInt(if (isExpired) 1 else 0)
    parcel.writeString(invoiceStatus)
    parcel.writeDouble(total)
    parcel.writeString(prefix)
  }

  override fun describeContents(): Int {
    return 0
  }

  val customerName: String
    get() {
      // TextUtils.isEmpty treats null and "" alike. With firstName "Ana", a lastName of "" gives
      // just "Ana", while a lastName of "Lee" gives "Ana Lee".
      return if (TextUtils.isEmpty(customer.lastName)) {
        customer.firstName
      } else {
        "${customer.firstName} ${customer.lastName}"
      }
    }

  companion object {
    @JvmField
    val CREATOR =
        object : Parcelable.Creator<Invoice> {
          override fun createFromParcel(parcel: Parcel): Invoice {
            return Invoice(parcel)
          }

          override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
          }
        }
  }
}
