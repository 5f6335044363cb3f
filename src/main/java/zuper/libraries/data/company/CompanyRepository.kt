/*
 * Wraps the company service built from the given Retrofit. Four calls hand back its RxJava Single
 * results, and one suspend call posts a company code to an endpoint chosen through the
 * configuration manager at the moment of the call.
 */
package zuper.libraries.data.company

import io.reactivex.Single

import retrofit2.Retrofit

import zuper.libraries.data.model.company.Company
import zuper.libraries.data.companyconfig.CompanyConfig
import zuper.libraries.data.companypolicy.CompanyPolicy
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.remote.ConfigEndpoint
import zuper.libraries.data.remote.api.CompanyApi
import zuper.libraries.data.remote.company.CompanyServiceConfigRequest
import zuper.libraries.data.remote.company.CompanyServiceConfigResponse
import zuper.libraries.data.remote.module.CompanyModulesResponse
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data_room.db.AppDatabase

class CompanyRepository(retrofit: Retrofit, appDatabase: AppDatabase, private val configManager: ConfigManager) {
    private val companyService: CompanyApi = retrofit.create(CompanyApi::class.java)
    /**
     * These four calls return the service's Single results directly, without reading or writing the
     * database.
     */
    fun fetchCompany(): Single<ApiResponse<CompanyConfig>> = companyService.getCompanyConfig()
    fun fetchCompanyInfo(): Single<ApiResponse<Company>> = companyService.getUserCompany()
    fun fetchCompanySettings(): Single<ApiResponse<CompanyModulesResponse>> = companyService.getCompanyModules()
    fun fetchCompanyFeatures(): Single<ApiResponse<CompanyPolicy>> = companyService.getCompanyPolicy()

    // Evaluated on every call, so the endpoint follows the current configuration.
    private val endPoint: String
        get() = if (configManager.configLoaded) {
            ConfigEndpoint.STAGING.url
        } else {
            ConfigEndpoint.LIVE.url
        }

    suspend fun getCompanyServiceConfiguration(
        compCode: String
    ): CompanyServiceConfigResponse {
        // The endpoint getter is read here, so a configuration change between calls changes where
        // the next request goes. The code is wrapped in a CompanyServiceConfigRequest, the
        // response is returned as is, and a failed call throws to the caller.
        return companyService.updateCompanyConfig(endPoint, CompanyServiceConfigRequest(compCode))
    }
}
