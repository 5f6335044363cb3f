package zuper.libraries.data.customers

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Retrofit
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.customer.Category
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.customer.CustomerFilter
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.notes.Note
import zuper.libraries.data.remote.api.CustomerApi
import zuper.libraries.data.remote.customer.CustomerRequest
import zuper.libraries.data.remote.note.NoteRequest
import zuper.libraries.data.remote.note.NoteWrapper
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.model.customer.CustomerResponse

class CustomerDataSource(retrofit: Retrofit) {

  /**
   * The service proxy is built once per instance, and every call here goes through it with this
   * Retrofit's configuration.
   */
  private val customerService: CustomerApi = retrofit.create(CustomerApi::class.java)

  // API for creating customer
  fun createCustomer(customerRequestWrapper:CustomerRequest):
          Observable<CustomerResponse> {

    return customerService.createCustomer(customerRequestWrapper)

  }

  /** Description
   * This API function is used to delete a note of a customer.
   * @param customerUid : UID of a particular customer.
   * @param noteUid : UID of a particular customer's note.
   * @return ApiResponse<Void>
   */
  suspend fun deleteCustomerNote(customerUid:String, noteUid:String):ApiResponse<Void> {
    // Forwards both UIDs to deleteCustomerNote. The Void body means callers can only check the
    // response status.
    return customerService.deleteCustomerNote(customerUid, noteUid)
  }

  /** Description
   * This API function is used to retrieve a list of all categories of
   * customers.
   * @return ApiResponse<List<Category>>
   */
  fun getCustomerCategories() : Observable<ApiResponse<List<Category>>> {
    // Returns customer categories, not customers. There is no paging or filtering on this call.
    return customerService.getCustomerCategories()
  }

  fun getCustomerCustomFields(): Observable<ApiResponse<List<FormField>>> {
    // Returns custom field definitions as FormField items.
    return customerService.getCustomFields()
  }

  fun getCustomer(customerUid:String): Observable<ApiResponse<Customer>> {
    return customerService.getCustomer(customerUid)
  }

  suspend fun fetchCustomer(customerUid:String):ApiResponse<Customer> {
    return customerService.fetchCustomer(customerUid)
  }

  /** Description
   * This API function is used to retrieve a list of all notes for particular customer.
   * @param customerUid : customer unique ID.
   * @return ApiResponse<List<Note>>
   */
  fun getCustomerNotes(customerUid:String):Observable<ApiResponse<List<Note>>> {
    return customerService.listCustomerNotes(customerUid)
  }

  fun searchCustomers(page:Int, limit:Int, sortAndFilter: CustomerFilter)
    :Observable<ApiResponse<List<Customer2>>> {
    // Arguments are positional, so this order must match listCustomers exactly. Every filter field
    // is sent, even when empty.
    return customerService.listCustomers(page, limit, sortAndFilter.sortOrder,
    sortAndFilter.sortField, sortAndFilter.keyword, sortAndFilter.category, sortAndFilter.dateFrom,
    sortAndFilter.dateTo, sortAndFilter.tagsAsString, sortAndFilter.status, sortAndFilter.assignee,
    sortAndFilter.rangeEnd, sortAndFilter.dateRange, sortAndFilter.archived, sortAndFilter.notes)
  }

  fun searchCustomerJobs(page:Int, limit:Int, jobSortAndFilter:WorkOrderFilter)
  :Observable<ApiResponse<List<Job>>> {
    // Only sort order, sort field and keyword are sent. No other WorkOrderFilter field affects
    // this query.
    return customerService.listJobs(page, limit, jobSortAndFilter.sortOrder,
      jobSortAndFilter.sortBy, jobSortAndFilter.searchKeyword)
  }

  /** Description
   * This API function is used to add a note to a particular customer.
   * @param customerUid : customer unique ID.
   * @return ApiResponse<Note>
   */
  suspend fun addCustomerNote(customerUid: String, note:NoteRequest, isPrivate:Boolean)
    : ApiResponse<Note> {
    // The note is wrapped in NoteWrapper for createCustomerNote. isPrivate travels as a separate
    // argument, not inside the body.
    return customerService.createCustomerNote(customerUid,
      NoteWrapper(note), isPrivate)
  }

  fun addCustomerNoteFromBody(requestBody:RequestBody, customerUid:String)
    : Observable<ApiResponse<Note>> {
    // The caller builds the request body, so its content type and encoding are the caller's
    // choice.
    return customerService.addCustomerNoteWithDetails(requestBody, customerUid)
  }

  /** Description
   * This API function is used to update details of a customer.
   * @param customerRequestWrapper : Request body for the customer
   * @param customerUid : Customer UID.
   * @return Observable<CustomerResponse>
   */
  fun updateCustomer(customerRequestWrapper: CustomerRequest, customerUid:String) :
          Observable<CustomerResponse> {
    return customerService.updateCustomer(customerRequestWrapper, customerUid)
  }

  /**
   * This API function is used to set whether a customer's note is private.
   * @param customerUid : UID of customer whose note is updated.
   * @param noteUid : UID of customer's note which is updated.
   */
  suspend fun updateCustomerNote(customerUid: String, noteUid:String, isPrivate:Boolean)
          : ApiResponse<Void> {
    // The update goes through updateCustomerNote with the privacy flag. The Void response leaves
    // only the status to check.
    return customerService.updateCustomerNote(customerUid, noteUid, isPrivate)
  }

}
