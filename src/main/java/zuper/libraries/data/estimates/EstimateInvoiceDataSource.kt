package zuper.libraries.data.estimates

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Retrofit
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.estimate.EstimateDetail
import zuper.libraries.data.estimate.EstimateInvoiceTemplate
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data.invoice.InvoiceDetail
import zuper.libraries.data.invoice.InvoicePaymentMode
import zuper.libraries.data.invoice.InvoicePaymentTerm
import zuper.libraries.data.remote.api.InvoiceEstimateApi
import zuper.libraries.data.remote.estimate.EstimateAttachmentsRequestWrapper
import zuper.libraries.data.remote.estimate.EstimateFilter
import zuper.libraries.data.remote.estimate.EstimateInvoiceAttachmentRequest
import zuper.libraries.data.remote.estimate.EstimateInvoiceAttachmentRequestWrapper
import zuper.libraries.data.remote.estimate.EstimateInvoiceNoteRequest
import zuper.libraries.data.remote.estimate.EstimateNoteRequestWrapper
import zuper.libraries.data.remote.estimate.EstimateNotesRequestWrapper
import zuper.libraries.data.remote.estimate.EstimateRequest
import zuper.libraries.data.remote.estimate.EstimateRequestWrapper
import zuper.libraries.data.remote.estimate.EstimateSort
import zuper.libraries.data.remote.estimate.EstimateStatusUpdateRequest
import zuper.libraries.data.remote.estimate.NewEstimateResponse
import zuper.libraries.data.remote.estimate.ShareEstimateInvoiceRequest
import zuper.libraries.data.remote.invoice.InvoiceAttachmentsRequestWrapper
import zuper.libraries.data.remote.invoice.InvoiceFilter
import zuper.libraries.data.remote.invoice.InvoiceNotesRequestWrapper
import zuper.libraries.data.remote.invoice.InvoiceRequest
import zuper.libraries.data.remote.invoice.InvoiceRequestWrapper
import zuper.libraries.data.remote.invoice.InvoiceSort
import zuper.libraries.data.remote.invoice.InvoiceStatusUpdateRequest
import zuper.libraries.data.remote.invoice.NewInvoiceResponse
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.tax.Tax

class EstimateInvoiceDataSource(retrofit: Retrofit) {

  private val estimateService: InvoiceEstimateApi = retrofit.create(InvoiceEstimateApi::class.java)


  fun addEstimateAttachment(estimateUid:String, request: EstimateInvoiceAttachmentRequest)
    :Observable<ApiResponse<NewEstimateResponse>> {
    // The attachment is nested twice: it goes inside EstimateInvoiceAttachmentRequestWrapper,
    // which becomes the data of EstimateAttachmentsRequestWrapper.
    return estimateService.addEstimateNoteAttachment(estimateUid, EstimateAttachmentsRequestWrapper
      (request = EstimateInvoiceAttachmentRequestWrapper(request =request)))
  }

  fun addInvoiceAttachment(invoiceUid:String, request: EstimateInvoiceAttachmentRequest)
    :Observable<ApiResponse<NewInvoiceResponse>> {
    // Uses the same inner attachment wrapper as estimates. Only the outer type changes, to
    // InvoiceAttachmentsRequestWrapper.
    return estimateService.addInvoiceNoteAttachment(invoiceUid, InvoiceAttachmentsRequestWrapper
      (request = EstimateInvoiceAttachmentRequestWrapper(request =request)))
  }

  fun addEstimateNote(estimateUid:String, request: EstimateInvoiceNoteRequest)
          :Observable<ApiResponse<NewEstimateResponse>> {
    // The note goes inside EstimateNoteRequestWrapper, which is then set as the data of
    // EstimateNotesRequestWrapper.
    return estimateService.addEstimateNote(estimateUid, EstimateNotesRequestWrapper
      (request = EstimateNoteRequestWrapper(notes =request)))
  }

  fun addInvoiceNote(invoiceUid:String, request: EstimateInvoiceNoteRequest)
          :Observable<ApiResponse<NewInvoiceResponse>> {
    // Invoices reuse the estimate inner note wrapper. Only the outer wrapper is invoice-specific.
    return estimateService.addInvoiceNote(invoiceUid, InvoiceNotesRequestWrapper
      (request = EstimateNoteRequestWrapper(notes =request)))
  }

  /** Description
   * This API function is used to create a new estimate for a job.
   * @param request : Request details for estimate creation.
   * @return Observable<ApiResponse<NewEstimateResponse>>
   */
  fun createEstimate(request: EstimateRequest):
          Observable<ApiResponse<NewEstimateResponse>> {
    // The endpoint takes the request inside EstimateRequestWrapper, not the bare request.
    return estimateService.createEstimate(EstimateRequestWrapper(request))

  }

  fun createInvoice(request: InvoiceRequest):
    Observable<ApiResponse<NewInvoiceResponse>> {
    return estimateService.createInvoice(InvoiceRequestWrapper(request))

  }

  fun getEstimatePdf(estimateUid:String): Observable<ResponseBody> {
    // Calls the send-trigger endpoint and returns the raw, unparsed body. The caller decides how
    // to read or store it.
    return estimateService.triggerEstimateSend(estimateUid)
  }

  fun getInvoicePdf(invoiceUid:String): Observable<ResponseBody> {
    return estimateService.triggerInvoiceSend(invoiceUid)
  }

