/*
 * Shows a preview of the shifts built from a shift request and hands the edited list back for
 * generation. The activity-scoped GenerateShiftViewModel drives it. Each generateShiftRequest
 * rebuilds the adapter as "Shift Name" and "Team" rows, then one ShiftItem per model from
 * buildShiftItems, then a "Remarks" row. shiftItems mirrors the ShiftItem rows, so the row at
 * adapter position p matches shiftItems[p - 2]. Edits arrive through shiftSelection and deletions
 * through a confirm dialog, and both change the adapter and shiftItems together to keep that
 * offset. Tapping the empty label sends shiftItems to generateShifts, or shows a snackbar when the
 * list is empty.
 */
package zuper.features.timesheet.newshift

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import zuper.features.timesheet.R
import zuper.features.timesheet.binding.ShiftPreviewBinding
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.KeyValueItem
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.setYearMonthDayFrom
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.core.R as CoreR

/**
 * This fragment shows the preview for the shift
 * and generates the shifts when the user taps
 * the generate view.
 */
class ShiftPreviewFragment : BaseFragment2(R.layout.fragment_shift_preview), View.OnClickListener,
    ShiftActionListener {

    companion object {
        /**
         * Takes no arguments; the fragment reads its shift data from the view model rather than
         * from fragment arguments.
         */
        fun newInstance(): ShiftPreviewFragment {
            return ShiftPreviewFragment()
        }
    }

    /**
     * Filled by injection and needed before viewModel is first read, which first happens in
     * observeViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dataRepository: ConfigManager

    @Inject
    lateinit var dataSource: AppPreferences

    private val adapter = GroupAdapter<GroupieViewHolder>()

    private val binding by viewBinding(ShiftPreviewBinding::bind)

    /**
     * Holds the shift models in adapter order without the two leading header rows; this is the
     * list generateShifts receives.
     */
    private val shiftItems = mutableListOf<ShiftItemModel>()

    /**
     * Holds the last request given to populateShift and stays null until the first one is
     * observed, so onClick does nothing before that.
     */
    private var selectedShift: GenerateShiftViewModel.GenerateShiftRequest? = null

    /**
     * Uses the activity as the owner, so other fragments of the same activity that ask for
     * GenerateShiftViewModel through that activity get this same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(GenerateShiftViewModel::class.java)
    }

    private val isoFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * Clears and rebuilds everything, so edits and deletions made to an earlier preview are
     * dropped when a new request arrives.
     */
    private fun populateShift(shift: GenerateShiftViewModel.GenerateShiftRequest) {
        selectedShift = shift
        adapter.clear()
        shiftItems.clear()
        // These two rows take adapter positions 0 and 1, and the minus-two offsets in the observer
        // and in onDeleteShift rely on exactly two rows coming first.
        adapter.add(
            KeyValueItem(
                "Shift Name",
                shift.shiftName
            )
        )
        adapter.add(
            KeyValueItem(
                "Team",
                shift.teamName
            )
        )

        // Build the calendars from the shift's epoch timestamps.
        val startDateCal = Calendar.getInstance().apply { timeInMillis = shift.startDateMs }
        val endDateCal = Calendar.getInstance().apply { timeInMillis = shift.endDateMs }

        // Takes the time of day from startTimeMs and then applies setYearMonthDayFrom with the
        // start date calendar; the end calendar is built the same way from the end values.
        val startTimeCal = Calendar.getInstance().apply {
            timeInMillis = shift.startTimeMs
            this.setYearMonthDayFrom(startDateCal)
        }
        val endTimeCal = Calendar.getInstance().apply {
            timeInMillis = shift.endTimeMs
            this.setYearMonthDayFrom(endDateCal)
        }

        Timber.d(endTimeCal.timeInMillis.toString())

        // Fills shiftItems before the rows are added, so entry i here ends up at adapter position
        // i + 2.
        shiftItems.addAll(viewModel.buildShiftItems(startTimeCal, endTimeCal))

        adapter.addAll(shiftItems.map { shiftItem ->
            ShiftItem(
                shiftItem, this
            )
        })

        // Goes after the shift rows, so it does not move their positions.
        adapter.add(
            KeyValueItem(
                "Remarks",
                shift.shiftRemarks
            )
        )
    }

    /**
     * Sets the adapter to the recycler view
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = this@ShiftPreviewFragment.adapter
        }
    }

    /**
     * Setup listeners
     */
    private fun setupListeners() {
        // Treats the empty label as the generate control; the tap is handled in onClick.
        binding.emptyLabel.setOnClickListener(this)
    }

    private fun observeViewModel() {

        // Rebuild the preview whenever the shift request changes
        viewModel.generateShiftRequest.observe(
            this,
            Observer<GenerateShiftViewModel.GenerateShiftRequest> { populateShift(it) })

        // The first two adapter rows are the "Shift Name" and "Team" headers
        viewModel.shiftSelection.observe(this,
            Observer<Pair<Int, ShiftItemModel>> { schedulePair ->
                val item = adapter.getItem(schedulePair.first)
                (item as? ShiftItem)?.apply {
                    // Maps the adapter position to the list index. For example, pair.first = 4
                    // updates shiftItems[2]. Replacing both the list entry and item.shift keeps
                    // the generated list and the visible row in step, notifyChanged rebinds the
                    // row, and a non-ShiftItem at that position is ignored by the safe cast.
                    shiftItems[schedulePair.first - 2] = schedulePair.second
                    this.shift = schedulePair.second
                    notifyChanged()
                }
            }
        )

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.empty_label -> {
                // Does nothing until a request has been populated.
                selectedShift?.let { shift ->
                    if (shiftItems.size > 0) {
                        // Sends the current list, including any edits and deletions made in the
                        // preview.
                        viewModel.generateShifts(shift.teamUid, shift.shiftName, shift.shiftRemarks, shiftItems)
                    } else {
                        val root = binding.root
                        val message = root.resources.getString(R.string.no_shifts_to_generate)
                        val type = StatusType.DEFAULT
                        val snack = Snackbar.make(root, message, Snackbar.LENGTH_SHORT)
                        if (type == StatusType.ERROR) {
                            snack.setBackgroundTint(root.resources.getColor(CoreR.color.snackbar_error_background))
                            snack.setTextColor(root.resources.getColor(CoreR.color.snackbar_error_text))
                        }
                        val textView = snack.view.findViewById<View>(
                            com.google.android.material.R.id.snackbar_text
                        ) as? TextView
                        // Lets a long message wrap to up to five lines instead of being cut short.
                        textView?.maxLines = 5
                        snack.show()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets up the list, the click listener and the observers once the view exists, since
        // binding is only usable from here on.
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
        observeViewModel()
    }

    override fun onEditShift(item: ShiftItem) {
        fragmentManager?.let { manager ->
            val index = adapter.getAdapterPosition(item)
            // getAdapterPosition gives -1 when the item is no longer in the adapter. The dialog
            // receives the adapter position, which is the same kind of index the shiftSelection
            // observer expects in pair.first.
            if (index > -1) {
                val dialog = ShiftTimeDialogFragment.newInstance(index, item.shift)
                dialog.show(manager, "EDIT_SHIFT")
            }
        }
    }

    override fun onDeleteShift(item: ShiftItem) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_shift_title)
            .setMessage(R.string.delete_shift_message)
            .setPositiveButton(R.string.delete) { _, _ ->
                val index = adapter.getAdapterPosition(item)
                if (index > -1) {
                    adapter.remove(item)
                    // Removing from both keeps the offset. For example, deleting the row at
                    // adapter position 3 removes shiftItems[1].
                    shiftItems.removeAt(index - 2)
                }
            }
            .setNegativeButton(R.string.cancel, DismissListener)
            .show()

    }

    /**
     * [DialogInterface.OnClickListener] that dismisses the current
     * dialog.
     */
    private object DismissListener: DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
            // Safe-calls dismiss, so a null dialog interface leaves nothing to dismiss.
            di?.dismiss()
        }
    }

}
