/*
 * Reports indexes of the first and last visible items.
 */
package co.miririo.view.chatview.listener

interface ItemPositionProvider {
    val firstVisibleItem: Int
    val lastVisibleItem: Int
}
