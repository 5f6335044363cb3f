package zuper.libraries.data.estimate

import zuper.libraries.data.tax.Tax

/**
 *
 * @return Convert [EstimateInvoiceTax] to [Tax]
 */

fun EstimateInvoiceTax.toTax(): Tax {
    // taxName becomes name and taxPercent becomes rate. taxAmount is not carried over.
    return Tax(
            uid = this.taxUid,
            name = this.taxName,
            rate = this.taxPercent
    )
}
