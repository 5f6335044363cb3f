package zuper.features.estimate_invoice_common.estimateinvoice

// Completion callback that does nothing.
object NoOpAction : () -> Unit {
    /**
     * The zipped stream delivers its single result through the success callback, so completion has
     * nothing to add.
     */
    override fun invoke() {}
}
