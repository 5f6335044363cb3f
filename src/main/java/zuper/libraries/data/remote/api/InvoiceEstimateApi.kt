/*
 * Retrofit endpoints for estimates and invoices, which mirror each other: create, update, status
 * change, sharing, notes and attachments, paged lists, detail and custom fields. Lookups for
 * templates, payment modes, payment terms and tax rates are also here. Every call returns an
 * RxJava Observable. Most wrap the body in ApiResponse, but the two trigger calls hand back the
 * raw body. Notes and attachments for one document share a single path and differ only in body
 * type. Each send path is reached both with a share request and with no body.
 */
package zuper.libraries.data.remote.api

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.estimate.EstimateDetail
import zuper.libraries.data.estimate.EstimateInvoiceTemplate
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data.invoice.InvoiceDetail
import zuper.libraries.data.invoice.InvoicePaymentMode
import zuper.libraries.data.invoice.InvoicePaymentTerm
import zuper.libraries.data.remote.estimate.EstimateAttachmentsRequestWrapper
import zuper.libraries.data.remote.estimate.EstimateNotesRequestWrapper
import zuper.libraries.data.remote.estimate.EstimateRequestWrapper
import zuper.libraries.data.remote.estimate.EstimateStatusUpdateRequest
import zuper.libraries.data.remote.estimate.NewEstimateResponse
import zuper.libraries.data.remote.estimate.ShareEstimateInvoiceRequest
import zuper.libraries.data.remote.invoice.InvoiceAttachmentsRequestWrapper
import zuper.libraries.data.remote.invoice.InvoiceNotesRequestWrapper
import zuper.libraries.data.remote.invoice.InvoiceRequestWrapper
import zuper.libraries.data.remote.invoice.InvoiceStatusUpdateRequest
import zuper.libraries.data.remote.invoice.NewInvoiceResponse
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.tax.Tax

interface InvoiceEstimateApi {

    /**
     * Retrofit throws IllegalArgumentException for a null path value, so the uid must still be set
     * even though its type is nullable. createEstimate posts without a uid.
     */
    @PUT("api/estimate/{estimate_uid}")
    fun updateEstimate(
        @Path("estimate_uid") estimateUid: String?,
        @Body request: EstimateRequestWrapper
    ): Observable<ApiResponse<NewEstimateResponse>>

    @POST("api/estimate")
    fun createEstimate(@Body shareEstimateInvoiceRequest: EstimateRequestWrapper):
            Observable<ApiResponse<NewEstimateResponse>>

    @POST("api/estimate/{estimate_uid}/note_attachment")
    fun addEstimateNote(
        @Path("estimate_uid") estimateUid: String,
        @Body shareEstimateInvoiceRequest: EstimateNotesRequestWrapper,
    ): Observable<ApiResponse<NewEstimateResponse>>

    /**
     * Uses the same path as addEstimateNote. The converter serializes whichever wrapper is passed,
     * so notes and attachments differ only in the body object.
     */
    @POST("api/estimate/{estimate_uid}/note_attachment")
    fun addEstimateNoteAttachment(
        @Path("estimate_uid") estimateUid: String,
        @Body shareEstimateInvoiceRequest: EstimateAttachmentsRequestWrapper
    ): Observable<ApiResponse<NewEstimateResponse>>

    /**
     * Status changes go to their own sub-path. ApiResponse<Any> leaves the payload untyped, so the
     * caller learns little more than success or failure.
     */
    @PUT("api/estimate/{estimate_uid}/status")
    fun updateEstimateStatus(
        @Path("estimate_uid") estimateUid: String,
        @Body body: EstimateStatusUpdateRequest
    ): Observable<ApiResponse<Any>>

    @POST("api/estimate/{estimate_uid}/send")
    fun sendEstimate(
        @Path("estimate_uid") estimateUid: String,
        @Body shareEstimateInvoiceRequest: ShareEstimateInvoiceRequest
    ): Observable<ApiResponse<Any>>

    @POST("api/invoice/{invoice_uid}/send")
    fun sendInvoice(
        @Path("invoice_uid") invoiceUid: String,
        @Body shareEstimateInvoiceRequest: ShareEstimateInvoiceRequest
    ): Observable<ApiResponse<Any>>

    @GET("api/invoice_estimate/template")
    fun getEstimateTemplates(): Observable<ApiResponse<List<EstimateInvoiceTemplate>>>

    @GET("api/invoices/payment_modes")
    fun getPaymentModes(): Observable<ApiResponse<List<InvoicePaymentMode>>>

