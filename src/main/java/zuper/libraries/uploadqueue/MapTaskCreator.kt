/*
 * Maps a request tag to its Provider and asks it for a processor; an unknown tag yields null.
 */
package zuper.libraries.uploadqueue

import javax.inject.Provider

class MapTaskCreator(
    private val tasks: Map<String, Provider<UploadQueueProcessor>>
) : UploadQueueProcessorFactory {

    override fun createProcessor(tag: String): UploadQueueProcessor? {
        return tasks[tag]?.get()
    }
}
