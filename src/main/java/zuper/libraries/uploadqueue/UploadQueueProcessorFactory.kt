/*
 * Maps a processor tag to its UploadQueueProcessor, or null when none matches.
 */
package zuper.libraries.uploadqueue

interface UploadQueueProcessorFactory {

    fun createProcessor(tag: String): UploadQueueProcessor?
}
