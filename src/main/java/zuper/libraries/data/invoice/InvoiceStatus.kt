/*
 * Lists invoice states, each holding a string value identical to its constant name.
 */
package zuper.libraries.data.invoice

enum class InvoiceStatus(val value: String) {
    DRAFT("DRAFT"),
    AWAIT_PAYMENT("AWAIT_PAYMENT"),
    PARTIALLY_PAID("PARTIALLY_PAID"),
    PAID("PAID"),
    BAD_DEBT("BAD_DEBT"),
    ARCHIVED("ARCHIVED"),
    CANCELED("CANCELED")
}
