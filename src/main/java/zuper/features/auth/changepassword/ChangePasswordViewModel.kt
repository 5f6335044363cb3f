/*
 * Runs the password update on an IO thread and republishes its outcome as Resource values in one
 * LiveData that the activity observes. Subscribing posts a loading value. A response from the
 * server becomes either success or an error carrying the server's message. A thrown error becomes
 * an offline error, an error with a message read from the HTTP error body, or an error without a
 * message. The subscription's Disposable is added to the inherited disposables collection.
 */
package zuper.features.auth.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.auth.AuthRepository
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.resource2.Resource

class ChangePasswordViewModel(private val authRepository: AuthRepository) : BaseViewModel() {

    /**
     * This is the only state in the class. getResult exposes it read-only to the screen, while the
     * observer callbacks write to it through getMutableResult.
     */
    private var result: MutableLiveData<Resource<ApiResponse<*>>> = MutableLiveData()

    fun getResult(): LiveData<Resource<ApiResponse<*>>> {
        return result
    }

    fun getMutableResult(): MutableLiveData<Resource<ApiResponse<*>>> = result


    fun changePassword(currentPassword: String, newPassword: String) {
        return authRepository.updatePassword(currentPassword, newPassword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : SingleObserver<ApiResponse<*>> {
                    override fun onSubscribe(d: Disposable) {
                        // The subscription is registered so the base view model can dispose the
                        // request.
                        disposables.add(d)
                        getMutableResult()
                            .postValue(Resource.loading(null))
                    }

                    override fun onSuccess(genericResponse: ApiResponse<*>) {
                        // A response can arrive normally but still report failure. In that case
                        // the server's message, when there is one, is sent to the screen as an
                        // error.
                        if (genericResponse.isSuccess) {
                            getMutableResult().postValue(
                                Resource.success(null)
                            )
                        } else {
                            if (genericResponse.message != null) {
                                getMutableResult().postValue(
                                    Resource.error(genericResponse.message, null)
                                )
                            } else {
                                getMutableResult().postValue(
                                    Resource.error(null, null)
                                )
                            }

                        }
                    }

                    override fun onError(e: Throwable) {
                        // Lost connectivity gets its own status, so the screen can show the
                        // offline text instead of a generic error.
                        if (e is NoConnectivityException) {
                            getMutableResult()
                                .postValue(Resource.offlineError())
                        } else if (e is HttpException) {
                            try {
                                val body = e.response()?.errorBody()?.string()
                                val jsonObject = JSONObject(body)
                                // The "type" value is compared in lowercase against "error" and
                                // "failed". For example, {"type":"Failed","message":"Wrong
                                // password"} posts an error with the message "Wrong password",
                                // while any other type posts an error without a message.
                                if (jsonObject.getString("type")
                                        .lowercase(Locale.getDefault()) == "error" || jsonObject.getString("type")
                                        .lowercase(Locale.getDefault()) == "failed"
                                ) {
                                    getMutableResult().postValue(
                                        Resource.error(jsonObject.getString("message"), null)
                                    )
                                } else {
                                    getMutableResult().postValue(
                                        Resource.error(null, null)
                                    )
                                }
                            } catch (exception: JSONException) {
                                getMutableResult().postValue(
                                    Resource.error(null, null)
                                )
                                exception.printStackTrace()
                            } catch (exception: IOException) {
                                getMutableResult().postValue(
                                    Resource.error(null, null)
                                )
                                exception.printStackTrace()
                            }
                        } else {
                            // Any other throwable becomes an error without a message, which the
                            // screen shows as its generic failure text.
                            getMutableResult().postValue(
                                Resource.error(null, null)
                            )
                        }
                    }

                }
            )

    }
}
