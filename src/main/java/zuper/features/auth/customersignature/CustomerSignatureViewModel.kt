package zuper.features.auth.customersignature

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import l.a.r_2
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.customfield.Attachment
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.resource2.Resource

class CustomerSignatureViewModel @Inject constructor(
    private val miscRepository: MiscRepository,
    private val commonUtils: AppUtils
) :
    BaseViewModel() {

    val resultLiveData = MutableLiveData<Resource<String>>()

    fun uploadSignature(path: String) {
        miscRepository.uploadFileFromPath(
            path,
            "CUSTOMER_SIGNATURE"
        ).q(l.a.b0.a.b()).l(l.a.u.b.a.a())
            .a(object : r_2<ApiResponse<Attachment>> {
                override fun a(e: Throwable) {
                    // Connectivity failures map to OFFLINE_ERROR and show the long offline
                    // message. Every other failure becomes a generic error.
                    if (commonUtils.isNoConnectivityError(e)) {
                        resultLiveData.value = Resource.offlineError()
                    } else {
                        resultLiveData.value = Resource.error(null, null)
                    }
                }

                override fun onSuccess(uploadEntityGenericResponse: ApiResponse<Attachment>) {
                    // A response that arrives but is not flagged as a success is also reported as
                    // a plain error.
                    if (uploadEntityGenericResponse.isSuccess) {
                        resultLiveData.value =
                            Resource.success(uploadEntityGenericResponse.data.path)
                    } else {
                        resultLiveData.value = Resource.error(null, null)
                    }
                }

                override fun b(d: l.a.v.b) {
                    // LOADING is posted as soon as the subscription starts, before any result.
                    // Because value is set directly, these callbacks must run on the main thread.
                    disposables.b(d)
                    resultLiveData.value = Resource.loading(null)
                }
            })
    }
}
