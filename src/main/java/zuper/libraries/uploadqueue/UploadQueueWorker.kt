/*
 * Uploads the files of one UploadRequest one at a time, records each file's and the request's
 * outcome in the Room database, then hands the collected results to UploadQueueProcessor.
 * executeAsync launches a coroutine in the worker's own scope. For each pending file it builds a
 * multipart body whose ProgressListener feeds a channelFlow, and the collector turns per-file
 * progress into an overall percentage for the foreground service notification. The loop and the
 * collector share uploadedBytes and totalBytes to work out that percentage. cancel() cancels the
 * scope, which the isActive checks turn into CANCELED records, and the status returned by
 * doWorkAsync picks the final request status and QueueEvent.
 */
package zuper.libraries.uploadqueue

import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import zuper.libraries.data.customfield.UploadProgress
import zuper.libraries.data.remote.auth.ProgressRequestBody
import zuper.libraries.data_room.db.AppDatabase
import zuper.libraries.data_room.db.fileupload.UploadStatus
import zuper.libraries.uploadqueue.UploadStatus as TaskStatus
import zuper.libraries.utils.FileUtils

class UploadQueueWorker(
        private val uploadRequest: UploadRequest,
        private val appDatabase: AppDatabase,
        private val taskExecutor: UploadQueueProcessor,
        private val api: UploadApi,
        private val eventEmitter: SendChannel<QueueEvent>
) {
    /**
     * Owned by this worker only; cancel() cancels it, and a launch on it after that starts already
     * cancelled, since the scope is never recreated.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Bytes of files finished during this run only; files skipped as already SUCCESS are not added
     * here.
     */
    private var uploadedBytes = 0L
    /**
     * Sum of the sizes of every file in the request, skipped ones included. File.length() gives 0
     * for a missing file, so an all-missing request reports 100 at once.
     */
    private var totalBytes = 0L

    fun cancel() {
        Timber.d("Requested to cancel work for ${uploadRequest.priority}")
        // Cancels every coroutine of the scope; the running loop sees this through isActive or as
        // a CancellationException from a suspended call.
        scope.coroutineContext.cancel()
    }

    /**
     * Starts at once and returns the Job. All outcomes are written to uploadRequestDao inside, not
     * returned.
     */
    suspend fun executeAsync() = scope.launch {
        try {
            Timber.d("Executing worker! Checking for files to upload: ${uploadRequest.priority}")
            // A missing request row makes the !! below throw, which the outer catch handles by
            // calling releaseTask.
            val uploadEntities = appDatabase.fileUploadDao.getByRequestId(uploadRequest.priority)
            val requestEntity = appDatabase.uploadRequestDao.getRequest(uploadRequest.priority)!!
            totalBytes = uploadRequest.requests.map { File(it.filePath).length() }.sum()
            val results = mutableListOf<UploadResult>()

            // Files go in list order and are matched to upload rows by filePath; a file with no
            // matching row is skipped without any record.
            for (requestFile in uploadRequest.requests) {
                // Cancellation is checked only between files; a file already uploading ends
                // through the CancellationException branch below instead.
                if (!isActive) {
                    Timber.d("Uploading cancelled!! - ${uploadRequest.priority}")
                    appDatabase.uploadRequestDao.update(requestEntity.copy(status = UploadStatus.CANCELED))
                    UploadQueueForegroundService.getInstance()?.showProgressNotification()
                    return@launch
                }

                uploadEntities.find { it.filePath == requestFile.filePath }?.let { uploadEntity ->
                    if (uploadEntity.status != UploadStatus.SUCCESS &&
                            uploadEntity.status != UploadStatus.RUNNING) {
                        Timber.d("Uploading attachment:${uploadRequest.priority}:${requestFile.fileName}")
                        try {
                            // ProgressListener offers partial progress into this producer scope
                            // while api.upload runs, and the final send carries response.data so
                            // the collector can tell the upload finished.
                            val emitter = channelFlow {
                                val response = api.upload(
                                        createAttachmentPart(requestFile.filePath, this),
                                        createStringBody(requestFile.uploadAttachmentType.type)
                                )
                                send(UploadProgress(100.0, response.data))
                            }
                            val fileSize = File(requestFile.filePath).length()

                            withContext(Dispatchers.IO) {
                                emitter.buffer(100).collect {
                                    // progress is a Double, so the sum is computed in floating
                                    // point; e.g. 2 MB already uploaded, a 6 MB file at 50% and 8
                                    // MB in total gives (2 + 3) / 8 * 100 = 62.5, which rounds to
                                    // 63.
                                    val progress = if (totalBytes > 0) ((uploadedBytes + it.progress / 100 * fileSize) / totalBytes * 100).roundToInt() else 100
                                    Timber.d("Notifying progress: $progress")
                                    UploadQueueForegroundService.getInstance()?.updateProgress(uploadRequest.subtitle, progress, uploadRequest.priority)

                                    // Only an emission with an attachment counts as completion: it
                                    // adds the file's bytes, records the result and passes the
                                    // SUCCESS row with the remote url to deleteUpload.
                                    it.attachment?.let { attachment ->
                                        uploadedBytes += fileSize

                                        Timber.d("Remote URL: ${attachment.path}")
                                        results += UploadResult(attachment.path, attachment.size, requestFile)
                                        appDatabase.fileUploadDao.deleteUpload(uploadEntity.copy(
                                                url = attachment.path,
                                                status = UploadStatus.SUCCESS
                                        ))

                                        // Runs only after the success is recorded, so a failed
                                        // upload never removes the local file.
                                        if (requestFile.deleteFileOnSuccess) {
                                            FileUtils.deleteZuperFile(requestFile.filePath)
                                        }
                                    }
                                }
                            }
                        } catch (e : Exception) {
                            // Any failure stops the remaining files; cancellation records CANCELED
                            // without releasing the task, while other errors record FAILED and
                            // call releaseTask.
                            Timber.e(e, "Handling in API Execution catch block")
                            UploadQueueForegroundService.getInstance()?.showProgressNotification()

                            if (e is CancellationException) {
                                appDatabase.fileUploadDao.deleteUpload(uploadEntity.copy(
                                        status = UploadStatus.CANCELED
                                ))
                                appDatabase.uploadRequestDao.update(requestEntity.copy(status = UploadStatus.CANCELED))
                            } else {
                                appDatabase.fileUploadDao.deleteUpload(uploadEntity.copy(
                                        status = UploadStatus.FAILED
                                ))
                                appDatabase.uploadRequestDao.update(requestEntity.copy(status = UploadStatus.FAILED))
                                releaseTask()
                            }
                            return@launch
                        }
                        Timber.d("Uploading completed:${uploadRequest.priority}:${requestFile.fileName}")
                    } else if (uploadEntity.status == UploadStatus.SUCCESS) {
                        // The size is the local file length in whole units of 1024 bytes, e.g.
                        // 5000 bytes gives 4; a file already deleted on success gives 0.
                        uploadEntity.url?.let {
                            results += UploadResult(
                                    it,
                                    File(uploadEntity.filePath).length().toInt().div(1024),
                                    requestFile
                            )
                        }
                    }
                }
            }

            Timber.d("Uploading successful: ${uploadRequest.priority}")
            // Checked again so a cancel that arrived during the last file is not followed by the
            // task step.
            if (!isActive) {
                UploadQueueForegroundService.getInstance()?.showProgressNotification()
                appDatabase.uploadRequestDao.update(requestEntity.copy(status = UploadStatus.CANCELED))
                return@launch
            }

            try {
                // Waits for the processor's Deferred. Its status decides the request row status
                // and the event; any other status leaves the row unchanged.
                val result = taskExecutor.doWorkAsync(uploadRequest, results).await()
                Timber.d("Task execution completed with status: $result")
                when (result) {
                    TaskStatus.SUCCESS -> {
                        appDatabase.uploadRequestDao.update(requestEntity.copy(status = UploadStatus.SUCCESS))
                        // send may suspend until the receiver takes the event; the check avoids
                        // sending into a closed channel.
                        if (!eventEmitter.isClosedForSend) {
                            eventEmitter.send(QueueEvent.Enqueued(uploadRequest))
                        }
                    }
                    TaskStatus.FAILED -> {
                        UploadQueueForegroundService.getInstance()?.showProgressNotification()
                        appDatabase.uploadRequestDao.update(requestEntity.copy(status = UploadStatus.FAILED))
                        if (!eventEmitter.isClosedForSend) {
                            eventEmitter.send(QueueEvent.Retried(uploadRequest))
                        }
                    }
                    TaskStatus.CANCELED -> {
                        UploadQueueForegroundService.getInstance()?.showProgressNotification()
                        appDatabase.uploadRequestDao.update(requestEntity.copy(status = UploadStatus.CANCELED))
                        if (!eventEmitter.isClosedForSend) {
                            eventEmitter.send(QueueEvent.Removed(uploadRequest))
                        }
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                // Failures of the task step never call releaseTask here, unlike upload failures.
                Timber.e(e, "Handling in Custom Task Execution catch block")
                UploadQueueForegroundService.getInstance()?.showProgressNotification()
                if (e is CancellationException) {
                    appDatabase.uploadRequestDao.update(requestEntity.copy(status = UploadStatus.CANCELED))
                } else {
                    appDatabase.uploadRequestDao.update(requestEntity.copy(status = UploadStatus.FAILED))
                }
            }
        } catch (t: Exception) {
            UploadQueueForegroundService.getInstance()?.showProgressNotification()
            Timber.e(t, "Handling in Worker Catch block")
            // Any unexpected error, such as the !! above, releases the task; cancellation only
            // refreshes the notification.
            if (t !is CancellationException) {
                releaseTask()
            }
        }
    }

    /**
     * Wraps the plain file body so that bytes written to the request are reported to the listener.
     */
    private fun createProgressBody(file: File, channel: ProducerScope<UploadProgress>) =
            ProgressRequestBody(
                    createFileBody(file),
                    ProgressListener(channel)
            )

    /**
     * Sends the file under the form field "attachment", using the file's own name.
     */
    private fun createAttachmentPart(path: String, channel: ProducerScope<UploadProgress>) =
            File(path).let { file ->
                MultipartBody.Part
                        .createFormData("attachment", file.name, createProgressBody(file, channel))
            }

    private fun createFileBody(file: File) =
            file.asRequestBody("multipart/form-data".toMediaType())

    private fun createStringBody(string: String) =
            string.toRequestBody("multipart/form-data".toMediaType())

    /**
     * Refreshes the notification, then tells the processor that this request failed.
     */
    private fun releaseTask() {
        UploadQueueForegroundService.getInstance()?.showProgressNotification()
        taskExecutor.onUploadFailed(uploadRequest)
    }

    // Emits progress only when it grew by more than 3 percent or the upload is complete
    private class ProgressListener(
            private val channel: ProducerScope<UploadProgress>
    ) : ProgressRequestBody.ProgressListener {

        private var lastProgress = 0.0

        override fun onProgress(bytes: Long, total: Long) {
            // For example, with total 1000, bytes 35 gives 3.5 and is emitted, then bytes 60 gives
            // 6.0, only 2.5 higher, and is dropped.
            val newProgress = (bytes * 1.0 / total * 100)
            if ((newProgress - lastProgress) > 3 || newProgress == 100.0) {
                lastProgress = newProgress
                // offer does not suspend, so onProgress does not wait on the flow's collector.
                channel.offer(UploadProgress(newProgress, bytes, null))
            }
        }
    }
}
