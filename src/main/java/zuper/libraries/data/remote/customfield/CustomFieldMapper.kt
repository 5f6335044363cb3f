/*
 * Converts custom field data to and from CustomFieldRequest by copying properties one at a time.
 * CustomFieldRequest.id and isAttachment are never copied in either direction.
 */
package zuper.libraries.data.remote.customfield

import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.customfield.FormField

fun CustomFieldRequest.toCustomFieldEntity(): FieldOption {
    val customFieldEntity = FieldOption()

    customFieldEntity.label = label
    customFieldEntity.value = value
    customFieldEntity.hideToFe = hideToFe
    customFieldEntity.type = type
    customFieldEntity.refUid = refUid
    customFieldEntity.moduleName = moduleName
    customFieldEntity.groupUid = groupUid
    customFieldEntity.groupName = groupName

    return customFieldEntity
}

/**
 * Maps name to label, displayLabel to value, isHidden to hideToFe, helpText to refUid and
 * lookupModule to moduleName; a null group leaves groupUid and groupName null.
 */
fun FormField.toCustomFieldRequest(): CustomFieldRequest {
    return CustomFieldRequest().apply {
        label = name
        value = displayLabel
        hideToFe = isHidden
        // The labeled receiver is needed because a bare type inside apply would resolve to the
        // request's own property.
        type = this@toCustomFieldRequest.type
        refUid = helpText
        moduleName = lookupModule
        groupUid = this@toCustomFieldRequest.group?.groupUid
        groupName = this@toCustomFieldRequest.group?.groupName
    }
}

/**
 * Mirrors toCustomFieldEntity, so going from FieldOption to request and back keeps all eight
 * copied fields.
 */
fun FieldOption.toCustomFieldRequest(): CustomFieldRequest {
    return CustomFieldRequest().apply {
        label = this@toCustomFieldRequest.label
        value = this@toCustomFieldRequest.value
        hideToFe = this@toCustomFieldRequest.hideToFe
        type = this@toCustomFieldRequest.type
        refUid = this@toCustomFieldRequest.refUid
        moduleName = this@toCustomFieldRequest.moduleName
        groupUid = this@toCustomFieldRequest.groupUid
        groupName = this@toCustomFieldRequest.groupName
    }
}