    @GET("api/invoice_estimate/tax")
    fun getTaxRates(): Observable<ApiResponse<List<Tax>>>

    /**
     * Every filter and both sort values are nullable, and Retrofit drops each one that is null;
     * page and count are always sent. For example, listEstimates(2, 25, null, id, followed by
     * nulls) requests api/estimate?page=2&count=25&filter.customer=id.
     */
    @GET("api/estimate")
    fun listEstimates(
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("filter.keyword") keyword: String?,
        @Query("filter.customer") customerId: String?,
        @Query("filter.estimate_from_date") fromDate: String?,
        @Query("filter.estimate_to_date") toDate: String?,
        @Query("filter.status") status: String?,
        @Query("filter.job") job: String?,
        @Query("sort") sort: String?,
        @Query("sort_by") sortBy: String?
    ): Observable<ApiResponse<List<Estimate>>>

    @POST("api/invoice")
    fun createInvoice(
        @Body request: InvoiceRequestWrapper
    ): Observable<ApiResponse<NewInvoiceResponse>>

    /**
     * As with updateEstimate, a null uid makes Retrofit throw before any request is sent.
     * createInvoice uses the same InvoiceRequestWrapper type.
     */
    @PUT("api/invoice/{invoice_uid}")
    fun updateInvoice(
        @Path("invoice_uid") invoiceUid: String?,
        @Body request: InvoiceRequestWrapper
    ): Observable<ApiResponse<NewInvoiceResponse>>

    /**
     * Has the same shape as listEstimates, plus a filter.estimate query. Null filters and sort
     * values are left out, while page and count are always sent.
     */
    @GET("api/invoice")
    fun listInvoices(
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("filter.keyword") keyword: String?,
        @Query("filter.customer") customerId: String?,
        @Query("filter.estimate") estimateId: String?,
        @Query("filter.invoice_from_date") fromDate: String?,
        @Query("filter.invoice_to_date") toDate: String?,
        @Query("filter.status") status: String?,
        @Query("filter.job") job: String?,
        @Query("sort") sort: String?,
        @Query("sort_by") sortBy: String?
    ): Observable<ApiResponse<List<Invoice>>>

    @PUT("api/invoice/{invoice_uid}/status")
    fun updateInvoiceStatus(
        @Path("invoice_uid") invoiceUid: String,
        @Body status: InvoiceStatusUpdateRequest
    ): Observable<ApiResponse<Any>>

    @GET("api/invoices/payment_terms")
    fun getPaymentTerms(): Observable<ApiResponse<List<InvoicePaymentTerm>>>

    @POST("api/invoice/{invoice_uid}/note_attachment")
    fun addInvoiceNote(
        @Path("invoice_uid") invoiceUid: String,
        @Body request: InvoiceNotesRequestWrapper
    ): Observable<ApiResponse<NewInvoiceResponse>>

    @POST("api/invoice/{invoice_uid}/note_attachment")
    fun addInvoiceNoteAttachment(
        @Path("invoice_uid") invoiceUid: String,
        @Body request: InvoiceAttachmentsRequestWrapper
    ): Observable<ApiResponse<NewInvoiceResponse>>

    @GET("api/invoice/{invoice_uid}")
    fun getInvoice(@Path("invoice_uid") invoiceUid: String): Observable<ApiResponse<InvoiceDetail>>

    @GET("api/estimate/{estimate_uid}")
    fun getEstimate(@Path("estimate_uid") estimateUid: String): Observable<ApiResponse<EstimateDetail>>

    /**
     * The fixed original_template=true stays in the URL and module_name is appended after it. For
     * example, getInvoiceCustomFields("INVOICE") requests
     * api/settings/custom_fields?original_template=true&module_name=INVOICE.
     */
    @GET("api/settings/custom_fields?original_template=true")
    fun getInvoiceCustomFields(@Query("module_name") moduleName: String): Observable<ApiResponse<List<FormField>>>

    @POST("api/estimate/{estimate_uid}/send")
    fun triggerEstimateSend(@Path("estimate_uid") estimateUid: String): Observable<ResponseBody>

    /**
     * Like triggerEstimateSend, this posts an empty body to the invoice send path. The subscriber
     * reads and closes the raw reply.
     */
    @POST("api/invoice/{invoice_uid}/send")
    fun triggerInvoiceSend(
        @Path("invoice_uid") invoiceUid: String
    ): Observable<ResponseBody>

}
