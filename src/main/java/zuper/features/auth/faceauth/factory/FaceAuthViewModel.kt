/*
 * Sends a file to the repository's face authentication call and publishes the outcome as a
 * Resource in faceAuthResult for the UI to observe. The request runs on the IO scheduler, and its
 * callbacks arrive on the Android main thread. Subscribing first registers the Disposable with the
 * base class's disposables and posts a loading state. A success state carries the returned
 * attachment URL only when the response reports success and its status equals "success" ignoring
 * case. Connectivity failures become an offline error, and every other failure becomes an error
 * carrying errorMessage.
 */
package zuper.features.auth.faceauth.factory

import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.IOException
import io.reactivex.SingleObserver
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.response.AuthStatusData
import zuper.libraries.data.auth.AuthRepository
import zuper.libraries.data.resource2.Resource

class FaceAuthViewModel(
    private val authRepository: AuthRepository,
    private val commonUtils: AppUtils
) : BaseViewModel() {

    val faceAuthResult = MutableLiveData<Resource<String?>>()
    /**
     * Set only from a non-empty "message" in an HTTP error body, and never cleared. It stays null
     * until such a body is read, and later error posts, including the non-success branch of
     * onSuccess, carry whatever value it last held.
     */
    private var errorMessage: String? = null

    fun verifyFace(file: File) {
        authRepository.authenticateFace(file)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<AuthStatusData>> {
                    override fun onError(e: Throwable) {
                        timber.log.Timber.e(e)
                        if (commonUtils.isNoConnectivityError(e)) {
                            faceAuthResult.postValue(Resource.offlineError())
                        } else {
                            if (e is HttpException) {
                                // Take the server's "message" from the error body when there is one
                                try {
                                    val responseBody = e.response()!!.errorBody()!!
                                    val jsonObject = JSONObject(responseBody.string())
                                    // Checking with has() alone is not enough: a present but empty
                                    // message leaves errorMessage unchanged.
                                    if (jsonObject.has("message") && jsonObject.get("message").toString().isNotEmpty()) {
                                        errorMessage = jsonObject.getString("message")
                                    }
                                } catch (e1: JSONException) {
                                    (e as Exception).printStackTrace()
                                } catch (e1: IOException) {
                                    (e as Exception).printStackTrace()
                                }
                            }
                            faceAuthResult.postValue(Resource.error(errorMessage, null))
                        }
                    }

                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposables.add(d)
                        faceAuthResult.postValue(Resource.loading(null))
                    }

                    override fun onSuccess(faceAuthResponse: ApiResponse<AuthStatusData>) {
                        // toLowerCase lets "SUCCESS" or "Success" match as well as "success".
                        if (faceAuthResponse.isSuccess() && faceAuthResponse.getData().authStatus.toLowerCase() == "success") {
                            faceAuthResult.postValue(Resource.success(faceAuthResponse.getData().attachmentUrl))
                        } else {
                            faceAuthResult.postValue(Resource.error(errorMessage, null))
                        }
                    }
                })

    }

}
