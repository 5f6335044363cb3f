/*
 * Runs an estimate search and an invoice search with the same job and keyword, waits for both, and
 * publishes the two lists together through one LiveData as a Resource. The zip in
 * loadEstimatesAndInvoices takes one response from each search and joins them with ResultCombiner,
 * so the screen sees a single loading, success or error state instead of two.
 */
package zuper.features.estimate_invoice_common.estimateinvoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.subscribeUiObservable
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.estimates.EstimateInvoiceDataSource
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.estimate.EstimateFilter
import zuper.libraries.data.remote.estimate.EstimateSort
import zuper.libraries.data.remote.invoice.InvoiceFilter
import zuper.libraries.data.remote.invoice.InvoiceSort
import zuper.libraries.data.resource2.Resource

class EstimateInvoiceViewModel
    (private val repository: EstimateInvoiceDataSource) : BaseViewModel() {

    // Holds the latest state: loading and error values carry no data, and success carries the
    // estimates first and the invoices second.
    private val results = MutableLiveData<Resource<Pair<List<Estimate>, List<Invoice>>>>()

    fun getResults(): LiveData<Resource<Pair<List<Estimate>, List<Invoice>>>> {
        return results
    }

    fun loadEstimatesAndInvoices(jobUid: String?, keyword: String?) {

        val estimatesObservable = repository.searchEstimates(1,
                1000, EstimateFilter(jobUid = jobUid,
                keyword = keyword), EstimateSort())

        val invoicesObservable = repository.searchInvoices(1,
                1000, InvoiceFilter(jobUid = jobUid,
                keyword = keyword), InvoiceSort())

        // If either search fails, the zip fails and the last callback runs: a
        // NoConnectivityException becomes an offline error, and anything else becomes a generic
        // error with no data or message.
        Observable.zip(estimatesObservable, invoicesObservable, ResultCombiner)
                .subscribeUiObservable(disposables, {
                    results.value = Resource.loading(null)
                }, {
                    results.value = Resource.success(it)
                }, NoOpAction, {
                    if (it is NoConnectivityException) {
                        results.value = Resource.offlineError()
                    } else {
                        results.value = Resource.error(null, null)
                    }
                })
    }
}
