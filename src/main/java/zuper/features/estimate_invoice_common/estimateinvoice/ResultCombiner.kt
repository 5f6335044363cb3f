package zuper.features.estimate_invoice_common.estimateinvoice

import io.reactivex.functions.BiFunction
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data.remote.response.ApiResponse

// Pairs the estimate list with the invoice list from the two responses.
object ResultCombiner :
    BiFunction<ApiResponse<List<Estimate>>,
            ApiResponse<List<Invoice>>,
            Pair<List<Estimate>, List<Invoice>>> {

    /**
     * Drops the response wrappers and keeps only each response's data, estimates first and
     * invoices second.
     */
    override fun apply(t1: ApiResponse<List<Estimate>>, t2: ApiResponse<List<Invoice>>): Pair<List<Estimate>, List<Invoice>> {
        return Pair(t1.data, t2.data)
    }
}
