/*
 * Retrofit endpoints for customers, their categories, custom fields and notes, and the jobs filed
 * under a customer. Most calls return an RxJava Observable that emits one parsed response or an
 * error. The suspend calls instead throw on HTTP failure inside a coroutine. Some paths are
 * reached two ways: a customer's GET by Observable or by suspend, and note creation by a raw
 * RequestBody or by a NoteWrapper that the registered converter serializes.
 */
package zuper.libraries.data.remote.api

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import zuper.libraries.data.activity.Job
import zuper.libraries.data.customer.Category
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.notes.Note
import zuper.libraries.data.remote.customer.CustomerRequest
import zuper.libraries.data.remote.note.NoteWrapper
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.model.customer.CustomerResponse

interface CustomerApi {

    @GET("api/customers/category")
    fun getCustomerCategories(): Observable<ApiResponse<List<Category>>>

    /**
     * Retrofit binds arguments by annotation, not by position, so listing the body before the path
     * id changes nothing; the id fills {cust_uuid}.
     */
    @PUT("api/customers/{cust_uuid}")
    fun updateCustomer(
        @Body customer: CustomerRequest,
        @Path("cust_uuid") customerUid: String
    ): Observable<CustomerResponse>

    @POST("api/customers")
    fun createCustomer(@Body customer: CustomerRequest): Observable<CustomerResponse>

    /**
     * The size argument goes out as the count query, and none of the five parameters is nullable,
     * so all are always sent. For example, listJobs(1, 20, s, by, id) requests
     * api/jobs?page=1&count=20&sort=s&sort_by=by&filter.customer=id.
     */
    @GET("api/jobs")
    fun listJobs(
        @Query("page") page: Int,
        @Query("count") size: Int,
        @Query("sort") sort: String,
        @Query("sort_by") sortBy: String,
        @Query("filter.customer") customerId: String
    ): Observable<ApiResponse<List<Job>>>

    /**
     * A null filter (CustomerFilter leaves each one null until it is set) is left out of the query.
     */
    @GET("api/customers")
    fun listCustomers(
        @Query("page") page: Int,
        @Query("count") size: Int,
        @Query("sort") sort: String,
        @Query("sort_by") sortBy: String,
        @Query("filter.keyword") keyword: String?,
        @Query("filter.category") category: String?,
        @Query("filter.from_no_of_jobs") fromNoOfJobs: String?,
        @Query("filter.to_no_of_jobs") toNoOfJobs: String?,
        @Query("filter.customer_tags") customerTags: String?,
        @Query("filter.from_date") fromDate: String?,
        @Query("filter.to_date") toDate: String?,
        @Query("filter.created_by") createdBy: String?,
        @Query("filter.custom_field") customField: String?,
        @Query("filter.is_active") isActive: Boolean?,
        @Query("filter.account_manager") accountManager: String?
    ): Observable<ApiResponse<List<Customer2>>>

    /**
     * Reaches the same endpoint as fetchCustomer, but reports HTTP errors through onError instead
     * of throwing.
     */
    @GET("api/customers/{cust_uuid}")
    fun getCustomer(
        @Path("cust_uuid") customerId: String
    ): Observable<ApiResponse<Customer>>

    @GET("api/customers/{cust_uuid}")
    suspend fun fetchCustomer(
        @Path("cust_uuid") customerId: String
    ): ApiResponse<Customer>

    /**
     * Both query values are fixed in the URL, so this call always sends module_name=CUSTOMER and
     * original_template=true.
     */
    @GET("api/settings/custom_fields?module_name=CUSTOMER&original_template=true")
    fun getCustomFields(): Observable<ApiResponse<List<FormField>>>

    /**
     * The caller builds the RequestBody, including its content type, and Retrofit sends it without
     * conversion. createCustomerNote reaches the same path with a converted NoteWrapper and a
     * notify_users flag.
     */
    @POST("api/customers/{cust_uuid}/note")
    fun addCustomerNoteWithDetails(
        @Body note: RequestBody,
        @Path("cust_uuid") customerId: String
    ): Observable<ApiResponse<Note>>

    @POST("api/customers/{cust_uuid}/note")
    suspend fun createCustomerNote(
        @Path("cust_uuid") customerId: String,
        @Body note: NoteWrapper,
        @Query("notify_users") notify: Boolean
    ): ApiResponse<Note>

    @GET("api/customers/{cust_uuid}/note")
    fun listCustomerNotes(
        @Path("cust_uuid") customerId: String
    ): Observable<ApiResponse<List<Note>>>

    @PUT("api/customers/{customer_uid}/note/{note_uid}")
    suspend fun updateCustomerNote(
        @Path("customer_uid") customerId: String,
        @Path("note_uid") noteId: String,
        @Query("is_private") isPrivate: Boolean
    ): ApiResponse<Void>

    /**
     * Both ids are required to build the path. Void gives the caller no typed payload to read.
     */
    @DELETE("api/customers/{customer_uid}/note/{note_uid}")
    suspend fun deleteCustomerNote(
        @Path("customer_uid") customerId: String,
        @Path("note_uid") noteId: String
    ): ApiResponse<Void>

}
