/*
 * Declares a two-method listener with no arguments, one call for confirming and one for
 * cancelling.
 */
package zuper.features.auth.faceauth.callback

interface FaceAuthCallback {
    fun onConfirm()
    fun onCancel()
}
