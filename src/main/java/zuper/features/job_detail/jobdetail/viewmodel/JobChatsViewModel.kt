/*
 * Loads a job's chat messages page by page and uploads attachments, reporting each outcome through
 * LiveData as a Resource. Message requests run on an io thread and turn each job message into a
 * chat Message. They update the page counters, then set a loading, success, empty, error or
 * offline state tagged with the requested page. Both upload methods share one subscriber factory,
 * whose progress throttle keeps its timing in view-model fields. Every subscription is added to
 * the inherited disposables container.
 */
package zuper.features.job_detail.jobdetail.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.miririo.view.chatview.message.Message
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.reactivestreams.Subscription
import zuper.features.job_detail.jobdetail.messages.toChatMessage
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.customfield.UploadProgress
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.resource2.Resource

class JobChatsViewModel(
    private val jobRepository: JobRepository,
    private val miscRepository: MiscRepository,
    private val commonUtils: AppUtils
) : BaseViewModel() {

    /**
     * Time in ms of the last published progress. Because it starts at 0, the first skipped event
     * records a gap far above 500, so the event after it publishes.
     */
    private var lastRequestTime = 0L
    /**
     * Elapsed ms recorded by the most recent skipped progress event and tested by the next event.
     * Each publish resets it to 0.
     */
    private var sinceLastPublish = 0L
    /**
     * Only replaced by a positive totalPages from a response, so it stays at least 1.
     */
    private var totalPages = 1
    /**
     * Set to the requested page, not the page echoed back, and only after a response whose list is
     * non-null.
     */
    private var currentPage = 1

    private val messages = MutableLiveData<Resource<List<Message>>>()

    private val uploadResult = MutableLiveData<Resource<String?>>()

    val messagesLV: LiveData<Resource<List<Message>>>
        get() {
            return messages
        }

    fun getCurrentPage(): Int {
        return currentPage
    }

    fun loadMessages(page: Int, jobUid: String) {
        // Fetches 25 messages per page. The Triple holds the server's current page, the total page
        // count and the converted list, which stays null when the response has no list.
        jobRepository.getJobMessages(page, 25, jobUid)
            .map {
                Triple(it.currentPage, it.totalPages, it.jobs?.map { jobMessage ->
                    jobMessage.toChatMessage()
                })
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                disposables.add(it)
                // Every state this method sets carries the requested page as its code, including
                // loading, success, empty, error and offline.
                messages.value = Resource.loadingWithCode(null, page)
            }
            .doOnSuccess { result ->
                if (result.third != null) {
                    result.second?.let {
                        if (it > 0) totalPages = it
                    }
                    currentPage = page
                    if (result.third!!.isNotEmpty()) {
                        messages.value = Resource.successWithCode(result.third!!, page)
                    } else {
                        messages.value = Resource.emptyWithCode(null, page)
                    }
                } else {
                    messages.value = Resource.errorWithCode(null, null, page)
                }
            }
            .doOnError {
                timber.log.Timber.e(it)
                if (commonUtils.isNoConnectivityError(it)) {
                    messages.value = Resource.offlineErrorWithCode(page)
                } else messages.value = Resource.errorWithCode(null, null, page)
            }
            .subscribe({}, {})
    }

    fun getTotalPages(): Int {
        return totalPages
    }

    fun getUploadResult(): LiveData<Resource<String?>> {
        return uploadResult
    }

    fun uploadFromUri(uri: Uri) {
        miscRepository.uploadFileFromUri(uri, "OTHERS")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createUploadObserver())
    }

    fun uploadFromPath(attachmentPath: String) {
        miscRepository.uploadFileFromUriPath(attachmentPath, "OTHERS")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createUploadObserver())
    }

    /**
     * Used by both upload methods. The throttle fields belong to the view model, so uploads
     * running at the same time read and reset the same timing.
     */
    private fun createUploadObserver(): FlowableSubscriber<UploadProgress> {
        return object : FlowableSubscriber<UploadProgress> {
                override fun onComplete() {}
                override fun onNext(response: UploadProgress) {
                    // Publish progress only after 500 ms have passed or when the upload is nearly done
                    if (sinceLastPublish > 500 || response.progress.toInt() >= 99) {
                        uploadResult.value =
                            Resource.loading(response.progress.toInt().toString())
                        lastRequestTime = System.currentTimeMillis()
                        sinceLastPublish = 0
                    } else {
                        sinceLastPublish = Date().time - lastRequestTime
                    }
                    response.attachment?.let {
                        // Success carries the uploaded path. The posted null is delivered later on
                        // the main thread, which clears the stored result after observers have
                        // seen it.
                        uploadResult.value = Resource.success(it.path)
                        uploadResult.postValue(null)
                    }
                }

                override fun onError(t: Throwable) {
                    if (commonUtils.isNoConnectivityError(t)) {
                        uploadResult.value = Resource.offlineError()
                    } else uploadResult.value = Resource.error(null, null)
                    // Same deferred reset as on success, so the error state is cleared after
                    // delivery.
                    uploadResult.postValue(null)
                }

                override fun onSubscribe(s: Subscription) {
                    disposables.add(Disposables.fromAction { s.cancel() })
                    // Requests without bound, so progress events arrive as soon as they are
                    // produced. Cancellation goes through the disposables container registered
                    // above.
                    s.request(Long.MAX_VALUE)
                }
            }
    }
}
