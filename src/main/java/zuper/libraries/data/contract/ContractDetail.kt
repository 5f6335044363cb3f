/*
 * Holds one contract's full details as read by Gson: number, name, reference, term, dates,
 * creator, line items, attachments, custom fields, approval status, customer address and expiry.
 * Dates stay raw strings, so callers parse them themselves.
 */
package zuper.libraries.data.contract

import com.google.gson.annotations.SerializedName
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.customer.Address2
import zuper.libraries.data.customfield.User

/**
 * contractNumber and termMonths are non-null Ints, and referenceNumber is read from the key
 * ref_no. isExpired is a nullable Boolean, so callers must treat null as a separate case.
 */
data class ContractDetail(

    @SerializedName("contract_number")
    var contractNumber: Int,

    @SerializedName("contract_name")
    var contractName: String?,

    @SerializedName("ref_no")
    var referenceNumber: String?,

    @SerializedName("term_months")
    var termMonths: Int,

    @SerializedName("description")
    var description: String?,

    @SerializedName("start_date")
    var startDate: String?,

    @SerializedName("end_date")
    var endDate: String?,

    @SerializedName("created_by")
    var createdBy: User?,

    @SerializedName("created_at")
    var createdAt: String?,

    @SerializedName("line_items")
    var lineItems: List<ContractLineItem>?,

    @SerializedName("attachments")
    var attachments: List<ContractAttachment>?,

    @SerializedName("custom_fields")
    var customFields: List<FieldOption>?,

    @SerializedName("approval_status")
    var approvalStatus: String?,

    @SerializedName("customer_address")
    var customerAddress: Address2?,

    @SerializedName("is_expired")
    var isExpired: Boolean?
)
