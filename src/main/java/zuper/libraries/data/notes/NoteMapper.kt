package zuper.libraries.data.notes

import java.io.File
import zuper.libraries.data.companyprefs.User
import zuper.libraries.data_room.db.upload.UploadRequestWithAttachments
import zuper.libraries.data_room.util.AppDateTimeUtils

/**
 * Builds a Note for a queued upload: noteUid is empty and attachment is null.
 */
fun UploadRequestWithAttachments.toNote(createdBy: User): Note {
	// Size in KB: a 2048-byte file gives 2.0. File.length returns 0 for a missing file.
	val attachments = files.map {
		NoteAttachment(
			it.filePath,
			it.fileName,
			it.attachmentType.type,
			File(it.filePath).length().toFloat() / 1024
		)
	}

	// Missing extras fall back to empty text and the TEXT type.
	val content = requestEntity.extras.getString("NOTE_CONTENT") ?: ""
	val noteType = requestEntity.extras.getString("NOTE_TYPE") ?: "TEXT"
	val isPrivate = requestEntity.extras.getBoolean("IS_PRIVATE", false)
	val createdAt = AppDateTimeUtils.formatUtcDateTime(requestEntity.createdAt)
	val uploadRequestId = requestEntity.requestId
	val uploadStatus = requestEntity.status

	return Note(
		"",
		null,
		attachments,
		content,
		noteType,
		createdBy,
		createdAt,
		isPrivate,
		uploadRequestId,
		uploadStatus
	)
}
