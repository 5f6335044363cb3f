package zuper.features.jobs.newjob.adapter

import android.widget.AutoCompleteTextView
import app.searchdialog.b
import app.searchdialog.f_2
import app.searchdialog.g_2

private class SearchItemSelectedListener(
    private val searchableDialog: g_2,
    private val fragment: NewJobFragment
) : b {
    override fun a(position: Int, searchListItem: f_2) {
        // The view model gets the position before the field's text changes.
        fragment.viewModel.onSearchItemSelected(position)
        val view: AutoCompleteTextView = fragment.binding.searchAutoCompleteView
        // Passing false skips autocomplete filtering, so setting the text does not reopen
        // suggestions.
        view.setText(
            searchListItem.b(),
            false
        )
        fragment.binding.searchAutoCompleteView.clearFocus()
        searchableDialog.a()
    }
}
