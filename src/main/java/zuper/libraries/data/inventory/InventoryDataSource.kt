package zuper.libraries.data.inventory

import io.reactivex.Observable
import retrofit2.Retrofit
import zuper.libraries.data.product.Product
import zuper.libraries.data.product.ProductCategory
import zuper.libraries.data.remote.api.ProductApi
import zuper.libraries.data.remote.product.ProductFilter
import zuper.libraries.data.remote.response.ApiResponse

class InventoryDataSource(retrofit: Retrofit) {

  private val inventoryService: ProductApi = retrofit.create(ProductApi::class.java)

  /** Description
   * This API function is used to retrieve a list of all inventory categories.
   * @param page : Page number of API call.
   * @param limit : Limiting no. of results per page.
   */
  suspend fun getInventoryCategories(page:Int, limit:Int) :
          ApiResponse<List<ProductCategory>> {
    // Returns categories, not items. Page and limit are passed through without any range check.
    return inventoryService.listProductCategories(page, limit)
  }

  /** Description
   * This API function is used to retrieve a particular inventory item.
   * @param productUid : Product UID.
   * @return Observable<ApiResponse<Product>> : Response is of <Product>
   */
  fun getInventoryItem(productUid:String):Observable<ApiResponse<Product>> {
    return inventoryService.getProduct(productUid)
  }

  /** DESCRIPTION
   * This API function is used to retrieve a list of all inventory items
   */
  suspend fun searchInventory(params: ProductFilter):ApiResponse<List<Product>> {
    // ProductFilter's count is sent as the page size. All seven filter fields are forwarded
    // positionally, so their order must match listProducts.
    return inventoryService.listProducts(params.page, params.count, params.isAvailable,
    params.productCategory, params.productType, params.keyword, params.productId)
  }

}
