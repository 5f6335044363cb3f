/*
 * File-event callbacks that take a path; each has an empty default body, so implementers override
 * only the ones they need.
 */
package zuper.libraries.core.ui.common

interface FileActionListener {
    fun onFileCaptured(filePath: String) {
    }

    fun onFileChosen(filePath: String) {
    }

    fun onFileRecorded(filePath: String) {
    }

    fun onFileDeleted(filePath: String) {
    }

    fun onFileShared(filePath: String) {
    }
}
