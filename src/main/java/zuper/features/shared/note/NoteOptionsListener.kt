/*
 * Callback that receives the job id, note id and chosen note action.
 */
package zuper.features.shared.note

interface NoteOptionsListener {
    fun onOptionSelected(job: String, noteUid: String, action: NoteAction)
}
