/*
 * Loads pages of products from the inventory data source and publishes each attempt on products,
 * first as loading and then as empty, success or an error. Every search starts from the one shared
 * request, so a keyword set on it carries over to later pages until resetRequest clears it.
 */
package zuper.features.products.productpicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.product.Product
import zuper.libraries.data.remote.product.ProductFilter
import zuper.libraries.data.inventory.InventoryDataSource
import zuper.libraries.data.resource2.Resource

class ProductPickerViewModel(
    private val commonUtils: AppUtils,
    val repository: InventoryDataSource
) : BaseViewModel() {

    private val productsResult = MutableLiveData<Resource<List<Product>>>()
    val products: LiveData<Resource<List<Product>>>
        get() = productsResult

    /**
     * loadProducts sends a copy of this filter with only the page replaced, so the page stored in
     * this object stays as it was.
     */
    val request = ProductFilter(1, 10)

    // Total page count reported by the last loaded result
    var page = 1

    fun resetRequest() { request.keyword = null }

    fun loadProducts(page: Int) {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main thread, so setValue can be called directly, and
                // each state carries the page number it belongs to.
                productsResult.setValue(Resource.loadingWithCode(null, page))
                val pair = repository.searchInventory(request.copy(page = page))
                this@ProductPickerViewModel.page = pair.totalPages
                if (pair.data.isNullOrEmpty()) {
                    productsResult.setValue(Resource.emptyWithCode(null, page))
                } else {
                    productsResult.setValue(Resource.successWithCode(pair.data, page))
                }
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                if (commonUtils.isNoConnectivityError(e))
                    productsResult.setValue(Resource.offlineErrorWithCode(page))
                else
                    productsResult.setValue(Resource.error(null, null))
            }
        }
    }

}
