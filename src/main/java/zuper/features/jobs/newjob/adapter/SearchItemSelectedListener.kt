/*
 * Handles a pick in the searchable dialog: the view model selects the parent job at that position,
 * the owner dropdown shows the item's title, and the dialog closes.
 */
package zuper.features.jobs.newjob.adapter

import android.widget.AutoCompleteTextView
import app.searchdialog.ItemSelectedListener
import app.searchdialog.SearchItem
import app.searchdialog.SearchableDialog

private class SearchItemSelectedListener(
    private val searchableDialog: SearchableDialog,
    private val fragment: NewJobFragment
) : ItemSelectedListener {
    override fun onItemSelected(position: Int, searchListItem: SearchItem) {
        fragment.viewModel.selectParentJob(position)
        val view: AutoCompleteTextView = fragment.binding.ownerDropdown
        // Passing false skips autocomplete filtering, so no suggestion list pops up.
        view.setText(
            searchListItem.title,
            false
        )
        fragment.binding.ownerDropdown.clearFocus()
        searchableDialog.dismiss()
    }
}
