/*
 * Shows an invoice's notes in a vertical list and lets the user add a new one through a
 * NoteDialogFragment, with both driven by an InvoiceDetailViewModel shared at activity scope.
 * onViewCreated fetches the view model first, because the setup and observer methods after it all
 * read that field. The grouped items result sets the binding's resource state, the add button's
 * visibility and the adapter's rows. A saved note comes back through onNoteSaved into
 * viewModel.addNote, and that call's result shows or dismisses a loading dialog and then a
 * snackbar.
 */
package zuper.features.invoice.invoicedetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.snackbar.Snackbar
import zuper.features.estimate_invoice_common.notes.LineItemAdapter
import zuper.features.estimate_invoice_common.notes.NoteDialogFragment
import zuper.features.invoice.InvoiceLayouts
import zuper.features.invoice.InvoiceResourceIds
import zuper.features.invoice.InvoiceStrings
import zuper.features.invoice.binding.InvoiceActionsBindingBase
import zuper.libraries.core.ColorRes
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2.ERROR
import zuper.libraries.data.resource2.Status2.LOADING
import zuper.libraries.data.resource2.Status2.OFFLINE_ERROR
import zuper.libraries.data.resource2.Status2.SUCCESS

class InvoiceNotesFragment :
    BaseFragment2(InvoiceLayouts.fragmentInvoiceNotes),
    NoteDialogFragment.NoteListener {

    /**
     * Must be assigned before onViewCreated runs, or the view model lookup throws.
     */
    lateinit var appViewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: InvoiceDetailViewModel

    /**
     * Created once per fragment instance, so it can outlive a view and still hold rows from an
     * earlier result.
     */
    private val adapter = LineItemAdapter()

    /**
     * Lazy, so requireActivity is only called on first use, once the fragment is attached; the
     * same dialog is then shown and dismissed for every add.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(requireActivity())
            .setTitleRes(InvoiceStrings.loadingTitle)
            .setContentRes(InvoiceStrings.loadingMessage)
            .setIndeterminate(true, 0)
            .build()
    }

    private val binding by viewBinding(InvoiceActionsBindingBase::inflate)

    private fun setupRecyclerView() {
        binding.stateView.icon.setImageDrawable(
            resources.getDrawable(InvoiceResourceIds.invoiceItemLayoutId)
        )
        binding.stateView.titleText.text = getString(InvoiceStrings.noNotesPlaceholder)
        // Paging is switched off on the adapter.
        adapter.setLoadMoreEnabled(false)
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The qualifier is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@InvoiceNotesFragment.adapter
        }
    }

    private fun setupClickListeners() {
        binding.stateView.primaryButton.setOnClickListener(clickListener)
        binding.stateView.secondaryButton.setOnClickListener(clickListener)
        binding.fab.setOnClickListener {
            // When the fragment is not attached this is null and the tap does nothing.
            fragmentManager?.let {
                val newNoteFragment = NoteDialogFragment()
                newNoteFragment.show(it, "NEW_NOTE_FRAGMENT")
            }
        }
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // never writes to a stale binding.
        viewModel.groupedItemsResult.observe(viewLifecycleOwner, {
            binding.resource = it
            // The add button is hidden while loading or after a failure and shown for success and
            // any other status.
            if (it.status == LOADING || it.status == ERROR || it.status == OFFLINE_ERROR) {
                binding.fab.visibility = View.GONE
            } else {
                binding.fab.visibility = View.VISIBLE
            }
            if (it.status == SUCCESS) {
                val data = it.data
                if (!data.isNullOrEmpty()) {
                    // Clearing first makes each success replace the list: 3 notes followed by 4
                    // notes gives 4 rows, not 7.
                    if (!adapter.isEmpty()) {
                        adapter.reset()
                    }
                    adapter.addItems(data, true)
                } else {
                    // No notes: show the empty state
                    binding.resource = Resource.empty(null)
                }
            }
        })

        // LOADING shows the dialog; each outcome dismisses it before its snackbar, which is
        // anchored to the add button so it appears above it.
        viewModel.addNoteResult.observe(viewLifecycleOwner, {
            when (it.status) {
                LOADING -> loadingDialog.show()
                SUCCESS -> {
                    // The analytics event is logged only for a successful add.
                    analyticsService.logEvent("invoice_new_note")
                    loadingDialog.dismiss()
                    snack(InvoiceStrings.noteAddedMessage, Snackbar.LENGTH_SHORT, StatusType.DEFAULT).run {
                        anchorView = binding.fab
                        show()
                    }
                }
                OFFLINE_ERROR -> {
                    loadingDialog.dismiss()
                    snack(InvoiceStrings.offlineErrorMessage, Snackbar.LENGTH_LONG, StatusType.ERROR)
                        .run {
                            anchorView = binding.fab
                            show()
                        }
                }
                ERROR -> {
                    loadingDialog.dismiss()
                    snack(InvoiceStrings.addNoteErrorMessage, Snackbar.LENGTH_LONG, StatusType.ERROR)
                        .run {
                            anchorView = binding.fab
                            show()
                        }
                }
                else -> {}
            }
        })
    }

    /**
     * Returns the snackbar unshown so callers can set the anchor before calling show; only the
     * ERROR type recolours the background and action text.
     */
    private fun snack(messageRes: Int, length: Int, type: StatusType): Snackbar {
        val root = binding.root
        val message = root.resources.getString(messageRes)
        val snack = Snackbar.make(root, message, length)
        if (type == StatusType.ERROR) {
            snack.setBackgroundTint(root.resources.getColor(ColorRes.errorBackground))
            snack.setActionTextColor(root.resources.getColor(ColorRes.errorForeground))
        }
        // Allow up to five lines of message text
        val textView =
            snack.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
        // If the text view is not found, the safe cast gives null and the line limit is left as it
        // is.
        textView?.maxLines = 5
        return snack
    }

    override fun onNoteSaved(note: String) {
        viewModel.addNote(note)
    }

    /**
     * Runs the base handling, then reloads the whole invoice detail, not just the notes.
     */
    override fun onClicked() {
        super.onClicked()
        viewModel.loadInvoiceDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so other fragments there asking for the same class get this
        // instance and see the same results.
        viewModel =
            ViewModelProvider(activity!!, appViewModelFactory).get(
                InvoiceDetailViewModel::class.java
            )
        setupRecyclerView()
        setupClickListeners()
        observeViewModel()
    }

    /**
     * Fixed screen name, while isTrackingEnabled returns false.
     */
    override val screenName: String
        get() = "INVOICE_NOTES"
    override fun isTrackingEnabled(): Boolean = false
}
