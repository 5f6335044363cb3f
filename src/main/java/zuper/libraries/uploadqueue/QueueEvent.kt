/*
 * Sealed set of upload queue events sent over the queue's broadcast channel.
 */
package zuper.libraries.uploadqueue

sealed class QueueEvent {
    class Removed(request: UploadRequest) : QueueEvent()
    class Retried(request: UploadRequest) : QueueEvent()
    class Enqueued(val request: UploadRequest) : QueueEvent()
}
