/*
 * Callbacks a custom field list raises when a value, linked record or image is tapped.
 */
package zuper.features.shared.customfield

interface CustomFieldCallback {
    fun onValueClick(value: String)
    fun onInvoiceFieldClick(value: String)
    fun onJobFieldClick(value: String)
    fun onCustomerFieldClick(value: String)
    fun onEstimateFieldClick(value: String)
    fun onImageClick(value: String)
}
