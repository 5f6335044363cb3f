/*
 * Decides which form fields belong to a category and which field options show under a field's
 * group, and joins two nullable strings with nulls treated as empty.
 */
package zuper.features.shared.customfield

import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.customfield.FormField

object CustomFieldMatcher {

    /**
     * True unless the mapper has a category whose uid differs; a field with no group or no
     * category matches every category.
     */
    fun matchesCategory(customFieldMapper: FormField, categoryUid: String): Boolean {
        return !(customFieldMapper.group?.category != null
                && customFieldMapper.group?.category?.categoryUid != categoryUid)
    }

    // Ungrouped fields match mappers without a group; grouped fields match by group uid.
    fun isVisibleFor(customField: FieldOption, customFieldMapper: FormField): Boolean {
        if (
            (customField.groupUid.isNullOrBlank()
                    && customFieldMapper.group == null)
        ) return true

        // An option with a blank group uid never matches a grouped mapper, and a null mapper group
        // never equals a non-blank uid.
        return !customField.groupUid.isNullOrBlank()
                && customFieldMapper.group?.groupUid == customField.groupUid
    }

    /**
     * Nulls count as empty, so ("a", null) gives "a" and (null, null) gives an empty string.
     */
    fun concatNullable(source: String?, delimiter: String?): String {
        return (source ?: "") + (delimiter ?: "")
    }
}
