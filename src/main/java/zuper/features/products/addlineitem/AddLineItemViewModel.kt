/*
 * Backs a screen for picking inventory products, or custom entries, as line items with quantities.
 * Categories, product pages and single product details load through the inventory data source in
 * viewModelScope. They reach the UI as Resource values in LiveData, with page numbers attached to
 * paged results. Picked items live in one HashMap keyed by product uid. Most changes to it
 * republish that same map through LiveData and send a row position, or -1, on the quantity
 * channel. One-shot UI signals go through single-slot channels that the UI reads through the
 * getters: add, edit, max quantity and filter visibility.
 */
package zuper.features.products.addlineitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber
import zuper.features.products.StringIds
import zuper.features.products.addlineitem.fragments.ProductData
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.ui.common.ValidationResult
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.ResourceProvider
import zuper.libraries.data.inventory.InventoryDataSource
import zuper.libraries.data.product.Product
import zuper.libraries.data.product.ProductCategory
import zuper.libraries.data.product.SelectedProduct
import zuper.libraries.data.product.toSelectedProduct
import zuper.libraries.data.remote.product.ProductFilter
import zuper.libraries.data.resource2.Resource
import java.util.UUID
import kotlin.math.abs

class AddLineItemViewModel(
    private val commonUtils: AppUtils,
    private val repository: InventoryDataSource,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {
    private val categories = MutableLiveData<Resource<List<ProductCategory>>>()
    /**
     * Page count from the most recent category response.
     */
    var totalPages = 1
    private val products = MutableLiveData<Resource<List<Product>>>()
    /**
     * Base filter for product search: fetchProducts never changes it, but copies it with the
     * requested page and reuses its other fields, such as count 10.
     */
    private val productRequest = ProductFilter(page = 1, count = 10)
    var productTotalPages = 1
    private val selectedCategory = MutableLiveData<ProductCategory>()
    private val productDetail = MutableLiveData<Resource<Product>>()
    private val selectedProductsLiveData = MutableLiveData<HashMap<String, SelectedProduct>>()
    /**
     * Working map of picked items keyed by product uid; selectedProductsLiveData is handed this
     * same instance, not a copy.
     */
    private val selectedProducts = hashMapOf<String, SelectedProduct>()

    // Events
    private val addEvents = Channel<ProductData>(1)
    /**
     * Each channel buffers one event, so a second send suspends its coroutine until the first one
     * is received.
     */
    private val maxQuantityEvents = Channel<ProductData>(1)
    private val editEvents = Channel<ProductData>(1)
    private val quantityEvents = Channel<Int>(1)
    private val filterVisibilityEvents = Channel<Boolean>(1)
    private val toggleEvents = Channel<Boolean>(1)


    /**
     * Requests up to 100 categories for the given page. The loading state carries no page, while
     * the empty and success results are tagged with the page.
     */
    fun fetchCategories(page: Int) {
        viewModelScope.launch {
            try {
                categories.value = Resource.loading(null)
                val result = repository.getInventoryCategories(page, 100)
                totalPages = result.totalPages
                // A null or empty list gives an empty state instead of success.
                if (result.data.isNullOrEmpty()) {
                    categories.value = Resource.emptyWithCode(null, page)
                } else {
                    categories.value = Resource.successWithCode(result.data, page)
                }
            } catch (e: Exception) {
                Timber.e(e)
                // Connectivity failures are reported as an offline state, distinct from the
                // generic error with null data and message.
                categories.value = if (commonUtils.isNoConnectivityError(e)) {
                    Resource.offlineError()
                } else {
                    Resource.error(null, null)
                }
            }
        }

    }

    /**
     * Looks up one product by id through the search call with count 1. The first result, if any,
     * becomes success, and no result becomes empty.
     */
    fun fetchProductDetail(productId: String) {
        viewModelScope.launch {
            try {
                productDetail.value = Resource.loading(null)
                val result = repository.searchInventory(
                    ProductFilter(
                        page = 1,
                        count = 1,
                        productId = productId
                    )
                )
                val product = result.data.firstOrNull()
                if (product != null) {
                    productDetail.value = Resource.success(product)
                } else {
                    productDetail.value = Resource.empty(null)
                }
            } catch (e: Exception) {
                Timber.e(e)
                productDetail.value = if (commonUtils.isNoConnectivityError(e)) {
                    Resource.offlineError()
                } else {
                    Resource.error(null, null)
                }
            }
        }
    }

    fun fetchProducts(page: Int) {
        viewModelScope.launch {
            try {
                // Unlike categories, every product state carries the page, including loading and
                // both error kinds, so each state can be matched to the page it came from.
                products.value = Resource.loadingWithCode(null, page)
                // copy leaves the stored filter unchanged while keeping its other filter fields.
                val result = repository.searchInventory(
                    productRequest.copy(
                        page = page
                    )
                )

                productTotalPages = result.totalPages
                if (result.data.isNullOrEmpty()) {
                    products.value = Resource.emptyWithCode(null, page)
                } else {
                    products.value = Resource.successWithCode(result.data, page)
                }
            } catch (e: Exception) {
                Timber.e(e)
                products.value = if (commonUtils.isNoConnectivityError(e)) {
                    Resource.offlineErrorWithCode(page)
                } else {
                    Resource.errorWithCode(null, null, page)
                }
            }
        }
    }

    fun getCategories(): LiveData<Resource<List<ProductCategory>>> {
        return categories
    }


    fun getProducts(): LiveData<Resource<List<Product>>> {
        return products
    }


    /**
     * Decides whether one more unit may be added. An item not yet picked is checked against the
     * catalog product's quantity, and a picked one against its own availableQuantity. Reaching the
     * cap sends a max-quantity event, an unavailable item sends an add event, and otherwise
     * incrementQuantity makes the change.
     */
    fun incrementProductQuantity(product: Product?, productUid: String, position: Int) {
        viewModelScope.launch {
            val selectedProduct = selectedProducts[productUid]
            val selectedQuantity = selectedProduct?.quantity ?: 0
            // This branch covers a uid not yet in the map, for which a product is given; the else
            // branch handles an existing entry.
            if (selectedProduct == null && product != null) {
                if (product.isAvailable || selectedQuantity > 0) {
                    // With positive stock the cap is the stock itself: for example, stock 5 with 5
                    // picked sends the max event.
                    if (product.quantity > 0) {
                        if (selectedQuantity == product.quantity) {
                            maxQuantityEvents.send(ProductData(product, productUid, position))
                        } else {
                            incrementQuantity(product, productUid, position)
                        }
                    } else {
                        // For stock of zero or below, the test holds only when the picked quantity
                        // is 0: stock -3 gives 0 - (-3) = 3 = abs(-3).
                        if (selectedQuantity - product.quantity == abs(product.quantity)) {
                            maxQuantityEvents.send(ProductData(product, productUid, position))
                        } else {
                            incrementQuantity(product, productUid, position)
                        }
                    }
                } else {
                    addEvents.send(ProductData(product, productUid, position))
                    return@launch
                }
            } else {
                if (selectedProduct!!.isAvailable || selectedQuantity > 0) {
                    // Same checks as above, but against the picked entry's availableQuantity.
                    if (selectedProduct.availableQuantity > 0) {
                        if (selectedQuantity == selectedProduct.availableQuantity) {
                            maxQuantityEvents.send(ProductData(product, productUid, position))
                        } else {
                            incrementQuantity(product, productUid, position)
                        }
                    } else {
                        // Again true only when the picked quantity is 0: for example,
                        // availableQuantity -2 with 0 picked gives 2 = abs(-2).
                        if (selectedQuantity - selectedProduct.availableQuantity == abs(
                                selectedProduct.availableQuantity
                            )
                        ) {
                            maxQuantityEvents.send(ProductData(product, productUid, position))
                        } else {
                            incrementQuantity(product, productUid, position)
                        }
                    }
                } else {
                    addEvents.send(ProductData(product, productUid, position))
                }
            }
        }
    }

    /**
     * Lowers a picked entry by one and removes it when it would reach zero: quantity 3 becomes 2,
     * and quantity 1 is removed. An unknown uid sends nothing and leaves the LiveData untouched.
     */
    fun decrementProductQuantity(productUid: String, position: Int) {
        viewModelScope.launch {
            val product = selectedProducts[productUid]
            if (product != null) {
                if (product.quantity - 1 > 0) {
                    selectedProducts[productUid]?.quantity = product.quantity - 1
                } else {
                    selectedProducts.remove(productUid)
                }

                quantityEvents.send(position)
                selectedProductsLiveData.value = selectedProducts
            }
        }
    }

    /**
     * Only signals the UI. The event carries no product, so a receiver has to find the item by
     * uid, and the map does not change until updateProduct is called.
     */
    fun editProduct(productUid: String, position: Int) {
        viewModelScope.launch {
            editEvents.send(ProductData(null, productUid, position))
        }
    }

    /**
     * Overwrites the price and quantity of a picked entry as given. Unlike
     * decrementProductQuantity, a quantity of 0 here leaves the entry in the map. An unknown uid
     * is ignored.
     */
    fun updateProduct(
        productUid: String,
        position: Int,
        price: Double,
        quantity: Int
    ) {
        viewModelScope.launch {
            val product = selectedProducts[productUid]
            if (product != null) {
                product.price = price
                product.quantity = quantity
                quantityEvents.send(position)
                selectedProductsLiveData.value = selectedProducts
            }
        }
    }

    /**
     * Adds a custom item not tied to the catalog. A fresh random UUID is both its map key and the
     * uid passed into it, so two items with the same name stay separate.
     */
    fun addProduct(name: String, price: Double, quantity: Int) {
        viewModelScope.launch {
            val uuid = UUID.randomUUID().toString()
            // Custom line item: unlimited available quantity
            val product = SelectedProduct(
                true,
                price,
                "",
                name,
                uuid,
                null,
                null,
                null,
                quantity,
                Integer.MAX_VALUE,
                true
            )
            selectedProducts[uuid] = product
            // Sends -1 rather than a row position; clearSelectedProducts does the same.
            quantityEvents.send(-1)
            selectedProductsLiveData.value = selectedProducts
        }
    }

    /**
     * Runs in its own coroutine, so when incrementProductQuantity calls it, the change lands after
     * that caller's checks. The first increment for a uid converts product into a SelectedProduct
     * with quantity 1, so product must be non-null then. Later increments add one to the stored
     * entry.
     */
    fun incrementQuantity(product: Product?, productUid: String, position: Int) {
        viewModelScope.launch {
            if (selectedProducts[productUid] == null) {
                product!!.toSelectedProduct().apply {
                    quantity = 1
                    selectedProducts[productUid] = this
                }
            } else {
                selectedProducts[productUid]?.apply {
                    quantity += 1
                }
            }

            quantityEvents.send(position)
            selectedProductsLiveData.value = selectedProducts
        }
    }

    fun validateName(value: String): ValidationResult {
        if (value.isBlank()) return ValidationResult(
            false,
            resourceProvider.getString2(StringIds.nameRequiredError)
        )
        return ValidationResult(true, "")
    }

    /**
     * Any text that parses as a Double passes, including 0 and negative prices.
     */
    fun validatePrice(value: String): ValidationResult {
        if (value.isBlank() || value.toDoubleOrNull() == null) return ValidationResult(
            false,
            resourceProvider.getString2(StringIds.priceRequiredError)
        )
        return ValidationResult(true, "")
    }

    fun validateQuantity(value: String): ValidationResult {
        // Text such as "2.5" fails toIntOrNull and gets the required-field error, not a separate
        // format error.
        if (value.isBlank() || value.toIntOrNull() == null) return ValidationResult(
            false,
            resourceProvider.getString2(StringIds.quantityRequiredError)
        )
        // Blank, non-integer and zero text is rejected, so negative quantities pass.
        if (value.toInt() == 0) return ValidationResult(
            false,
            resourceProvider.getString2(StringIds.quantityZeroError)
        )
        return ValidationResult(true, "")
    }

    fun getSelectedCategory(): LiveData<ProductCategory> {
        return selectedCategory
    }

    fun setSelectedCategory(productCategory: ProductCategory) {
        selectedCategory.value = productCategory
    }

    fun getProductRequest(): ProductFilter {
        return productRequest
    }

    fun getProductDetail(): LiveData<Resource<Product>> {
        return productDetail
    }

    /**
     * Replaces the whole selection keyed by productUid; if two items share a uid, the later one in
     * the list wins. Unlike the other mutators it sends no quantity event and sets LiveData.value
     * directly rather than in a coroutine, so it has to be called on the main thread.
     */
    fun setSelectedProducts(list: ArrayList<SelectedProduct>) {
        selectedProducts.clear()
        for (selectedProduct in list) {
            selectedProducts[selectedProduct.productUid] = selectedProduct
        }
        selectedProductsLiveData.value = selectedProducts
    }

    /**
     * Builds a new list from the map's values, so adding or removing list elements does not touch
     * the selection, though the items are the same objects. HashMap gives no fixed order.
     */
    fun getSelectedProductList(): ArrayList<SelectedProduct> {
        val list = arrayListOf<SelectedProduct>()
        list.addAll(selectedProducts.values)
        return list
    }

    fun getAddEvents(): Channel<ProductData> {
        return addEvents
    }

    fun getMaxQuantityEvents(): Channel<ProductData> {
        return maxQuantityEvents
    }

    fun getFilterVisibilityEvents(): Channel<Boolean> {
        return filterVisibilityEvents
    }

    /**
     * Sends from a coroutine because Channel.send suspends while the one-slot buffer is full.
     */
    fun toggleFilterVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            filterVisibilityEvents.send(isVisible)
        }
    }

    fun getEditEvents(): Channel<ProductData> {
        return editEvents
    }

    fun getSelectedProductsLiveData(): LiveData<HashMap<String, SelectedProduct>> {
        return selectedProductsLiveData
    }

    /**
     * Returns the working map itself; changes made through it skip both the LiveData and the
     * quantity channel.
     */
    fun getSelectedProducts(): HashMap<String, SelectedProduct> {
        return selectedProducts
    }

    /**
     * Empties the map and republishes it, then sends -1 as addProduct does.
     */
    fun clearSelectedProducts() {
        viewModelScope.launch {
            selectedProducts.clear()
            selectedProductsLiveData.value = selectedProducts
            quantityEvents.send(-1)
        }
    }

    fun getQuantityEvents(): Channel<Int> {
        return quantityEvents
    }

    fun getRepository(): InventoryDataSource {
        return repository
    }

    fun getToggleEvents(): Channel<Boolean> {
        return toggleEvents
    }
}
