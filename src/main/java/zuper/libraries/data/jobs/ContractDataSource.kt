/*
 * Passes coroutine calls straight to a Retrofit-built ServiceContractApi, fetching either one
 * contract by UID or a customer's contracts, and returns the responses unchanged.
 */
package zuper.libraries.data.jobs

import retrofit2.Retrofit
import zuper.libraries.data.activity.JobContract
import zuper.libraries.data.contract.ContractDetail
import zuper.libraries.data.remote.api.ServiceContractApi
import zuper.libraries.data.remote.response.ApiResponse

class ContractDataSource(private val retrofit: Retrofit) {


  private val jobService = retrofit.create(ServiceContractApi::class.java)

  suspend fun getContract(contractUid: String): ApiResponse<ContractDetail> {
    return jobService.getServiceContract(contractUid)
  }

  suspend fun getContracts(customerUid: String): ApiResponse<List<JobContract>> {
    // The fixed values 1000 and 1 go with every request, so callers cannot vary them.
    return jobService.listServiceContracts(1000, 1, customerUid)
  }

}
