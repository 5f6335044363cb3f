package zuper.libraries.uploadqueue

import m.a.a

class MapTaskCreator(
    private val tasks: Map<String, a<UploadQueueProcessor>>
) : UploadQueueProcessorFactory {

    /**
     * Returns null for an unregistered tag; otherwise calls get() on every lookup.
     */
    override fun createProcessor(tag: String): UploadQueueProcessor? {
        return tasks[tag]?.get()
    }
}
