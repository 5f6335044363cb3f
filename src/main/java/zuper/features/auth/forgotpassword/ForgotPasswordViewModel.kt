/*
 * Sends a company name and an email to the repository's forgot-password call and publishes a
 * Resource in resultLiveData, which ForgotPasswordActivity observes. Work runs on the IO scheduler
 * with callbacks on the main thread, and subscribing posts a loading state and hands the
 * Disposable to the base class. A successful response publishes its message as success data, and a
 * non-success one publishes the same message as an error. Failures split three ways:
 * NoConnectivityException gives an offline error, an HTTP error is parsed for the server message,
 * and anything else falls back to the account_creation_failed string.
 */
package zuper.features.auth.forgotpassword

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.io.IOException
import io.reactivex.SingleObserver
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import zuper.features.auth.R
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.auth.AuthRepository
import zuper.libraries.data.resource2.Resource

class ForgotPasswordViewModel(
	private val authRepository: AuthRepository,
	private val commonUtils: AppUtils,
	private val gson: Gson
) : BaseViewModel() {

	val resultLiveData = MutableLiveData<Resource<String?>>()

	fun submitResetRequest(companyName: String, email: String) {
		authRepository.forgotPassword(companyName, email)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<ApiResponse<*>> {
				override fun onError(e: Throwable) {
					if (e is NoConnectivityException) {
						resultLiveData.postValue(Resource.offlineError())
					} else {
						if (e is HttpException) {
							// Read the server's response from the error body
							try {
								// The error body is read once into a JSONObject and then turned
								// back into text for Gson. A body that is not valid JSON throws
								// JSONException, which is caught below.
								e.response()!!
									.run { this.errorBody()!! }
									.run { JSONObject(this.string()) }
									.run {
										val response =
											gson.fromJson(this.toString(), ApiResponse::class.java)
										// The server's message is used only when the body reports
										// failure and carries a message. Any other body falls back
										// to the generic account_creation_failed string.
										if (!response.isSuccess && response.message != null) {
											resultLiveData.postValue(
												Resource.error(
													response.message,
													null
												)
											)
										} else {
											resultLiveData.postValue(
												Resource.error(
													commonUtils.getStringResource(
														R.string.account_creation_failed
													), null
												)
											)
										}
									}
							} catch (e1: IOException) {
								timber.log.Timber.e(e1)
								resultLiveData.postValue(
									Resource.error(
										commonUtils.getStringResource(R.string.account_creation_failed),
										null
									)
								)
							} catch (e1: JSONException) {
								timber.log.Timber.e(e1)
								resultLiveData.postValue(
									Resource.error(
										commonUtils.getStringResource(R.string.account_creation_failed),
										null
									)
								)
							}
						} else {
							resultLiveData.postValue(
								Resource.error(
									commonUtils.getStringResource(R.string.account_creation_failed),
									null
								)
							)
						}
					}
				}

				override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
					disposables.add(d)
					resultLiveData.postValue(Resource.loading(null))
				}

				override fun onSuccess(response: ApiResponse<*>) {
					// A reply that arrives without an HTTP error can still report failure, so its
					// message is routed to an error state instead of success.
					if (response.isSuccess) {
						resultLiveData.postValue(Resource.success(response.message))
					} else {
						resultLiveData.postValue(Resource.error(response.message, null))
					}
				}
			})
	}

}
