/*
 * Loads job card templates, exports a job card as a local PDF and emails a job card, publishing
 * each result as a Resource through its own LiveData. Each request takes the same path: the
 * repository Single is subscribed on the io scheduler and observed on the main thread, its
 * disposable joins the inherited disposables, and loading is published before the call runs.
 * Failures are split into offlineError for NoConnectivityException and a bare error for anything
 * else.
 */
package zuper.features.job_detail.jobcard

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.FileUtils
import zuper.libraries.data.template.JobCardRequest
import zuper.libraries.data.template.JobTemplate
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.resource2.Resource
import zuper.libraries.utils.StorageUtils

class JobCardViewModel(
    private val context: Context,
    private val jobRepository: JobRepository
) : BaseViewModel() {

    /**
     * Mutable backing fields stay private; the view reads them through checkList, pdfPath and
     * getEmailResult.
     */
    private val checkListResult = MutableLiveData<Resource<List<JobTemplate>>>()
    private val emailResult = MutableLiveData<Resource<ApiResponse<Any>>>()
    private val pdfPathResult = MutableLiveData<Resource<String>>()

    val checkList: LiveData<Resource<List<JobTemplate>>>
        get() = checkListResult

    val pdfPath: LiveData<Resource<String>>
        get() = pdfPathResult

    fun getEmailResult(): LiveData<Resource<ApiResponse<Any>>> = emailResult


    /**
     * A successful response with an empty list and an unsuccessful response both become empty,
     * never error.
     */
    fun loadCheckList() {

        jobRepository.getJobTemplates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<JobTemplate>>> {
                // onSubscribe runs synchronously on the thread that calls subscribe, not on the
                // main scheduler, so this method must be called on the main thread for the loading
                // value to be set on MutableLiveData.
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    checkListResult.value = Resource.loading(null)
                }

                override fun onSuccess(response: ApiResponse<List<JobTemplate>>) {
                    if (response.isSuccess && response.data.isNotEmpty()) {
                        checkListResult.value = Resource.success(response.data)
                    } else {
                        checkListResult.value = Resource.empty(null)
                    }
                }

                override fun onError(e: Throwable) {
                    if (e is NoConnectivityException) {
                        checkListResult.value = Resource.offlineError()
                    } else {
                        // Any failure other than missing connectivity becomes an error with no
                        // data and no message.
                        checkListResult.value = Resource.error(null, null)
                    }
                }

            })

    }

    fun exportPdf(jobUid: String, templateUid: String) {


        jobRepository.getJobCard(jobUid, JobCardRequest(templateUid))
            .flatMap {
                //save the file to local.
                val file = StorageUtils.getFileInStorageDir(
                    context, "/Fieldbook/Media/Fieldbook Documents",
                    "/" + jobUid + ".pdf"
                )

                // The file name depends only on jobUid, so job "J1" maps to "J1.pdf" whatever the
                // template; an exception thrown by the write leaves flatMap and reaches onError
                // instead of onSuccess.
                FileUtils.writeResponseBody(it, file)

                // Only the absolute path string travels downstream to the observer.
                Single.just(file.absolutePath)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    pdfPathResult.value = Resource.loading(null)
                }

                override fun onSuccess(file: String) {
                    pdfPathResult.value = Resource.success(file)
                }

                override fun onError(e: Throwable) {
                    // Only this request logs its failure before mapping it to a Resource.
                    timber.log.Timber.e(e)
                    if (e is NoConnectivityException) {
                        pdfPathResult.value = Resource.offlineError()
                    } else {
                        pdfPathResult.value = Resource.error(null, null)
                    }
                }

            })
    }

    /**
     * Reuses JobCardRequest with recipient, subject and body added to the template id, where
     * exportPdf passes the id alone.
     */
    fun sendEmail(
        jobUid: String,
        templateUid: String,
        email: String,
        subject: String,
        body: String
    ) {

        jobRepository.updateJobCard(jobUid, JobCardRequest(templateUid, email, subject, body))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Any>> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    emailResult.value = Resource.loading(null)
                }

                // A response that reaches onSuccess counts as sent only when isSuccess is set,
                // and its body is dropped.
                override fun onSuccess(response: ApiResponse<Any>) {
                    if (response.isSuccess) {
                        emailResult.value = Resource.success(null)
                    } else {
                        emailResult.value = Resource.error(null, null)
                    }
                }

                override fun onError(e: Throwable) {
                    if (e is NoConnectivityException) {
                        emailResult.value = Resource.offlineError()
                    } else {
                        emailResult.value = Resource.error(null, null)
                    }
                }

            })
    }

}
