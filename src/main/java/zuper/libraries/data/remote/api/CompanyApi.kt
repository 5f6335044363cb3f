/*
 * Retrofit endpoints for company data. The four GETs for company, config, policy and modules each
 * return a Single that yields one ApiResponse or an error. The config update is the only suspend
 * call here. It takes a whole URL instead of a path, adds a fixed header, and returns its response
 * object directly rather than inside ApiResponse.
 */
package zuper.libraries.data.remote.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import zuper.libraries.data.model.company.Company
import zuper.libraries.data.companyconfig.CompanyConfig
import zuper.libraries.data.companypolicy.CompanyPolicy
import zuper.libraries.data.remote.company.CompanyServiceConfigRequest
import zuper.libraries.data.remote.company.CompanyServiceConfigResponse
import zuper.libraries.data.remote.module.CompanyModulesResponse
import zuper.libraries.data.remote.response.ApiResponse

interface CompanyApi {

    /**
     * Single calls need an RxJava call adapter registered on the Retrofit instance; the
     * suspend methods below do not.
     */
    @GET("api/user/company")
    fun getUserCompany(): Single<ApiResponse<Company>>

    @GET("api/company/config")
    fun getCompanyConfig(): Single<ApiResponse<CompanyConfig>>

    @GET("api/company/policy")
    fun getCompanyPolicy(): Single<ApiResponse<CompanyPolicy>>

    @GET("api/company/modules")
    fun getCompanyModules(): Single<ApiResponse<CompanyModulesResponse>>

    @Headers("dc_accounts_company_config: true")
    @POST
    suspend fun updateCompanyConfig(
        @Url url: String,
        @Body request: CompanyServiceConfigRequest
    ): CompanyServiceConfigResponse

}
