/*
 * Media kinds, persisted as their type strings in attachment_type.
 */
package zuper.libraries.data_room.attachment

enum class AttachmentType(val type: String) {
    Text("TEXT"),
    Image("IMAGE"),
    Audio("AUDIO"),
    Video("VIDEO"),
    Document("DOCUMENT")
}
