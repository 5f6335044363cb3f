/*
 * Retrofit suspend endpoints for assets: a paged list of one customer's assets and a lookup of a
 * single asset's detail by its id.
 */
package zuper.libraries.data.remote.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import zuper.libraries.data.activity.JobAsset
import zuper.libraries.data.asset.AssetDetail
import zuper.libraries.data.remote.response.ApiResponse

interface AssetApi {

    /**
     * The customer id is non-null, so filter.customer is always sent along with count and page.
     */
    @GET("api/assets")
    suspend fun listAssets(
        @Query("count") count: Int,
        @Query("page") page: Int,
        @Query("filter.customer") customerId: String,
    ): ApiResponse<List<JobAsset>>

    @GET("api/assets/{asset_id}")
    suspend fun getAsset(@Path("asset_id") assetId: String): ApiResponse<AssetDetail>

}
