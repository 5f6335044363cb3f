/*
 * Loads a job's detail and its list of statuses, sends a status update and uploads attachment
 * files, each posting its progress as a Resource to its own LiveData. Each call posts loading
 * first, then success, an offline error when AppUtils reports no connectivity, or another error.
 * The Rx chains run on the IO scheduler and deliver on the main thread, and their subscriptions go
 * into the inherited disposables. A status update the server accepts also deletes the local
 * checklist draft for that job and status. The status and upload results stay until clearStatus or
 * clearUpload resets them to empty.
 */
package zuper.features.job_detail.jobdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import zuper.features.job_detail.StringResIds
import zuper.features.job_detail.jobdetail.JobData
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.ResourceProvider
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.JobStatus
import zuper.libraries.data.activity.JobStatusGroup
import zuper.libraries.data.customfield.UploadProgress
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.remote.assignment.JobStatusUpdate
import zuper.libraries.data.remote.assignment.MessageResponse
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.db.dao.ChecklistDraftDao

class JobStatusViewModel(
    private val jobRepository: JobRepository,
    private val miscRepository: MiscRepository,
    private val commonUtils: AppUtils,
    private val gson: Gson,
    private val resourceProvider: ResourceProvider,
    private val checklistDraftDao: ChecklistDraftDao,
) : BaseViewModel() {

    /**
     * Receives loading on subscribe, then success with the job and its grouped custom fields, or
     * an error.
     */
    private val mutableJobDetailLiveData = MutableLiveData<Resource<JobData>>()
    val jobDetailLiveData: LiveData<Resource<JobData>>
        get() = mutableJobDetailLiveData

    /**
     * Receives the job's statuses, or an error when the response is unsuccessful or has no data.
     */
    private val mutableCustomFieldsLiveData = MutableLiveData<Resource<List<JobStatus>?>>()
    val customFieldsLiveData: LiveData<Resource<List<JobStatus>?>>
        get() = mutableCustomFieldsLiveData

    private val mutableStatusLiveData = MutableLiveData<Resource<String?>>()
    val statusLiveData: LiveData<Resource<String?>>
        get() = mutableStatusLiveData

    /**
     * On success, holds one pair per uploaded file: the caller's key from uploadData and the
     * server path of the file.
     */
    private val mutableUploadLiveData = MutableLiveData<Resource<List<androidx.core.util.Pair<Int, String>>?>>()
    val uploadLiveData: LiveData<Resource<List<androidx.core.util.Pair<Int, String>>?>>
        get() = mutableUploadLiveData

    /**
     * Runs the DAO delete on the IO dispatcher inside viewModelScope. Any exception is swallowed,
     * so a failed delete leaves the draft in place and reports nothing.
     */
    fun deleteDraft(jobUid: String, jobStatusUid: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    checklistDraftDao.deleteDraft(jobUid, jobStatusUid)
                }
            } catch (e: Exception) {}
        }
    }

    fun fetchJobDetail(jobUid: String?) {
        // A null jobUid throws here, before any loading state is posted.
        jobRepository.getJobDetail(jobUid!!)
            .map(CustomFieldGrouper)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.SingleObserver<Pair<Job, Map<String, List<FieldOption>>>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposables.add(d)
                    mutableJobDetailLiveData.postValue(Resource.loading(null))
                }

                override fun onSuccess(t: Pair<Job, Map<String, List<FieldOption>>>) {
                    mutableJobDetailLiveData.postValue(Resource.success(JobData(t.first, t.second)))
                }

                override fun onError(e: Throwable) {
                    if (commonUtils.isNoConnectivityError(e)) {
                        mutableJobDetailLiveData.postValue(Resource.offlineError())
                    } else {
                        mutableJobDetailLiveData.postValue(Resource.error(null, null))
                    }
                }
            })
    }

    /**
     * Keeps each custom field that has hideToFe null or false and a non-blank label or value, then
     * groups the kept fields by groupName, with a null name grouped under "". For example, A in
     * group "X", B with hideToFe true and C with no group but label "L" give {"X": [A], "": [C]}.
     * If data is null, the throw from data!! reaches onError in fetchJobDetail.
     */
    private object CustomFieldGrouper : io.reactivex.functions.Function<ApiResponse<Job>, Pair<Job, Map<String, List<FieldOption>>>> {

        override fun apply(response: ApiResponse<Job>): Pair<Job, Map<String, List<FieldOption>>> {
            return response.data!!.let {
                it to it.customFields.filter { field ->
                    val hide = field.hideToFe

                    (hide == null || (hide != null && !hide))
                            &&
                            ((!field.label.isNullOrBlank()) || (!field.value.isNullOrBlank()))
                }.groupBy { filteredField ->
                    filteredField.groupName ?: ""
                }
            }
        }
    }

    fun fetchJobStatus(jobUid: String?) {
        jobRepository.getJobStatuses(jobUid!!)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.SingleObserver<ApiResponse<JobStatusGroup>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposables.add(d)
                    mutableCustomFieldsLiveData.postValue(Resource.loading(null))
                }

                override fun onSuccess(jobStatusEntityGenericResponse: ApiResponse<JobStatusGroup>) {
                    // Success needs both the isSuccess flag and non-null data. Otherwise a generic
                    // error with no message is posted.
                    if (jobStatusEntityGenericResponse.isSuccess && jobStatusEntityGenericResponse.data != null) {
                        mutableCustomFieldsLiveData.postValue(Resource.success(jobStatusEntityGenericResponse.data!!.jobStatuses))
                    } else {
                        mutableCustomFieldsLiveData.postValue(Resource.error(null, null))
                    }
                }

                override fun onError(e: Throwable) {
                    timber.log.Timber.e(e)
                    if (commonUtils.isNoConnectivityError(e)) {
                        mutableCustomFieldsLiveData.postValue(Resource.offlineError())
                    } else {
                        mutableCustomFieldsLiveData.postValue(Resource.error(null, null))
                    }
                }
            })
    }

    // The status tab clears after every value it observes, the cleared one too: clearing what is already clear
    // sends nothing, or each clear would be observed and cleared again without end.
    fun clearStatus() {
        // setValue is synchronous and must run on the main thread, so observers see the empty
        // state before this returns.
        if (mutableStatusLiveData.value?.status != Status2.EMPTY) mutableStatusLiveData.setValue(Resource.empty(null))
    }

    fun clearUpload() {
        // Same guard as clearStatus: it resets only when the upload result is not already empty.
        if (mutableUploadLiveData.value?.status != Status2.EMPTY) mutableUploadLiveData.setValue(Resource.empty(null))
    }

    fun updateJobStatus(
        jobUid: String?,
        jobStatusUpdate: JobStatusUpdate?,
    ) {
        jobRepository.updateJobStatus(
            jobUid!!,
            jobStatusUpdate!!,
        )
            .toObservable()
            .timeout(250, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                object : io.reactivex.Observer<MessageResponse> {

                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposables.add(d)
                        mutableStatusLiveData.postValue(Resource.loading(null))
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(jobStatusUpdateResponse: MessageResponse) {
                        mutableStatusLiveData.postValue(Resource.success(null))
                        // The draft for this job and status is removed only after the server has
                        // accepted the update.
                        deleteDraft(jobUid!!, jobStatusUpdate.statusUid!!)
                    }

                    override fun onError(e: Throwable) {
                        if (commonUtils.isNoConnectivityError(e)) {
                            mutableStatusLiveData.postValue(Resource.offlineError())
                        } else if (e is HttpException) {
                            try {
                                val httpResponse = e.response()!!
                                val responseBody = httpResponse.errorBody()!!
                                val string = responseBody.string()
                                // Parsing with JSONObject first makes a body that is not a JSON
                                // object throw JSONException, which the catch below turns into the
                                // generic error.
                                val errObj = JSONObject(string).toString()
                                val messageResponse = gson.fromJson(
                                    errObj,
                                    MessageResponse::class.java
                                )
                                if (messageResponse.message != null) {
                                    mutableStatusLiveData.postValue(
                                        Resource.error(
                                            messageResponse.message,
                                            null
                                        )
                                    )
                                } else {
                                    mutableStatusLiveData.postValue(
                                        Resource.error(
                                            resourceProvider.getString2(
                                                StringResIds.genericError,
                                            ),
                                            null
                                        )
                                    )
                                }
                            } catch (ex: IOException) {
                                timber.log.Timber.e(ex)
                                mutableStatusLiveData.postValue(
                                    Resource.error(
                                        resourceProvider.getString2(
                                            StringResIds.genericError,
                                        ),
                                        null
                                    )
                                )
                            } catch (e1: JSONException) {
                                timber.log.Timber.e(e1)
                                mutableStatusLiveData.postValue(
                                    Resource.error(
                                        resourceProvider.getString2(
                                            StringResIds.genericError,
                                        ),
                                        null
                                    )
                                )
                            }
                        } else {
                            // Any failure that is neither a connectivity error nor an HTTP error
                            // gets the generic error string.
                            mutableStatusLiveData.postValue(
                                Resource.error(
                                    resourceProvider.getString2(
                                        StringResIds.genericError,
                                    ),
                                    null
                                )
                            )
                        }
                    }
                }
            )
    }

    fun uploadAttachments(uploadData: List<androidx.core.util.Pair<Int, String>>) {
        val uploadedPaths = ArrayList<androidx.core.util.Pair<Int, String>>()
        // concatMap uploads the files one at a time in list order, each under the "OTHERS"
        // category. The next upload starts only after the previous one completes, so the order of
        // results matches the order of uploadData.
        io.reactivex.Observable.fromIterable(uploadData)
            .concatMap(object : io.reactivex.functions.Function<androidx.core.util.Pair<Int, String>, io.reactivex.ObservableSource<out UploadProgress>> {
                override fun apply(pair: androidx.core.util.Pair<Int, String>): io.reactivex.ObservableSource<out UploadProgress> {
                    return miscRepository.uploadFileFromUriPath(pair.second!!, "OTHERS").toObservable()
                }
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                io.reactivex.Observer<UploadProgress> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposables.add(d)
                    mutableUploadLiveData.postValue(Resource.loading(null))
                }

                override fun onNext(uploadProgressResponse: UploadProgress) {
                    // Each finished upload is paired with the key of the next item not yet uploaded
                    uploadProgressResponse.attachment?.let {
                        // The index is the number of paths collected so far. With keys 5 and 7,
                        // the first progress event that carries an attachment is paired with 5,
                        // and the second with 7. Progress events without an attachment add
                        // nothing.
                        val pair = uploadData[uploadedPaths.size].let {
                            androidx.core.util.Pair<Int, String>(
                                it.first,
                                uploadProgressResponse.attachment!!.path,
                            )
                        }
                        uploadedPaths.add(pair)
                    }
                }

                override fun onComplete() {
                    // Posted once, after every upload has completed. Any error ends the chain
                    // instead, so the paths collected so far are never posted.
                    mutableUploadLiveData.postValue(Resource.success(uploadedPaths))
                }

                override fun onError(e: Throwable) {
                    if (commonUtils.isNoConnectivityError(e)) {
                        mutableUploadLiveData.postValue(Resource.offlineError())
                    } else {
                        mutableUploadLiveData.postValue(Resource.error(null, null))
                    }
                }
            })
    }
}
