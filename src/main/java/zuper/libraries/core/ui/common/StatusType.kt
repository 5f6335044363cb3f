/*
 * Set of five status kinds: success, error, info, warning and a default.
 */
package zuper.libraries.core.ui.common

enum class StatusType {
    SUCCESS, ERROR, INFO, WARNING, DEFAULT
}
