/*
 * Retrofit suspend endpoints for service contracts: a paged list for one customer and a detail
 * lookup by contract id.
 */
package zuper.libraries.data.remote.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import zuper.libraries.data.activity.JobContract
import zuper.libraries.data.contract.ContractDetail
import zuper.libraries.data.remote.response.ApiResponse

interface ServiceContractApi {

    /**
     * All three queries are non-null and always sent. count is declared before page, so positional
     * callers must pass count first.
     */
    @GET("api/service_contract")
    suspend fun listServiceContracts(
        @Query("count") count: Int,
        @Query("page") page: Int,
        @Query("filter.customer") customerId: String,
    ): ApiResponse<List<JobContract>>

    @GET("api/service_contract/{contract_id}")
    suspend fun getServiceContract(@Path("contract_id") contractId: String): ApiResponse<ContractDetail>

}
