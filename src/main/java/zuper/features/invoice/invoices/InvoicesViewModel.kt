/*
 * Loads pages of invoice search results from the repository and publishes each outcome through
 * invoices as a Resource tagged with the requested page. query and sortFilter are read when
 * loadInvoices is called, so callers set them first.
 */
package zuper.features.invoice.invoices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.invoice.InvoiceFilter
import zuper.libraries.data.remote.invoice.InvoiceSort
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.estimates.EstimateInvoiceDataSource

/**
 * Invoices View Model
 */
class InvoicesViewModel(private val repository: EstimateInvoiceDataSource) :
  BaseViewModel() {

  private val invoicesResult = MutableLiveData<Resource<List<Invoice>>>()
  /**
   * Despite its name, each successful load overwrites this with response.totalPages.
   */
  var currentPage = 1

  val invoices: LiveData<Resource<List<Invoice>>>
    get() = invoicesResult

  var sortOption: InvoiceFilterViewState? = null

  var query = InvoiceFilter()

  var sortFilter = InvoiceSort()

  fun loadInvoices(page: Int) {
    // The page size is fixed at 10. Work runs on the io scheduler and results arrive on the main
    // thread, which is why setValue is used.
    repository.searchInvoices(page, 10, query, sortFilter)
      .singleOrError()
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(object : SingleObserver<ApiResponse<List<Invoice>>> {
        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
          // Registering the subscription in the base class's disposables ties it to that
          // collection.
          disposables.add(d)
          // Post loading state only if page is 1
          if (page == 1) {
            // Later pages emit no loading Resource.
            invoicesResult.setValue(Resource.loadingWithCode(null, page))
          }
        }

        override fun onSuccess(response: ApiResponse<List<Invoice>>) {
          currentPage = response.totalPages
          // Null or empty data is reported as empty with its page number, and this also applies to
          // an empty later page.
          if (!response.data.isNullOrEmpty()) {
            invoicesResult.setValue(Resource.successWithCode(response.data, page))
          } else {
            invoicesResult.setValue(Resource.emptyWithCode(null, page))
          }
        }

        override fun onError(e: Throwable) {
          timber.log.Timber.e(e)
          // Connectivity failures produce an offline Resource, and every other error a generic
          // one; both carry the page number.
          if (e is NoConnectivityException) {
            invoicesResult.setValue(Resource.offlineErrorWithCode(page))
          } else {
            invoicesResult.setValue(Resource.errorWithCode(null, null, page))
          }
        }
      })
  }
}
