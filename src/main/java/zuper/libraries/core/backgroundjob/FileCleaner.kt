/*
 * Walks a directory tree depth-first and deletes each file last modified over 30 days ago, keeping
 * the directories; a plain-file receiver is left alone.
 */
package zuper.libraries.core.backgroundjob

import java.io.File
import java.util.Date

fun File.deleteFilesOlderThan30DaysRecursively() {
    if (this.isDirectory) {
        for (file in this.listFiles() ?: emptyArray()) {
            if (file.isDirectory) {
                file.deleteFilesOlderThan30DaysRecursively()
            } else if (Date().time - file.lastModified() > 30L * 24 * 60 * 60 * 1000) {
                file.delete()
            }
        }
    }
}
