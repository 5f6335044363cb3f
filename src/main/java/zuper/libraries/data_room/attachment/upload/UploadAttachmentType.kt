/*
 * Purposes of an upload, persisted as their type strings, so changing a string changes how
 * existing rows read back.
 */
package zuper.libraries.data_room.attachment.upload

enum class UploadAttachmentType(val type: String) {
    JobNote("JOB_NOTE"),
    CustomerNote("CUSTOMER_NOTE"),
    CustomerSignature("CUSTOMER_SIGNATURE"),
    UserEnrollment("USER_ENROLLMENT"),
    Others("OTHERS")
}
