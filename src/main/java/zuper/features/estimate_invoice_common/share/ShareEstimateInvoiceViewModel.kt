/*
 * Sends an estimate or invoice through the repository and publishes the progress as a single
 * Resource<String> LiveData. Both share methods build the same request from email, subject and
 * body. Each sets LOADING on subscribe, then either a success tagged with the document kind or an
 * error. Since both write to the same result, the observer tells them apart only by that tag.
 */
package zuper.features.estimate_invoice_common.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.subscribeUiSingle
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.estimate.ShareEstimateInvoiceRequest
import zuper.libraries.data.estimates.EstimateInvoiceDataSource
import zuper.libraries.data.resource2.Resource

class ShareEstimateInvoiceViewModel(
    private val repository: EstimateInvoiceDataSource
) : BaseViewModel() {

    private val result = MutableLiveData<Resource<String>>()

    fun getResult(): LiveData<Resource<String>> {
        return result
    }

    fun shareEstimate(estimateUid: String, email: String, subject: String?, text: String?) {
        // Setting value directly means subscribeUiSingle must deliver these callbacks on the main
        // thread, as LiveData.setValue requires.
        subscribeUiSingle(
            repository.sendEstimate(estimateUid, ShareEstimateInvoiceRequest(email, subject, text)),
            disposables,
            onSubscribe = {
                result.value = Resource.loading(null)
            },
            onSuccess = {
                result.value = Resource.success("ESTIMATE")
            },
            onError = { throwable ->
                if (throwable is NoConnectivityException) {
                    // A NoConnectivityException becomes an offline error, shown as no internet;
                    // any other throwable becomes a generic error with no data or message.
                    result.value = Resource.offlineError()
                } else {
                    result.value = Resource.error(null, null)
                }
            }
        )
    }

    /**
     * Mirrors shareEstimate but calls sendInvoice and tags success as "INVOICE".
     */
    fun shareInvoice(invoiceUid: String, email: String, subject: String?, text: String?) {
        subscribeUiSingle(
            repository.sendInvoice(invoiceUid, ShareEstimateInvoiceRequest(email, subject, text)),
            disposables,
            onSubscribe = {
                result.value = Resource.loading(null)
            },
            onSuccess = {
                result.value = Resource.success("INVOICE")
            },
            onError = { throwable ->
                if (throwable is NoConnectivityException) {
                    result.value = Resource.offlineError()
                } else {
                    result.value = Resource.error(null, null)
                }
            }
        )
    }
}
