/*
 * Defines the full invoice record, which Gson fills from the JSON keys named in each
 * SerializedName and Android can pass through a Parcel. The secondary constructor and
 * writeToParcel work as a pair: the constructor reads fields in exactly the order writeToParcel
 * writes them. A field added, removed or moved in one must be mirrored in the other, or every
 * later read is misaligned. Nested types use their own creators and writeToParcel, and the CREATOR
 * companion routes unparcelling into the constructor.
 */
package zuper.libraries.data.invoice

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.customer.Address2
import zuper.libraries.data.customfield.User
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.estimate.EstimateInvoiceAttachment
import zuper.libraries.data.estimate.EstimateInvoiceCustomer
import zuper.libraries.data.estimate.EstimateInvoiceJob
import zuper.libraries.data.estimate.EstimateInvoiceLineItem
import zuper.libraries.data.estimate.EstimateInvoiceNote
import zuper.libraries.data.estimate.EstimateInvoiceStatusHistory
import zuper.libraries.data.estimate.EstimateInvoiceTax
import zuper.libraries.data.estimate.EstimateInvoiceTemplate

data class InvoiceDetail(
    @SerializedName("invoice_no")
    val invoiceNo: Int,
    @SerializedName("reference_no")
    val referenceNo: String?,
    @SerializedName("invoice_date")
    val invoiceDate: String,
    @SerializedName("due_date")
    val dueDate: String,
    @SerializedName("customer")
    val customer: EstimateInvoiceCustomer?,
    @SerializedName("job")
    val job: EstimateInvoiceJob?,
    @SerializedName("estimate")
    val estimate: Estimate?,
    @SerializedName("invoice_uid")
    val invoiceUid: String,
    @SerializedName("created_by")
    val createdBy: User,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("is_converted")
    val isConverted: Boolean,
    @SerializedName("is_expired")
    val isExpired: Boolean,
    @SerializedName("invoice_status")
    val invoiceStatus: String,
    @SerializedName("total")
    val total: Double,
    @SerializedName("amount_due")
    val amountDue: Double?,
    @SerializedName("amount_paid")
    val amountPaid: Double?,
    @SerializedName("status_history")
    val statusHistory: List<EstimateInvoiceStatusHistory>,
    @SerializedName("custom_fields")
    val customFields: List<FieldOption>,
    @SerializedName("notes")
    val notes: List<EstimateInvoiceNote>,
    @SerializedName("attachments")
    val attachments: List<EstimateInvoiceAttachment>,
    @SerializedName("tax")
    val tax: List<EstimateInvoiceTax>?,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("sub_total")
    val subTotal: Double,
    @SerializedName("line_items")
    val lineItems: List<EstimateInvoiceLineItem>,
    @SerializedName("customer_billing_address")
    val customerBillingAddress: Address2?,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("template")
    val template: EstimateInvoiceTemplate?,
    @SerializedName("payment_term")
    val paymentTerm: InvoicePaymentTerm?,
    @SerializedName("prefix")
    val prefix: String?) : Parcelable
{
    // Rebuilds an invoice by consuming values in writeToParcel's order. Each readString()!! throws
    // if null was written for that non-null field. Each if/else on readInt() consumes the presence
    // flag before deciding whether to read the nested object.
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() != 0) EstimateInvoiceCustomer.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) EstimateInvoiceJob.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcelableCreator<Estimate>().createFromParcel(parcel) else null,
            parcel.readString()!!,
            parcel.readParcelable<User>(InvoiceDetail::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            buildList {
                // Reads the count written by writeToParcel, then that many records, so a count of
                // 0 gives an empty list.
                repeat(parcel.readInt()) {
                    add(EstimateInvoiceStatusHistory.CREATOR.createFromParcel(parcel))
                }
            },
            buildList {
                repeat(parcel.readInt()) {
                    // Each custom field was written with writeParcelable, so it is read back with
                    // readParcelable, using this class's loader to resolve the recorded class.
                    add(parcel.readParcelable<FieldOption>(InvoiceDetail::class.java.classLoader)!!)
                }
            },
            buildList {
                repeat(parcel.readInt()) {
                    add(EstimateInvoiceNote.CREATOR.createFromParcel(parcel))
                }
            },
            buildList {
                repeat(parcel.readInt()) {
                    add(EstimateInvoiceAttachment.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() != 0) buildList {
                repeat(parcel.readInt()) {
                    add(EstimateInvoiceTax.CREATOR.createFromParcel(parcel))
                }
            } else null,
            parcel.createStringArrayList()!!,
            parcel.readDouble(),
            buildList {
                repeat(parcel.readInt()) {
                    add(EstimateInvoiceLineItem.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() != 0) Address2.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            if (parcel.readInt() != 0) EstimateInvoiceTemplate.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) InvoicePaymentTerm.createFromParcel(parcel) else null,
            parcel.readString()
    ) {
    }

    // Returns 0, meaning the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a 1/0 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(invoiceNo)
        // referenceNo, remarks and prefix are nullable but get no presence flag, because
        // writeString and readString carry null themselves.
        dest.writeString(referenceNo)
        dest.writeString(invoiceDate)
        dest.writeString(dueDate)
        dest.writeInt(if (customer != null) 1 else 0)
        customer?.writeToParcel(dest, 0)
        dest.writeInt(if (job != null) 1 else 0)
        job?.writeToParcel(dest, 0)
        dest.writeInt(if (estimate != null) 1 else 0)
        estimate?.writeToParcel(dest, 0)
        dest.writeString(invoiceUid)
        // createdBy goes through writeParcelable, which also records its class name, unlike the
        // nested objects written directly with writeToParcel.
        dest.writeParcelable(createdBy, flags)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isConverted) 1 else 0)
        dest.writeInt(if (isExpired) 1 else 0)
        dest.writeString(invoiceStatus)
        dest.writeDouble(total)
        // For example, an amountDue of 12.5 writes 1 then 12.5, while null writes only 0, matching
        // the constructor's conditional readDouble.
        dest.writeInt(if (amountDue != null) 1 else 0)
        amountDue?.let { dest.writeDouble(it) }
        dest.writeInt(if (amountPaid != null) 1 else 0)
        amountPaid?.let { dest.writeDouble(it) }
        // Each list is written as its size followed by its elements, which the constructor's
        // repeat loops depend on.
        dest.writeInt(statusHistory.size)
        statusHistory.forEach { it.writeToParcel(dest, 0) }
        dest.writeInt(customFields.size)
        customFields.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(notes.size)
        notes.forEach { it.writeToParcel(dest, 0) }
        dest.writeInt(attachments.size)
        attachments.forEach { it.writeToParcel(dest, 0) }
        dest.writeInt(if (tax != null) 1 else 0)
        tax?.let {
            dest.writeInt(it.size)
            it.forEach { it.writeToParcel(dest, 0) }
        }
        // Read back by createStringArrayList, which rebuilds the strings as an ArrayList in the
        // same order.
        dest.writeStringList(tags)
        dest.writeDouble(subTotal)
        dest.writeInt(lineItems.size)
        lineItems.forEach { it.writeToParcel(dest, 0) }
        dest.writeInt(if (customerBillingAddress != null) 1 else 0)
        customerBillingAddress?.writeToParcel(dest, 0)
        dest.writeString(remarks)
        dest.writeInt(if (template != null) 1 else 0)
        template?.writeToParcel(dest, 0)
        dest.writeInt(if (paymentTerm != null) 1 else 0)
        paymentTerm?.writeToParcel(dest, 0)
        dest.writeString(prefix)
    }

    // Named CREATOR so Android's Parcelable lookup finds it as the class's static creator;
    // newArray returns an all-null array of the requested size.
    companion object CREATOR : Parcelable.Creator<InvoiceDetail> {
        override fun createFromParcel(parcel: Parcel): InvoiceDetail {
            return InvoiceDetail(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceDetail?> {
            return arrayOfNulls(size)
        }
    }
}
