/*
 * Rebuilds an UploadRequest from a stored request row and its file rows, reversing the field
 * mapping that UploadQueueStorage.insertRequest writes.
 */
package zuper.libraries.uploadqueue

import zuper.libraries.data.config.ModuleName
import zuper.libraries.data_room.db.upload.UploadRequestWithAttachments

fun UploadRequestWithAttachments.toUploadRequest(): UploadRequest =
    UploadRequest.Builder(
        tag = this.requestEntity.tag,
        module = ModuleName.fromValue(this.requestEntity.module)
    )
        .apply {
            // Giving the stored requestId as priority stops build from drawing a new id from the
            // counter.
            setPriority(requestEntity.requestId)
            setTitle(requestEntity.refId)
            setExtras(requestEntity.extras)
            addRequests(files.map { it.toUploadFileRequest() })
            // Null titles are skipped because setSubtitle and setMessage take only non-null
            // strings, so the builder keeps its null default.
            requestEntity.progressNotificationTitle?.let { setSubtitle(it) }
            requestEntity.failureNotificationTitle?.let { setMessage(it) }
        }.build()
