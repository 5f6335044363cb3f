/*
 * Two error kinds: being offline and a server-side failure.
 */
package co.miririo.view.chatview.message

enum class ErrorType {
    OFFLINE,
    SERVER_ERROR
}
