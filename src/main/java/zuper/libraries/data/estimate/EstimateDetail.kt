/*
 * Holds one estimate as Gson reads it from JSON through the SerializedName keys, and lets it pass
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the fields in exactly the same order. Each nullable nested object is preceded by a 1 or 0
 * presence flag, and each list is preceded by its size. The tax list gets both a flag and a size.
 * Nested estimate types are written with their own writeToParcel and read back through their
 * CREATOR, while User and FieldOption go through writeParcelable and readParcelable, which also
 * record the class.
 */
package zuper.libraries.data.estimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.customer.Address2
import zuper.libraries.data.customfield.User

/**
 * The constructor parameters drive equals, hashCode, toString, copy and componentN, and createdAt
 * is not among them, so two instances that differ only in createdAt compare equal.
 */
data class EstimateDetail(
    @SerializedName("estimate_no")
    val estimateNo: Int,
    @SerializedName("reference_no")
    val referenceNo: String?,
    @SerializedName("estimate_date")
    val estimateDate: String,
    @SerializedName("expiry_date")
    val expiryDate: String,
    @SerializedName("customer")
    val customer: EstimateInvoiceCustomer?,
    @SerializedName("job")
    val job: EstimateInvoiceJob?,
    @SerializedName("estimate_uid")
    val estimateUid: String,
    @SerializedName("created_by")
    val createdBy: User,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("is_converted")
    val isConverted: Boolean,
    @SerializedName("is_expired")
    val isExpired: Boolean,
    @SerializedName("estimate_status")
    val estimateStatus: String,
    @SerializedName("total")
    val total: Double,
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
    val estimateLineItems: List<EstimateInvoiceLineItem>,
    @SerializedName("customer_billing_address")
    val customerBillingAddress: Address2?,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("template")
    val template: EstimateInvoiceTemplate?,
    @SerializedName("prefix")
    val prefix: String?
) : Parcelable {
    /** When the estimate was created, as the server sends it; not carried through a Parcel. */
    @SerializedName("created_at")
    val createdAt: String? = null


    // Lists are read as a count followed by that many items, in the order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let {
            // A 0 flag means writeToParcel found customer null and wrote nothing after the flag,
            // so nothing more is read; any nonzero flag reads a full customer.
            if (it != 0)
                return@let EstimateInvoiceCustomer.CREATOR.createFromParcel(parcel)
            else
                return@let null
        },
        parcel.readInt().let {
            if (it != 0)
                return@let EstimateInvoiceJob.CREATOR.createFromParcel(parcel)
            else
                return@let null
        },
        parcel.readString()!!,
        parcel.readParcelable<User>(EstimateDetail::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt().let {
            // The count sizes the list up front; a count of 0 gives an empty list rather than
            // null, so an empty statusHistory comes back empty.
            val list = ArrayList<EstimateInvoiceStatusHistory>(it)
            repeat(it) {
                list.add(EstimateInvoiceStatusHistory.CREATOR.createFromParcel(parcel))
            }
            return@let list
        },
        parcel.readInt().let {
            // FieldOption is read with readParcelable to match the writeParcelable calls in
            // writeToParcel, unlike the other lists, which call a CREATOR directly.
            val list = ArrayList<FieldOption?>(it)
            repeat(it) {
                list.add(parcel.readParcelable(EstimateDetail::class.java.classLoader))
            }
            // entries written as null come back as null
            @Suppress("UNCHECKED_CAST")
            return@let list as List<FieldOption>
        },
        parcel.readInt().let {
            val list = ArrayList<EstimateInvoiceNote>(it)
            repeat(it) {
                list.add(EstimateInvoiceNote.CREATOR.createFromParcel(parcel))
            }
            return@let list
        },
        parcel.readInt().let {
            val list = ArrayList<EstimateInvoiceAttachment>(it)
            repeat(it) {
                list.add(EstimateInvoiceAttachment.CREATOR.createFromParcel(parcel))
            }
            return@let list
        },
        parcel.readInt().let {
            // Two ints come before the tax items, a presence flag and then a count, so null and
            // empty stay distinct: null writes [0], an empty list writes [1, 0], and two taxes
            // write [1, 2, tax, tax].
            if (it != 0)
                return@let parcel.readInt().let { count ->
                    val list = ArrayList<EstimateInvoiceTax>(count)
                    repeat(count) {
                        list.add(EstimateInvoiceTax.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            else
                return@let null
        },
        parcel.createStringArrayList()!!,
        parcel.readDouble(),
        parcel.readInt().let {
            val list = ArrayList<EstimateInvoiceLineItem>(it)
            repeat(it) {
                list.add(EstimateInvoiceLineItem.CREATOR.createFromParcel(parcel))
            }
            return@let list
        },
        parcel.readInt().let {
            // Address2 is read through its CREATOR because writeToParcel calls its writeToParcel
            // directly, without the class header that readParcelable would expect.
            if (it != 0)
                return@let Address2.CREATOR.createFromParcel(parcel)
            else
                return@let null
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0)
                return@let EstimateInvoiceTemplate.CREATOR.createFromParcel(parcel)
            else
                return@let null
        },
        parcel.readString()
    )

    // This must mirror the Parcel constructor step for step; adding, removing or reordering any
    // write without the same change there shifts every later read onto the wrong data.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(estimateNo)
        parcel.writeString(referenceNo)
        parcel.writeString(estimateDate)
        parcel.writeString(expiryDate)
        if (customer != null) {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (job != null) {
            parcel.writeInt(1)
            job.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(estimateUid)
        // writeParcelable stores the class before the data, which is what the constructor's
        // readParcelable with this class's loader reads back.
        parcel.writeParcelable(createdBy, flags)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isConverted) 1 else 0)
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeString(estimateStatus)
        parcel.writeDouble(total)
        parcel.writeInt(statusHistory.size)
        statusHistory.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(customFields.size)
        customFields.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(notes.size)
        notes.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(attachments.size)
        attachments.forEach {
            it.writeToParcel(parcel, 0)
        }
        if (tax != null) {
            parcel.writeInt(1)
            parcel.writeInt(tax.size)
            tax.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // writeStringList stores its own count, and createStringArrayList reads it back, so no
        // separate size is written here.
        parcel.writeStringList(tags)
        parcel.writeDouble(subTotal)
        parcel.writeInt(estimateLineItems.size)
        estimateLineItems.forEach {
            it.writeToParcel(parcel, 0)
        }
        if (customerBillingAddress != null) {
            parcel.writeInt(1)
            customerBillingAddress.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns it, so nullable strings such as remarks
        // and prefix need no presence flag.
        parcel.writeString(remarks)
        if (template != null) {
            parcel.writeInt(1)
            template.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(prefix)
    }

    // Returns 0 to report no special objects, such as file descriptors, in the written data.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks for a creator named CREATOR to rebuild instances; it delegates to the Parcel
    // constructor, so it relies on the same field order.
    companion object CREATOR : Parcelable.Creator<EstimateDetail> {
        override fun createFromParcel(parcel: Parcel): EstimateDetail {
            return EstimateDetail(parcel)
        }

        override fun newArray(size: Int): Array<EstimateDetail?> {
            return arrayOfNulls(size)
        }
    }

}
