package zuper.features.shared.customfield

/**
 * Listener for taps on custom-field cards; the cards shown here pass the field's value string.
 */
interface CustomFieldCallback {
    fun onValueClick(value: String)
    fun onFieldEdited(value: String)
    fun onFieldCleared(value: String)
    fun onFieldRemoved(value: String)
    fun onFieldSelected(value: String)
    fun onImageClick(value: String)
}