  /**
   * this API function is used to retrieve a list of all custom field for particular payment type
   */
  fun getEstimateCustomFields(): Observable<ApiResponse<List<FormField>>> {
    // The literal selects which custom field set the shared endpoint returns. getInvoiceCustomFields
    // passes INVOICE instead.
    return estimateService.getInvoiceCustomFields("ESTIMATE")
  }

  /**
   * This API function is used to retrieve details of a particular estimate.
   */
  fun getEstimate(estimateUid:String): Observable<ApiResponse<EstimateDetail>> {
    return estimateService.getEstimate(estimateUid)
  }

  /**
   * this API function is used to retrieve a list of all estimates related to jobs
   */
  fun searchEstimates(page:Int, limit:Int, filter:EstimateFilter, sort:EstimateSort):
  Observable<ApiResponse<List<Estimate>>> {
    // Filter and sort values are positional, so their order must match listEstimates.
    return estimateService.listEstimates(page, limit, filter.keyword, filter.customer,
      filter.fromDate, filter.toDate, filter.status, filter.jobUid, sort.sortType, sort.sortBy)
  }

  /**
   * this API function is used to retrieve a list of all custom field for particular payment type
   */
  fun getInvoiceCustomFields(): Observable<ApiResponse<List<FormField>>> {
    return estimateService.getInvoiceCustomFields("INVOICE")
  }

  /**
   * This API function is used to retrieve details of a particular invoice.
   */
  fun getInvoice(invoiceUid:String): Observable<ApiResponse<InvoiceDetail>> {
    return estimateService.getInvoice(invoiceUid)
  }

  fun getPaymentTerms(): Observable<ApiResponse<List<InvoicePaymentTerm>>> {
    // Returns payment terms, not invoices.
    return estimateService.getPaymentTerms()
  }

  /**
   * this API function is used to retrieve a list of all invoices related to jobs
   */
  fun searchInvoices(page:Int, limit:Int, filter:InvoiceFilter, sort:InvoiceSort):Observable<ApiResponse<List<Invoice>>> {
    // A null selectedEstimate sends a null estimate UID. The other arguments keep their positional
    // order for listInvoices.
    return estimateService.listInvoices(page, limit, filter.keyword, filter.customer,
      filter.selectedEstimate?.estimateUid, filter.fromDate, filter.toDate, filter.status, filter.jobUid,
      sort.sortType, sort.sortBy)
  }

  fun getPaymentModes(): Observable<ApiResponse<List<InvoicePaymentMode>>> {
    // Returns payment modes, not statuses.
    return estimateService.getPaymentModes()
  }

  fun getTaxRates(): Observable<ApiResponse<List<Tax>>> {
    return estimateService.getTaxRates()
  }

  /**
   * this API function is used to retrieve a list of all estimate templates
   */
  fun getEstimateTemplates(): Observable<ApiResponse<List<EstimateInvoiceTemplate>>> {
    // Returns estimate templates.
    return estimateService.getEstimateTemplates()
  }

  /** Description
   * THis API function is used to send a particular estimate.
   * @param estimateUid : Estimate UID.
   * @param request : Share request for the estimate.
   * @return Observable<ApiResponse<Any>>
   */
  fun sendEstimate(estimateUid:String, request: ShareEstimateInvoiceRequest )
    :Observable<ApiResponse<Any>> {
    // Sends the estimate using the share request. The response body is untyped (Any), so callers
    // should rely on the status.
    return estimateService.sendEstimate(estimateUid, request)
  }

  fun sendInvoice(invoiceUid:String, request: ShareEstimateInvoiceRequest )
          :Observable<ApiResponse<Any>> {
    return estimateService.sendInvoice(invoiceUid, request)
  }

  fun updateEstimateDetails(estimateUid: String, request: EstimateRequest): Observable<ApiResponse<NewEstimateResponse>> {
    // Sends the whole EstimateRequest, wrapped the same way as in createEstimate, rather than just
    // a note or attachment.
    return estimateService.updateEstimate(estimateUid, EstimateRequestWrapper(request))
  }


  /** Description
   * This API function is used to update status of a particular estimte.
   * @param estimateUid : UID of estimate to be approved/rejected
   */
  fun updateEstimateStatus(estimateUid:String, estimateStatus:String,
                           customer_signature:String?):Observable<ApiResponse<Any>> {
    // customer_signature may be null and is passed through unchanged. The status string is not
    // checked here.
    return estimateService.updateEstimateStatus(estimateUid, EstimateStatusUpdateRequest(
      estimateStatus = estimateStatus, customerSignature = customer_signature))
  }

  fun updateInvoiceDetails(invoiceUid: String, request: InvoiceRequest)
    : Observable<ApiResponse<NewInvoiceResponse>> {
    return estimateService.updateInvoice(invoiceUid, InvoiceRequestWrapper(request))
  }


  /**
   * Description
   * This API function is used to update status of a particular invoice.
   */
  fun updateInvoiceStatus(invoiceUid: String, status:String, payment_mode_uid:String?,
  amount:Double?, reference_number:String?): Observable<ApiResponse<Any>> {
    // Payment mode, amount and reference number are optional and sent as given. Nothing here ties
    // them to the status value.
    return estimateService.updateInvoiceStatus(invoiceUid, InvoiceStatusUpdateRequest
      (status = status, paymentMode = payment_mode_uid, amountPaid = amount,
      paymentReferenceNo = reference_number))
  }

}
