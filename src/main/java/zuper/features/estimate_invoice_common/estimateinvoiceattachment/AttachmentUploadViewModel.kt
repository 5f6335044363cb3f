/*
 * Uploads a local file, then links it to an estimate or an invoice, and reports progress through
 * one LiveData. Each method chains the file upload with the attach call, so the attach request
 * starts only after the upload succeeds, and it uses the path the upload returned. Both methods
 * write to the same result, so an observer cannot tell from the value which kind of attachment it
 * refers to.
 */
package zuper.features.estimate_invoice_common.estimateinvoiceattachment

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.estimates.EstimateInvoiceDataSource
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.estimate.EstimateInvoiceAttachmentRequest
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.resource2.Resource

class AttachmentUploadViewModel(
        private val repository: EstimateInvoiceDataSource,
        private val miscRepository: MiscRepository
) : BaseViewModel() {

    /**
     * Success is published with null data, so observers learn only that the attach finished, not
     * what the server returned.
     */
    private val result = MutableLiveData<Resource<ApiResponse<*>>>()

    fun getResult(): MutableLiveData<Resource<ApiResponse<*>>> {
        return result
    }

    fun uploadEstimateAttachment(estimateId: String, attachmentPath: String, filename: String) {
        // The path returned by the upload, not the local attachmentPath, goes into the attach
        // request together with the given filename. singleOrError turns the attach Observable into
        // a Single that fails if it emits nothing or more than one item.
        miscRepository.uploadFileFromPath(attachmentPath, "OTHERS")
                .flatMap { repository.addEstimateAttachment(estimateId, EstimateInvoiceAttachmentRequest(filename, it.data.path)).singleOrError() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<*>> {
                    override fun onSuccess(t: ApiResponse<*>) {
                        result.value = Resource.success(null)
                    }

                    // Runs before any result arrives. The disposable joins the shared disposables,
                    // and loading is shown. The chain works on the io scheduler and delivers its
                    // callbacks on the main thread, where LiveData.value may be set.
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        result.value = Resource.loading(null)
                    }

                    // An offline failure in either the upload or the attach step is reported as an
                    // offline error; every other failure becomes a generic error.
                    override fun onError(e: Throwable) {
                        if (e is NoConnectivityException) {
                            result.value = Resource.offlineError()
                        } else {
                            result.value = Resource.error(null, null)
                        }
                    }
                })
    }

    fun uploadInvoiceAttachment(invoiceId: String, attachmentPath: String, filename: String) {
        // This is the same chain as the estimate upload, except that the uploaded path is attached
        // to the invoice.
        miscRepository.uploadFileFromPath(attachmentPath, "OTHERS")
                .flatMap { repository.addInvoiceAttachment(invoiceId, EstimateInvoiceAttachmentRequest(filename, it.data.path)).singleOrError() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<*>> {
                    override fun onSuccess(t: ApiResponse<*>) {
                        result.value = Resource.success(null)
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        result.value = Resource.loading(null)
                    }

                    override fun onError(e: Throwable) {
                        if (e is NoConnectivityException) {
                            result.value = Resource.offlineError()
                        } else {
                            result.value = Resource.error(null, null)
                        }
                    }
                })
    }
}
