/*
 * Receives estimate actions and updates as plain strings from the screens that raise them.
 */
package zuper.features.estimate_invoice_common.ui

interface EstimateActionCallback {
    fun onEstimateAction(action: String)
    fun onEstimateUpdated(uid: String, id: String, action: String?)
}
