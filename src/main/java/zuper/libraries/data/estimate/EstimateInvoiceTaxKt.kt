package zuper.libraries.data.estimate

import zuper.libraries.data.tax.Tax

/**
 *
 * @return Convert [EstimateInvoiceTax] to [Tax]
 */

fun EstimateInvoiceTax.toTax(): Tax {
    // taxName becomes taxTitle. taxAmount is not carried over.
    return Tax(
            taxUid = this.taxUid,
            taxTitle = this.taxName,
            taxPercent = this.taxPercent
    )
}
