/*
 * Uploads a signature file through MiscRepository and reports its progress as Resource values on
 * resultLiveData, which the activity observes. The repository call runs on the RxJava IO scheduler
 * and its callbacks are delivered on the main thread, so setting the value directly is allowed.
 * Loading is emitted when the subscription starts, followed by either success carrying the
 * attachment path, an offline error or a generic error.
 */
package zuper.features.auth.customersignature

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import io.reactivex.SingleObserver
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

    /**
     * LiveData keeps the latest state, so a new observer receives it right away.
     */
    val resultLiveData = MutableLiveData<Resource<String>>()

    fun uploadSignature(path: String) {
        miscRepository.uploadFileFromPath(
            path,
            "CUSTOMER_SIGNATURE"
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Attachment>> {
                override fun onError(e: Throwable) {
                    // Connectivity failures become offlineError so the screen can show its offline
                    // message; every other failure becomes a generic error with no data and no
                    // message.
                    if (commonUtils.isNoConnectivityError(e)) {
                        resultLiveData.value = Resource.offlineError()
                    } else {
                        resultLiveData.value = Resource.error(null, null)
                    }
                }

                override fun onSuccess(uploadEntityGenericResponse: ApiResponse<Attachment>) {
                    // A response that arrives but is flagged as unsuccessful is handled the same
                    // way as a thrown failure.
                    if (uploadEntityGenericResponse.isSuccess) {
                        resultLiveData.value =
                            Resource.success(uploadEntityGenericResponse.data.path)
                    } else {
                        resultLiveData.value = Resource.error(null, null)
                    }
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    // The Rx contract calls this before any result, so LOADING always comes before
                    // SUCCESS or an error; the Disposable is kept in the inherited disposables
                    // collection.
                    disposables.add(d)
                    resultLiveData.value = Resource.loading(null)
                }
            })
    }
}
