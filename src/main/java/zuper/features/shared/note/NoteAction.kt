/*
 * Actions that can be applied to a note: visibility changes or deletion.
 */
package zuper.features.shared.note

enum class NoteAction {
    MAKE_PRIVATE,
    MAKE_PUBLIC,
    DELETE
}
