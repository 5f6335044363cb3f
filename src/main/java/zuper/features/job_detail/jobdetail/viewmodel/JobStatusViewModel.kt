package zuper.features.job_detail.jobdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.x
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.TimeUnit
import l.a.r_2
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
import zuper.libraries.data_room.db.dao.ChecklistDraftDao

/**
 * Each operation reports through its own LiveData. Failures are split into offline errors, which
 * AppUtils detects, and generic errors.
 */
class JobStatusViewModel(
    private val jobRepository: JobRepository,
    private val miscRepository: MiscRepository,
    private val commonUtils: AppUtils,
    private val gson: Gson,
    private val resourceProvider: ResourceProvider,
    private val checklistDraftDao: ChecklistDraftDao,
) : BaseViewModel() {

    private val mutableJobDetailLiveData = x<Resource<JobData>>()
    val jobDetailLiveData: LiveData<Resource<JobData>>
        get() = mutableJobDetailLiveData

    private val mutableCustomFieldsLiveData = x<Resource<List<JobStatus>?>>()
    val customFieldsLiveData: LiveData<Resource<List<JobStatus>?>>
        get() = mutableCustomFieldsLiveData

    private val mutableStatusLiveData = x<Resource<String?>>()
    val statusLiveData: LiveData<Resource<String?>>
        get() = mutableStatusLiveData

    private val mutableUploadLiveData = x<Resource<List<f.h.l.d<Int, String>>?>>()
    val uploadLiveData: LiveData<Resource<List<f.h.l.d<Int, String>>?>>
        get() = mutableUploadLiveData

    /**
     * The delete runs on the IO dispatcher, so callers can invoke this from the main thread.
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
        // jobUid must be non-null. A null throws here before any request is made.
        jobRepository.getJobDetail(jobUid!!)
            .k(CustomFieldGrouper)
            .q(l.a.b0.a.b())
            .l(l.a.u.b.a.a())
            .a(object : r_2<Pair<Job, Map<String, List<FieldOption>>>> {
                override fun b(d: l.a.v.b) {
                    disposables.b(d)
                    mutableJobDetailLiveData.o(Resource.loading(null))
                }

                override fun onSuccess(t: Pair<Job, Map<String, List<FieldOption>>>) {
                    mutableJobDetailLiveData.o(Resource.success(JobData(t.first, t.second)))
                }

                override fun a(e: Throwable) {
                    if (commonUtils.isNoConnectivityError(e)) {
                        mutableJobDetailLiveData.o(Resource.offlineError())
                    } else {
                        mutableJobDetailLiveData.o(Resource.error(null, null))
                    }
                }
            })
    }

    /**
     * Keeps only the custom fields that can be shown and groups them by group name for JobData.
     */
    private object CustomFieldGrouper : l.a.w.j_2<ApiResponse<Job>, Pair<Job, Map<String, List<FieldOption>>>> {

        override fun apply(response: ApiResponse<Job>): Pair<Job, Map<String, List<FieldOption>>> {
            // A response with null data throws here instead of producing an empty detail.
            return response.data!!.let {
                // A field is kept when hideToFe is null or false and it has a non-blank label or
                // value. For example, a field with hideToFe false, a blank label and value "12" is
                // kept, while a field with hideToFe true is dropped whatever its text. Fields with
                // no group name are all grouped under the "" key.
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
        jobRepository.getJobCategory(jobUid!!)
            .q(l.a.b0.a.b())
            .l(l.a.u.b.a.a())
            .a(object : r_2<ApiResponse<JobStatusGroup>> {
                override fun b(d: l.a.v.b) {
                    disposables.b(d)
                    mutableCustomFieldsLiveData.o(Resource.loading(null))
                }

                override fun onSuccess(jobStatusEntityGenericResponse: ApiResponse<JobStatusGroup>) {
                    // A response counts as successful only when isSuccess is true and data is
                    // present. Otherwise observers get an error with no message.
                    if (jobStatusEntityGenericResponse.isSuccess && jobStatusEntityGenericResponse.data != null) {
                        mutableCustomFieldsLiveData.o(Resource.success(jobStatusEntityGenericResponse.data!!.jobStatuses))
                    } else {
                        mutableCustomFieldsLiveData.o(Resource.error(null, null))
                    }
                }

                override fun a(e: Throwable) {
                    t.a.a.b(e)
                    if (commonUtils.isNoConnectivityError(e)) {
                        mutableCustomFieldsLiveData.o(Resource.offlineError())
                    } else {
                        mutableCustomFieldsLiveData.o(Resource.error(null, null))
                    }
                }
            })
    }

    fun clearStatus() {
        mutableStatusLiveData.m(Resource.empty(null))
    }

    fun clearUpload() {
        mutableUploadLiveData.m(Resource.empty(null))
    }

    /**
     * Both arguments must be non-null. jobStatusUpdate.statusUid must also be non-null when the
     * call succeeds, because the draft is deleted using it.
     */
    fun updateJobStatus(
        jobUid: String?,
        jobStatusUpdate: JobStatusUpdate?,
    ) {
        jobRepository.postJobRequest(
            jobUid!!,
            jobStatusUpdate!!,
        )
            .s()
            .h(250, TimeUnit.SECONDS)
            .J(l.a.b0.a.b())
            .z(l.a.u.b.a.a()).d(
                object : l.a.n_2<MessageResponse> {

                    override fun b(d: l.a.v.b) {
                        disposables.b(d)
                        mutableStatusLiveData.o(Resource.loading(null))
                    }

                    override fun onComplete() {
                    }

                    override fun c(jobStatusUpdateResponse: MessageResponse) {
                        mutableStatusLiveData.o(Resource.success(null))
                        // The checklist draft for this job and status is removed only after the
                        // server accepts the update. A failed update leaves it in place.
                        deleteDraft(jobUid!!, jobStatusUpdate.statusUid!!)
                    }

                    override fun a(e: Throwable) {
                        if (commonUtils.isNoConnectivityError(e)) {
                            mutableStatusLiveData.o(Resource.offlineError())
                        } else if (e is HttpException) {
                            try {
                                val httpResponse = e.b()!!
                                val responseBody = httpResponse.d()!!
                                val string = responseBody.y()
                                // Building a JSONObject first makes a body that is not a JSON
                                // object fail with JSONException. That exception is handled below
                                // with the generic message.
                                val errObj = JSONObject(string).toString()
                                val messageResponse = gson.fromJson(
                                    errObj,
                                    MessageResponse::class.java
                                )
                                if (messageResponse.message != null) {
                                    mutableStatusLiveData.o(
                                        Resource.error(
                                            messageResponse.message,
                                            null
                                        )
                                    )
                                } else {
                                    mutableStatusLiveData.o(
                                        Resource.error(
                                            resourceProvider.getString(
                                                StringResIds.genericError,
                                            ),
                                            null
                                        )
                                    )
                                }
                            } catch (ex: IOException) {
                                t.a.a.b(ex)
                                mutableStatusLiveData.o(
                                    Resource.error(
                                        resourceProvider.getString(
                                            StringResIds.genericError,
                                        ),
                                        null
                                    )
                                )
                            } catch (e1: JSONException) {
                                t.a.a.b(e1)
                                mutableStatusLiveData.o(
                                    Resource.error(
                                        resourceProvider.getString(
                                            StringResIds.genericError,
                                        ),
                                        null
                                    )
                                )
                            }
                        } else {
                            mutableStatusLiveData.o(
                                Resource.error(
                                    resourceProvider.getString(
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

    /**
     * Each item's String is passed to uploadFileFromUriPath with the "OTHERS" category and must be
     * non-null. The success result pairs each item's Int key with the path the server returned.
     */
    fun uploadAttachments(uploadData: List<f.h.l.d<Int, String>>) {
        val uploadedPaths = ArrayList<f.h.l.d<Int, String>>()
        l.a.l_2.v(uploadData)
            .f(object : l.a.w.j_2<f.h.l.d<Int, String>, l.a.m_2<out UploadProgress>> {
                override fun apply(pair: f.h.l.d<Int, String>): l.a.m_2<out UploadProgress> {
                    return miscRepository.uploadFileFromUriPath(pair.b!!, "OTHERS").A()
                }
            })
            .J(l.a.b0.a.b())
            .z(l.a.u.b.a.a())
            .d(object :
                l.a.n_2<UploadProgress> {
                override fun b(d: l.a.v.b) {
                    mutableUploadLiveData.o(Resource.loading(null))
                }

                override fun c(uploadProgressResponse: UploadProgress) {
                    // Each finished upload is paired with the key of the next item not yet uploaded
                    uploadProgressResponse.upload?.let {
                        // For example, with items keyed 4 and 9, the first upload that reports a
                        // result gets key 4 and the second gets key 9. Results with a null upload
                        // add nothing and do not advance the index.
                        val pair = uploadData[uploadedPaths.size].let {
                            f.h.l.d<Int, String>(
                                it.a,
                                uploadProgressResponse.upload.path,
                            )
                        }
                        uploadedPaths.add(pair)
                    }
                }

                // The list is posted only once every upload has finished, so partial results are
                // never posted.
                override fun onComplete() {
                    mutableUploadLiveData.o(Resource.success(uploadedPaths))
                }

                // Any failed upload ends the stream with an error. Paths uploaded before the
                // failure are not reported.
                override fun a(e: Throwable) {
                    if (commonUtils.isNoConnectivityError(e)) {
                        mutableUploadLiveData.o(Resource.offlineError())
                    } else {
                        mutableUploadLiveData.o(Resource.error(null, null))
                    }
                }
            })
    }
}
