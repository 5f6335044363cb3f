package zuper.libraries.data.customer

/**
 * A customer with its category reduced to the category name.
 */
data class CustomerModel(
    val customerFirstName: String,
    val customerLastName: String?,
    val customerCompanyName: String?,
    val customerEmail: String?,
    val customerUid: String,
    val customerContactNo: ContactNumbers?,
    val customerCategoryName: String?
)
