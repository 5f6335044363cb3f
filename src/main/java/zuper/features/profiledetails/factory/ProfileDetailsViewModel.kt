/*
 * Loads the logged-in user's profile and resources, updates the profile picture and uploads files,
 * and publishes each outcome to the UI as LiveData of Resource states. Each fetch subscribes a
 * repository stream on the io scheduler and delivers results on the main thread. It posts loading
 * on subscribe, then success, empty or error, and a NoConnectivityException becomes an offline
 * error. Every subscription goes into the inherited disposables container, so clearing that
 * container stops the work. Upload progress throttling keeps its state in two fields that persist
 * across uploadFile calls.
 */
package zuper.features.profiledetails.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.FlowableSubscriber
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.reactivestreams.Subscription
import timber.log.Timber
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.customfield.UploadProgress
import zuper.libraries.data.resource.UserResource
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.employee.UserProfilePicRequest
import zuper.libraries.data.remote.employee.UserResponse
import zuper.libraries.data.remote.employee.UserWrapperRequest
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.repository.user.UserRepository
import zuper.libraries.data.resource2.Resource

class ProfileDetailsViewModel constructor(
    private val userRepository: UserRepository,
    private val miscRepository: MiscRepository,
    private val preferencesHelper: AppPreferences
) : BaseViewModel() {

    private val workHoursLiveData = MutableLiveData<Resource<UserResponse>>()
    private val workHoursListLiveData = MutableLiveData<Resource<List<UserResource>>>()
    private val uploadLiveData = MutableLiveData<Resource<String>>()
    private val genericLiveData = MutableLiveData<Resource<ApiResponse<*>>>()
    /**
     * Both fields are epoch milliseconds and are never reset between uploads, so a second upload
     * starts with whatever timing the previous one left behind.
     */
    private var elapsedTime = 0L
    private var startTime = 0L

    fun getGenericResult(): LiveData<Resource<ApiResponse<*>>> {
        return genericLiveData
    }

    fun getUploadResult(): LiveData<Resource<String>> {
        return uploadLiveData
    }

    fun fetchWorkHours() {
        userRepository.getUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<UserResponse> {
                override fun onSuccess(response: UserResponse) {
                    workHoursLiveData.value = Resource.success(response)
                }

                // onSubscribe runs on the thread that subscribes, and setting value requires the
                // main thread, so this method must be called from the main thread.
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    workHoursLiveData.value = Resource.loading(null)
                }

                override fun onError(e: Throwable) {
                    if (e is NoConnectivityException)
                        workHoursLiveData.value = Resource.offlineError()
                    else
                        workHoursLiveData.value = Resource.error(null, null)
                }
            })
    }

    fun getWorkHours(): LiveData<Resource<UserResponse>> {
        return workHoursLiveData
    }

    fun fetchWorkHoursList() {
        userRepository.getResources(preferencesHelper.getLoggedInUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<UserResource>>> {
                override fun onSuccess(response: ApiResponse<List<UserResource>>) {
                    // A null or empty list maps to empty rather than success, so observers never
                    // get a success that holds an empty list.
                    if (response.data.isNullOrEmpty()) {
                        workHoursListLiveData.value = Resource.empty(null)
                    } else {
                        workHoursListLiveData.value = Resource.success(response.data)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    workHoursListLiveData.value = Resource.loading(null)
                }

                override fun onError(e: Throwable) {
                    if (e is NoConnectivityException)
                        workHoursListLiveData.value = Resource.offlineError()
                    else
                        workHoursListLiveData.value = Resource.error(null, null)
                }
            })
    }

    fun getWorkHoursList(): LiveData<Resource<List<UserResource>>> {
        return workHoursListLiveData
    }

    fun updateProfileImage(path: String) {
        val request = UserProfilePicRequest(path)
        userRepository.updateUser(UserWrapperRequest(request), preferencesHelper.getLoggedInUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<*>> {
                // A response whose success flag is false becomes a plain error, and the stored
                // picture stays unchanged.
                override fun onSuccess(genericResponse: ApiResponse<*>) {
                    // The path is stored only when the response reports success.
                    if (genericResponse.isSuccess) {
                        preferencesHelper.setLoggedInUserPic(path)
                        genericLiveData.value = Resource.success(null)
                    }
                    else genericLiveData.value = Resource.error(null, null)
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    genericLiveData.value = Resource.loading(null)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    if (e is NoConnectivityException)
                        genericLiveData.value = Resource.offlineError()
                    else
                        genericLiveData.value = Resource.error(null, null)
                }
            })
    }


    fun uploadFile(path: String) {
        miscRepository.uploadFileFromUriPath(path, "OTHERS")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : FlowableSubscriber<UploadProgress> {
                // Nothing is posted on completion; success comes from onNext once an attachment
                // arrives.
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    if (e is NoConnectivityException)
                        this@ProfileDetailsViewModel.uploadLiveData.value = Resource.offlineError()
                    else
                        this@ProfileDetailsViewModel.uploadLiveData.value = Resource.error(null, null)
                }

                override fun onNext(uploadProgressResponse: UploadProgress) {
                    // Publish progress only after more than 500 ms have passed, or once it reaches 99%
                    if (elapsedTime > 500 || uploadProgressResponse.progress.toInt() >= 99) {
                        this@ProfileDetailsViewModel.uploadLiveData.value =
                                Resource.loading(uploadProgressResponse.progress.toInt().toString())
                        startTime = System.currentTimeMillis()
                        elapsedTime = 0
                    } else {
                        elapsedTime = Date().time - startTime
                    }
                    // This can overwrite the loading value set just above in the same call, so the
                    // final state is success with the uploaded path.
                    uploadProgressResponse.attachment?.let {
                        this@ProfileDetailsViewModel.uploadLiveData.value =
                                Resource.success(it.path)
                    }
                }

                override fun onSubscribe(s: Subscription) {
                    // The Subscription is wrapped as a Disposable so that clearing the shared
                    // container cancels the upload.
                    disposables.add(Disposables.fromAction { s.cancel() })
                    // This requests an unbounded number of items, so the upload stream is never
                    // held back by backpressure.
                    s.request(Long.MAX_VALUE)
                }

            })
    }
}
