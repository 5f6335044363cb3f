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
   * This API function is used to close/archive customer Address.
   * @param customerUid : UID of a particular customer.
   * @param addressUid : UID of a particular customer's address.
   * @return ApiResponse<Void>
   */
  suspend fun archiveCustomer(customerUid:String, addressUid:String):ApiResponse<Void> {
    // Forwards both UIDs to deleteCustomerNote. The Void body means callers can only check the
    // response status.
    return customerService.deleteCustomerNote(customerUid, addressUid)
  }

  /** Description
   * This API function is used to retrieve a list of all categories of
   * customers.
   * @return ApiResponse<List<Category>>
   */
  fun getCustomers() : Observable<ApiResponse<List<Category>>> {
    // Returns customer categories, not customers. There is no paging or filtering on this call.
    return customerService.getCustomerCategories()
  }

  fun getCustomerTags(): Observable<ApiResponse<List<FormField>>> {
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
   * This API function is used to retrieve a list of all addresses for particular customer.
   * @param customerUid : customer unique ID.
   * @return ApiResponse<List<Note>>
   */
  fun getCustomerAddresses(customerUid:String):Observable<ApiResponse<List<Note>>> {
    // Addresses come from the customer notes listing and are typed as Note objects.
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
   * This API function is used to update address of a particular customer.
   * @param customerUid : customer unique ID.
   * @return ApiResponse<Note>
   */
  suspend fun updateCustomerAddress(customerUid: String, note:NoteRequest, is_private:Boolean)
    : ApiResponse<Note> {
    // The note is wrapped in NoteWrapper for createCustomerNote. is_private travels as a separate
    // argument, not inside the body.
    return customerService.createCustomerNote(customerUid,
      NoteWrapper(note), is_private)
  }

  fun createCustomerAddress(requestBody:RequestBody, customerUid:String)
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
   * This API function is used to delete a customer's address.
   * @param customerUid : UID of customer whose address has to be deleted.
   * @param addressUid : UID of customer's address which is to be deleted.
   */
  suspend fun deleteCustomerAddress(customerUid: String, addressUid:String, isPrivate:Boolean)
          : ApiResponse<Void> {
    // Deletion goes through updateCustomerNote with the privacy flag. The Void response leaves
    // only the status to check.
    return customerService.updateCustomerNote(customerUid, addressUid, isPrivate)
  }

}
