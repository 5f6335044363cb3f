/*
 * Immutable pairing of a list of customer categories with a list of custom form fields.
 */
package zuper.features.customers.newcustomer

import zuper.libraries.data.customer.Category
import zuper.libraries.data.customfield.FormField

data class NewCustomerData(val categories: List<Category>, val customFields: List<FormField>)
