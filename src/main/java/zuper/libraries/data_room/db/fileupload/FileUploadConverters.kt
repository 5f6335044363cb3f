/*
 * Maps the upload enums to stored columns: attachment and upload-attachment types as their type
 * strings, UploadStatus as fixed integers. @JvmStatic makes each method static so Room can call it
 * without an instance.
 */
package zuper.libraries.data_room.db.fileupload

import androidx.room.TypeConverter
import zuper.libraries.data_room.attachment.AttachmentType
import zuper.libraries.data_room.attachment.upload.UploadAttachmentType

object FileUploadConverters {
    @JvmStatic
    @TypeConverter
    fun attachmentTypeToString(attachmentType: AttachmentType): String = attachmentType.type

    /**
     * Throws NoSuchElementException when no AttachmentType has the stored string.
     */
    @JvmStatic
    @TypeConverter
    fun attachmentTypeFromString(type: String): AttachmentType = AttachmentType.values().first { it.type == type }

    @JvmStatic
    @TypeConverter
    fun uploadAttachmentTypeToString(uploadAttachmentType: UploadAttachmentType): String = uploadAttachmentType.type

    // Unknown values fall back to Others
    @JvmStatic
    @TypeConverter
    fun uploadAttachmentTypeFromString(type: String): UploadAttachmentType =
        UploadAttachmentType.values().find { it.type == type } ?: UploadAttachmentType.Others

    /**
     * The numbers are fixed here, not taken from enum order, so a stored 2 reads back as SUCCESS
     * even if constants are reordered; any other int throws.
     */
    @JvmStatic
    @TypeConverter
    fun uploadStatusFromInt(int: Int): UploadStatus =
        when (int) {
            0 -> UploadStatus.QUEUED
            1 -> UploadStatus.RUNNING
            2 -> UploadStatus.SUCCESS
            3 -> UploadStatus.CANCELED
            4 -> UploadStatus.FAILED
            else -> throw IllegalArgumentException(
                "Could not convert $int to UploadStatus"
            )
        }

    @JvmStatic
    @TypeConverter
    fun uploadStatusToInt(status: UploadStatus): Int = when (status) {
        UploadStatus.QUEUED -> 0
        UploadStatus.RUNNING -> 1
        UploadStatus.SUCCESS -> 2
        UploadStatus.CANCELED -> 3
        UploadStatus.FAILED -> 4
    }
}
