/*
 * Shows an estimate's notes in a list and offers a button that opens a new-note dialog.
 * onViewCreated must fetch the activity-scoped view model before anything else, then it builds the
 * list, wires the clicks and observes two LiveData streams. The first stream fills the adapter and
 * shows or hides the button. The second reports on saving a note with a progress dialog and
 * snackbars. onClicked asks the view model to load the notes again.
 */
package zuper.features.estimate.estimatedetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.snackbar.Snackbar
import zuper.features.estimate.R
import zuper.features.estimate.binding.FragmentEstimateNotesBinding
import zuper.features.estimate_invoice_common.notes.LineItemAdapter
import zuper.features.estimate_invoice_common.notes.NoteDialogFragment
import zuper.libraries.core.R as CoreR
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2

/**
 * Estimates Note UI
 */
class EstimateNotesFragment : BaseFragment2(R.layout.fragment_estimate_notes) {

    /**
     * Must be assigned before onViewCreated runs, because the view model lookup reads it and an
     * unset lateinit throws.
     */
    lateinit var appViewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onViewCreated, so onClicked before then would throw.
     */
    private lateinit var viewModel: EstimateDetailViewModel
    private val binding by viewBinding(FragmentEstimateNotesBinding::bind)
    private val adapter = LineItemAdapter()
    /**
     * Lazy, so requireActivity is called only on the first use, and the same dialog is reused for
     * every save.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(requireActivity()).apply {
            setTitleRes(R.string.loading_dialog_title)
            setContentRes(R.string.loading_dialog_message)
            setIndeterminate(true, 0)
        }.build()
    }

    override val screenName: String = "ESTIMATE_NOTES"
    override fun isTrackingEnabled(): Boolean = false

    override fun onClicked() {
        super.onClicked()
        // The reloaded notes arrive through the getItems observer.
        viewModel.loadNotes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every fragment of that activity using this factory gets the
        // same view model and its note state.
        viewModel = ViewModelProvider(requireActivity(), appViewModelFactory)[EstimateDetailViewModel::class.java]
        setupList()
        setupListeners()
        observeViewModel()
    }

    private fun setupList() {
        binding.layoutState.imagePlaceholder.also { it.setImageDrawable(resources.getDrawable(R.drawable.ic_notes_placeholder)) }
        binding.layoutState.textPlaceholder.also { it.text = getString(R.string.notes_empty_placeholder) }
        adapter.setLoadMoreEnabled(false)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@EstimateNotesFragment.adapter
        }
    }

    private fun setupListeners() {
        binding.layoutState.actionPrimary.setOnClickListener(clickListener)
        binding.layoutState.actionSecondary.setOnClickListener(clickListener)
        binding.fabNewNote.setOnClickListener {
            // When fragmentManager is null the click does nothing and no event is logged.
            fragmentManager?.let {
                analyticsService.logEvent("quote_new_note")
                NoteDialogFragment().show(it, "NEW_NOTE_FRAGMENT")
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getItems().observe(viewLifecycleOwner, { result ->
            binding.setResult(result)
            // The button is hidden while loading or on either error, and shown for success and
            // every other status.
            if (result.status == Status2.LOADING || result.status == Status2.ERROR || result.status == Status2.OFFLINE_ERROR)
                binding.fabNewNote.visibility = View.GONE
            else binding.fabNewNote.visibility = View.VISIBLE
            if (result.status == Status2.SUCCESS) {
                if (result.data.isNullOrEmpty().not()) {
                    // Reset before adding, so a repeated success replaces the list instead of
                    // appending to it.
                    if (adapter.isEmpty().not()) adapter.reset()
                    adapter.addItems(result.data, true)
                } else binding.setResult(Resource.empty(null))
            }
        })

        viewModel.getNoteState().observe(viewLifecycleOwner, { result ->
            when (result.status) {
                Status2.LOADING -> loadingDialog.show()
                Status2.SUCCESS -> {
                    loadingDialog.dismiss()
                    showSnackBar(R.string.note_added, StatusType.DEFAULT, Snackbar.LENGTH_SHORT)
                }
                Status2.ERROR -> {
                    loadingDialog.dismiss()
                    showSnackBar(R.string.error_message, StatusType.ERROR, Snackbar.LENGTH_LONG)
                }
                Status2.OFFLINE_ERROR -> {
                    loadingDialog.dismiss()
                    showSnackBar(R.string.offline_error, StatusType.ERROR, Snackbar.LENGTH_LONG)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Shows a snackbar on the root view, anchored above the new note button.
     * Error snackbars get the error colours.
     */
    private fun showSnackBar(messageRes: Int, type: StatusType, length: Int) {
        val root = binding.root
        val message = root.resources.getString(messageRes)
        val snack = Snackbar.make(root, message, length)
        if (type == StatusType.ERROR) {
            snack.setBackgroundTint(root.resources.getColor(CoreR.color.snackbar_error_background))
            snack.setTextColor(root.resources.getColor(CoreR.color.snackbar_error_text))
        }
        (snack.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView)?.maxLines = 5
        // Anchoring places the snackbar above the new note button so it does not cover it.
        snack.anchorView = binding.fabNewNote
        snack.show()
    }

}
