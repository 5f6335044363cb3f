/*
 * Receives the action picked in the request options sheet.
 */
package zuper.features.shared.note

interface RequestActionListener {
    fun onRequestAction(action: RequestAction)
}
