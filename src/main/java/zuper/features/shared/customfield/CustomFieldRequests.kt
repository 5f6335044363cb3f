/*
 * Connects form field definitions to the multipage form adapter in both directions. buildFormItem
 * fills a form item from a field definition, and the two request builders walk the adapter's
 * visible items back into request objects. Each visible item is paired with the field whose id
 * equals its item id. Date, time and date-time answers are parsed with the item's display pattern
 * and rewritten in DateUtils' formats before sending. Items with no matching field are dropped, so
 * the field list passed in must be the one the form was built from.
 */
package zuper.features.shared.customfield

import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.DateItem
import com.miririo.util.multipageformadapter.item.DateTimeItem
import com.miririo.util.multipageformadapter.item.FormItem
import com.miririo.util.multipageformadapter.item.TimeItem
import zuper.features.shared.formitem.ReferenceFormItem
import zuper.libraries.data.activity.CustomField
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.remote.assignment.ChecklistItem
import zuper.libraries.data.remote.customfield.CustomFieldRequest
import zuper.libraries.data_room.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

fun FormItem<*>.buildFormItem(
    customField: FormField,
    placeholder: String,
) {
    setItemId(customField.id)
    setQuestion(customField.name)
    setDescription(customField.description ?: "")
    setHint(placeholder)
    setRequired(customField.isRequired)
    // Ungrouped fields all land in one shared section titled Other Details, with id Default and
    // index 0.
    setTitle(customField.group?.groupName ?: "Other Details")
    setId(customField.group?.groupUid ?: "Default")
    setIndex(customField.group?.orderNo ?: 0)
}

fun FormAdapter.getCheckListRequests(
    customFields: List<CustomField>,
): List<ChecklistItem> =
    visibleItems.mapNotNull {
        // If ids repeat, the first matching field wins; an item with no match produces no entry.
        val field = customFields.firstOrNull { f -> f.id == it.itemId } ?: return@mapNotNull null
        when (it) {
            is DateItem -> {
                var value = it.answer
                if (!value.isNullOrBlank()) {
                    // Parsing uses the item's own pattern in the device locale. If the answer does
                    // not fit that pattern, the exception is swallowed and the raw answer is sent
                    // unchanged.
                    try {
                        value = DateUtils.formatIsoDate(
                            SimpleDateFormat(it.getDateFormat(), Locale.getDefault()).parse(value)
                        )
                    } catch (e: Exception) {
                    }
                }
                // The type is set to DATE from the item's class, not taken from the matched
                // field's type.
                return@mapNotNull ChecklistItem(it.question, value).also { c ->
                    c.type = "DATE"
                }
            }

            is TimeItem -> {
                var value = it.answer
                if (!value.isNullOrBlank()) {
                    try {
                        value = DateUtils.formatTime24(
                            SimpleDateFormat(it.getTimeFormat(), Locale.getDefault()).parse(value).time
                        )
                    } catch (e: Exception) {
                    }
                }
                return@mapNotNull ChecklistItem(it.question, value).also { c ->
                    c.type = "TIME"
                }
            }

            is DateTimeItem -> {
                var value = it.answer
                if (!value.isNullOrBlank()) {
                    try {
                        value = DateUtils
                            .serverDateTimeFormat
                            .format(
                                SimpleDateFormat(it.getDateTimeFormat(), Locale.getDefault())
                                    .parse(value)
                                    .time
                            )
                    } catch (e: Exception) {

                    }
                }
                return@mapNotNull ChecklistItem(it.question, value).also { c ->
                    c.type = "DATETIME"
                }
            }

            else -> {
                // All other items keep their answer as typed and take their type from the matched
                // field.
                return@mapNotNull ChecklistItem(it.question, it.answer).also { c ->
                    c.type = field.type
                }
            }
        }
    }

fun FormAdapter.getCustomFieldRequests(
    customFields: List<FormField>,
): List<CustomFieldRequest> = visibleItems.mapNotNull {
    val field = customFields.firstOrNull { f -> f.id == it.itemId } ?: return@mapNotNull null
    when (it) {
        is ReferenceFormItem -> return@mapNotNull it.toCustomFieldRequest(field)
        is DateItem -> {
            var v = it.answer
            if (!v.isNullOrBlank()) {
                try {
                    v = DateUtils.formatIsoDate(
                        SimpleDateFormat(it.getDateFormat(), Locale.getDefault()).parse(v)
                    )
                } catch (e: Exception) {

                }
            }
            // toCustomFieldRequest first sets value to the raw answer, so it is overwritten here
            // with the converted one; a blank answer stays as it was.
            return@mapNotNull it.toCustomFieldRequest(field)
                .also { f ->
                    f.value = v
                }
        }

        is TimeItem -> {
            var v = it.answer
            if (!v.isNullOrBlank()) {
                try {
                    v = DateUtils.formatTime24(
                        SimpleDateFormat(it.getTimeFormat(), Locale.getDefault()).parse(v).time
                    )
                } catch (e: Exception) {
                }
            }
            return@mapNotNull it.toCustomFieldRequest(field)
                .also { f ->
                    f.value = v
                }
        }

        is DateTimeItem -> {
            var v = it.answer
            if (!v.isNullOrBlank()) {
                try {
                    v = DateUtils
                        .serverDateTimeFormat
                        .format(
                            SimpleDateFormat(it.getDateTimeFormat(), Locale.getDefault())
                                .parse(v)
                                .time
                        )
                } catch (e: Exception) {

                }
            }
            return@mapNotNull it.toCustomFieldRequest(field)
                .also { f ->
                    f.value = v
                }
        }

        else -> {
            return@mapNotNull it.toCustomFieldRequest(field)
        }
    }
}

fun FormItem<*>.toCustomFieldRequest(customField: FormField) = CustomFieldRequest().apply {
    label = question
    value = answer
    hideToFe = customField.isHidden
    type = customField.type
    // This is null for any item that is not a ReferenceFormItem.
    refUid = (this@toCustomFieldRequest as? ReferenceFormItem)?.reference
    moduleName = customField.lookupModule
    groupUid = customField.group?.groupUid
    groupName = customField.group?.groupName
}
