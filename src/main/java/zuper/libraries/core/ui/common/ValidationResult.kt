/*
 * Pairs a validity flag with an optional message; equality compares both fields.
 */
package zuper.libraries.core.ui.common

data class ValidationResult(val isValid: Boolean, val message: String?)
