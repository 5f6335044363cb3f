/*
 * Callback invoked with no arguments when a view-more button is clicked.
 */
package zuper.features.shared.common

interface ViewMoreListener {
    fun onViewMore()
}
