/*
 * Read-only view over a Builder: each property reads straight through to the builder it was built
 * from. The Builder gathers the tag, the module, the file requests and optional texts, and build
 * assigns a priority from the storage counter when none was set, which needs an UploadQueue
 * instance.
 */
package zuper.libraries.uploadqueue

import zuper.libraries.data.config.ModuleName
import zuper.libraries.data_room.db.upload.ExtrasConverter

/**
 * The builder itself is held, so further addRequests calls on that builder after build still show
 * through requests.
 */
class UploadRequest private constructor(private val builder: Builder) {

    val extras: ExtrasConverter
        get() = builder.extras

    val message: String?
        get() = builder.message

    val requests: List<UploadFileRequest>
        get() = builder.requests

    val module
        get() = builder.module

    val subtitle: String?
        get() = builder.subtitle

    val title: String?
        get() = builder.title

    val priority: Int
        get() = builder.priority

    val tag
        get() = builder.tag

    class Builder(val tag: String, val module: ModuleName) {
        val requests = mutableListOf<UploadFileRequest>()
        var title: String? = null
            private set
        var subtitle: String? = null
            private set
        var message: String? = null
            private set
        /**
         * -1 means unset; build swaps it for a new id from the counter.
         */
        var priority: Int = -1
            private set
        var extras: ExtrasConverter = ExtrasConverter.EMPTY
            private set

        fun setExtras(extras: ExtrasConverter) = apply { this.extras = extras }

        fun addRequests(requests: List<UploadFileRequest>) = apply { this.requests.addAll(requests) }

        fun setTitle(title: String?) = apply { this.title = title }

        fun setPriority(priority: Int) = apply { this.priority = priority }

        fun setMessage(message: String) = apply { this.message = message }

        fun setSubtitle(message: String) = apply { this.subtitle = message }

        fun build(): UploadRequest {
            // Any explicit priority other than -1 is kept, e.g. a requestId reloaded from the
            // database.
            if (priority == -1)
                priority = UploadQueue.getInstanceOrThrow().storage.nextTaskId()

            return UploadRequest(this)
        }
    }
}
