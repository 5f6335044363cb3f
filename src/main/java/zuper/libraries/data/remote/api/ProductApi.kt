/*
 * Retrofit endpoints for products: paged suspend lists of product categories and of products, and
 * an Observable lookup of one product by id. The suspend lists throw on HTTP failure, while
 * getProduct reports failure through onError.
 */
package zuper.libraries.data.remote.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import zuper.libraries.data.product.Product
import zuper.libraries.data.product.ProductCategory
import zuper.libraries.data.remote.response.ApiResponse

interface ProductApi {

    @GET("api/products/category")
    suspend fun listProductCategories(
        @Query("page") page: Int,
        @Query("count") count: Int
    ): ApiResponse<List<ProductCategory>>

    /**
     * Null filters are left out of the query, while page and count are always sent. productName
     * goes out as filter.keyword and productId as filter.product_id.
     */
    @GET("api/product")
    suspend fun listProducts(
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("filter.is_available") isAvailable: Boolean?,
        @Query("filter.product_category") productCategory: String?,
        @Query("filter.product_type") productType: String?,
        @Query("filter.keyword") productName: String?,
        @Query("filter.product_id") productId: String?
    ): ApiResponse<List<Product>>

    @GET("api/product/{product_uid}")
    fun getProduct(
        @Path("product_uid") productId: String
    ): Observable<ApiResponse<Product>>

}
