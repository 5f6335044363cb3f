/*
 * Callbacks a customer detail screen implements to show errors or messages, close itself, and
 * render a customer, a map location with an optional address, and a contract.
 */
package zuper.features.customers.customerdetail.view

import com.google.android.gms.maps.model.LatLng
import zuper.libraries.data.activity.JobAsset
import zuper.libraries.data.activity.JobContract

interface CustomerDetailView {
    fun showError(message: String)
    fun showMessage(message: String)
    fun closeScreen()
    fun showCustomer(customer: JobAsset)
    fun showLocation(position: LatLng, address: String?)
    fun showContract(contract: JobContract)
}
