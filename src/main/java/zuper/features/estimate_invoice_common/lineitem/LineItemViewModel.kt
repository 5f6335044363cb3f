/*
 * Loads one inventory product by uid and publishes its state as a LiveData of Resource<Product>.
 * fetchProduct subscribes through subscribeUiSingle and passes the view model's disposables. It
 * posts loading first, then success carrying the response data.
 */
package zuper.features.estimate_invoice_common.lineitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.subscribeUiSingle
import zuper.libraries.data.product.Product
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.inventory.InventoryDataSource
import zuper.libraries.data.resource2.Resource

class LineItemViewModel(private val repository: InventoryDataSource) : BaseViewModel() {

    private val mutableResult = MutableLiveData<Resource<Product>>()

    fun getResult(): LiveData<Resource<Product>> = mutableResult

    fun fetchProduct(productUid: String) {
        subscribeUiSingle(repository.getInventoryItem(productUid), disposables, {
            mutableResult.value = Resource.loading(null)
        }, {
            mutableResult.value = Resource.success(it.data)
        }, {
            // A NoConnectivityException becomes the offline error; every other failure becomes a
            // generic error with no data or message.
            mutableResult.value = if (it is NoConnectivityException) {
                Resource.offlineError()
            } else {
                Resource.error(null, null)
            }
        })
    }
}
