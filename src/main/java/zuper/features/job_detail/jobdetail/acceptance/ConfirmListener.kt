/*
 * Callback that RoutePunchOutDialog invokes on its parent fragment when confirmed.
 */
package zuper.features.job_detail.jobdetail.acceptance

interface ConfirmListener {
    fun onConfirm()
}
