/*
 * Calls the asset service built from the given Retrofit to search assets by text and to fetch one
 * asset's detail by id, returning the wrapped responses as received.
 */
package zuper.libraries.data.employee

import retrofit2.Retrofit

import zuper.libraries.data.activity.JobAsset
import zuper.libraries.data.asset.AssetDetail
import zuper.libraries.data.remote.api.AssetApi
import zuper.libraries.data.remote.response.ApiResponse

class AssetRepository(private val retrofit: Retrofit) {
    private val service = retrofit.create(AssetApi::class.java)

    /**
     * The arguments 1000 and 1 are fixed, so every search sends the same values whatever the text.
     */
    suspend fun fetchAssets(text: String): ApiResponse<List<JobAsset>> = service.listAssets(1000, 1, text)

    suspend fun fetchDetails(id: String): ApiResponse<AssetDetail> = service.getAsset(id)
}
