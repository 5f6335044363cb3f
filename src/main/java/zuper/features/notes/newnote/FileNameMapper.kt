/*
 * Maps a path to its last segment, for example "a/b/photo.jpg" to "photo.jpg".
 */
package zuper.features.notes.newnote

import java.io.File

private object FileNameMapper : (String) -> CharSequence {
    override fun invoke(path: String): CharSequence {
        return File(path).name
    }
}
