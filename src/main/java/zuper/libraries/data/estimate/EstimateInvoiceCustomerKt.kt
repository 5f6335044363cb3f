/*
 * Builds the EstimateInvoiceCustomer used by estimates and invoices from three customer types,
 * copying name, company, email, uid, contact number and category name field for field.
 */
package zuper.libraries.data.estimate

import zuper.libraries.data.customer.Customer
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.customer.CustomerModel

/**
 * The category name comes through the nested category entity, so a null entity yields a null
 * categoryName instead of failing.
 */
fun Customer.toEstimateInvoiceCustomer(): EstimateInvoiceCustomer {
    return EstimateInvoiceCustomer(
        firstName = this.customerFirstName,
        lastName = this.customerLastName,
        companyName = this.customerCompanyName,
        customerEmail = this.customerEmail,
        customerUid = this.customerUid,
        customerContactNoEntity = this.customerContactNo,
        categoryName = this.customerCategoryEntity?.categoryName
    )
}

/**
 * This is the same mapping as for Customer, except that the category name is already a flat field
 * on the model.
 */
fun CustomerModel.toEstimateInvoiceCustomer(): EstimateInvoiceCustomer {
    return EstimateInvoiceCustomer(
        firstName = this.customerFirstName,
        lastName = this.customerLastName,
        companyName = this.customerCompanyName,
        customerEmail = this.customerEmail,
        customerUid = this.customerUid,
        customerContactNoEntity = this.customerContactNo,
        categoryName = this.customerCategoryName
    )
}

/**
 * The customer a picker hands back (Customer2), as the estimate and invoice forms show it.
 */
fun Customer2.toEstimateInvoiceCustomer() = EstimateInvoiceCustomer(
    firstName = firstName, lastName = lastName, companyName = companyName, customerEmail = email,
    customerUid = uid, customerContactNoEntity = contactNumber, categoryName = categoryName
)
