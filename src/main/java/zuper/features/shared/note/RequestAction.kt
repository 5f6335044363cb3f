/*
 * Choices the request options sheet can report to its listener.
 */
package zuper.features.shared.note

enum class RequestAction {
    RETRY, UPLOAD_NOW, DELETE
}
