/*
 * Bottom sheet that lets the user pick a sort field and direction for the estimate list and
 * applies them on save. It shares the activity-scoped EstimateViewModel, copies its current sort
 * into a local EstimateSort, and edits only that copy while the dropdowns change. Display arrays
 * and constant arrays are matched by index, so each pick stores the constant at the same position.
 * Saving writes the copy back to the view model and reloads from page 1.
 */
package zuper.features.estimate.estimates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import zuper.features.estimate.EstimateArrays
import zuper.features.estimate.EstimateLayouts
import zuper.features.estimate.binding.EstimateDropdownBinding
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.data.remote.estimate.EstimateSort
import zuper.libraries.navigation.Navigator

/**
 * Dialog for choosing the sort order of the estimate list
 */

class EstimateSortDialogFragment : BaseBottomSheetDialog() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var navigator: Navigator
    private lateinit var viewModel: EstimateViewModel
    private lateinit var binding: EstimateDropdownBinding
    private var sortParams: EstimateSort = EstimateSort()
    private var sortByTypes: MutableList<String> = mutableListOf()
    private var sortTypes: MutableList<String> = mutableListOf()

    /**
     * Injection is done in this hook; viewModelFactory must be set before onCreateView reads it.
     */
    override fun prepareDialog() {
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, EstimateLayouts.estimate_dropdown, container, false)
        // Scoping to the activity gives every requester in that activity the same
        // EstimateViewModel instance, so the saved sort is seen there.
        viewModel = ViewModelProvider(
                activity!!, viewModelFactory
        )[EstimateViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh copy keeps dropdown changes off the view model until Save is pressed; dismissing
        // without saving drops them.
        sortParams = EstimateSort().also {
            it.sortBy = viewModel.sortParams.sortBy
            it.sortType = viewModel.sortParams.sortType
        }
        setupSorting()
    }

    private fun setupSorting() {
        val sortByDisplayList: MutableList<String> = resources.getStringArray(EstimateArrays.estimate_sort_by_types)
                .toList().toMutableList()
        val sortTypeDisplayList: MutableList<String> = resources.getStringArray(EstimateArrays.estimate_sort_types)
                .toList().toMutableList()
        // The constants arrays must line up index by index with the display arrays, since a
        // position chosen in a display list is used to read the constant.
        sortByTypes = resources.getStringArray(EstimateArrays.estimate_sort_by_constants)
                .toList().toMutableList()
        sortTypes = resources.getStringArray(EstimateArrays.estimate_sort_type_constants).toList().toMutableList()

        val sortDropdownLayout = EstimateLayouts.dropdown_item
        val estimateSort = ArrayAdapter(requireContext(), sortDropdownLayout, sortByDisplayList)
        val unitAdapter = ArrayAdapter(requireContext(), sortDropdownLayout, sortTypeDisplayList)
        binding.typeDropdown.setAdapter(estimateSort)
        binding.unitDropdown.setAdapter(unitAdapter)

        // indexOfFirst gives -1 when the stored value is null or absent from the constants, and
        // the fallback below then picks entry 0; a stored sortBy missing from the array selects
        // the first option.
        val sortByPos = sortByTypes.indexOfFirst { it == sortParams.sortBy }
        val sortTypePos = sortTypes.indexOfFirst { it == sortParams.sortType }

        val defaultSelectedSortByPosition = if (sortByPos >= 0) sortByPos else 0
        val defaultSelectedSortTypePosition = if (sortTypePos >= 0) sortTypePos else 0

        applySortBy(
                defaultSelectedSortByPosition,
                sortByDisplayList[defaultSelectedSortByPosition]
        )

        applySortType(
                defaultSelectedSortTypePosition,
                sortTypeDisplayList[defaultSelectedSortTypePosition]
        )

        binding.typeDropdown.onItemClickListener = AdapterView.OnItemClickListener { _,
                                                                                    _,
                                                                                    pos,
                                                                                    _ ->
            applySortBy(pos, sortByDisplayList[pos])
        }

        binding.unitDropdown.onItemClickListener = AdapterView.OnItemClickListener { _,
                                                                                     _,
                                                                                     pos,
                                                                                     _ ->
            applySortType(pos, sortTypeDisplayList[pos])
        }

        // The view model's own EstimateSort is changed in place and assigned back, then page 1 is
        // requested so the list restarts under the new order.
        binding.saveButton.setOnClickListener {
            viewModel.sortParams = viewModel.sortParams.also {
                it.sortBy = sortParams.sortBy
                it.sortType = sortParams.sortType
            }

            viewModel.loadEstimates(1)
            dismiss()
        }
    }

    private fun applySortBy(pos: Int, value: String) {
        sortParams.sortBy = sortByTypes[pos]
        // Passing false stops the AutoCompleteTextView from filtering its dropdown by the text
        // just set.
        binding.typeDropdown.setText(value, false)
    }

    private fun applySortType(pos: Int, value: String) {
        sortParams.sortType = sortTypes[pos]
        binding.unitDropdown.setText(value, false)
    }
}
