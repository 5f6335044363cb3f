/*
 * A bottom sheet where the user picks a sort field and a sort direction for the invoice list from
 * two dropdowns. It shares InvoicesViewModel with the host activity and reads the current
 * sortFilter once the view is created. Picks are held in selectedSortBy and selectedSortType, and
 * only the save button writes them into the filter and reloads page 1. Each dropdown's display
 * labels and stored constants come from parallel string arrays matched by position.
 */
package zuper.features.invoice.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import zuper.features.invoice.R
import zuper.features.invoice.binding.SummaryBindingBase
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.data.remote.invoice.InvoiceSort
import zuper.libraries.navigation.Navigator

internal class InvoiceSortDialog : BaseBottomSheetDialog() {

  @Inject
  internal lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  internal lateinit var navigator: Navigator

  private lateinit var viewModel: InvoicesViewModel

  private lateinit var binding: SummaryBindingBase
  private var filter = InvoiceSort()
  private var sortByValues = mutableListOf<String>()
  private var sortTypeValues = mutableListOf<String>()
  private var selectedSortBy = ""
  private var selectedSortType = ""

  /**
   * Injection runs here so that viewModelFactory is set before onCreateView builds the view model.
   */
  override fun prepareDialog() {
    AndroidSupportInjection.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_sort, container, false)
    // Scoped to the activity, so the dialog works on the same view model instance as the invoice
    // list; the !! throws if the dialog is not attached to an activity.
    viewModel =
      ViewModelProvider(activity!!, viewModelFactory)[InvoicesViewModel::class.java]
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // filter refers to the view model's own InvoiceSort object, so the save handler changes it in
    // place.
    filter = viewModel.sortFilter
    setupSortOptions()
  }

  private fun applySortBy(position: Int, value: String) {
    selectedSortBy = sortByValues[position]
    binding.dropdown.setText(value, false)
  }

  private fun applySortType(position: Int, value: String) {
    selectedSortType = sortTypeValues[position]
    binding.currencyDropdown.setText(value, false)
  }

  private fun setupSortOptions() {
    // The label arrays and the constant arrays must have the same length and order, because
    // position i in a label array is mapped to entry i of its constant array; a shorter constant
    // array would throw on lookup.
    val sortByTypes = ArrayList(resources.getStringArray(R.array.invoice_sort_by_types).toList())
    val sortTypes = ArrayList(resources.getStringArray(R.array.invoice_sort_types).toList())
    sortByValues =
      ArrayList(resources.getStringArray(R.array.invoice_sort_by_constants).toList())
    sortTypeValues = ArrayList(
      resources.getStringArray(R.array.invoice_sort_type_constants).toList()
    )
    val sortByTypeAdapter =
      ArrayAdapter(requireContext(), R.layout.dropdown_menu_popup_item, sortByTypes)
    val sortTypeAdapter =
      ArrayAdapter(requireContext(), R.layout.dropdown_menu_popup_item, sortTypes)
    binding.dropdown.setAdapter(sortByTypeAdapter)
    binding.currencyDropdown.setAdapter(sortTypeAdapter)
    // indexOf gives -1 when the stored value is not among the constants, and the clamp then
    // selects the first option.
    val existingSortByPosition = sortByValues.indexOf(filter.sortBy).let { if (it < 0) 0 else it }
    val existingSortTypePosition = sortTypeValues.indexOf(filter.sortType).let { if (it < 0) 0 else it }
    // Applying the initial position also writes its constant into the pending selection, so an
    // unknown stored value becomes the first constant.
    applySortBy(existingSortByPosition, sortByTypes[existingSortByPosition])
    applySortType(existingSortTypePosition, sortTypes[existingSortTypePosition])
    binding.dropdown.setOnItemClickListener { _, _, position, _ ->
      applySortBy(position, sortByTypes[position])
    }
    binding.currencyDropdown.setOnItemClickListener { _, _, position, _ ->
      applySortType(position, sortTypes[position])
    }
    // Saving copies the pending picks into the filter and reloads from page 1 so the list restarts
    // in the new order; closing without saving leaves the filter as it was.
    binding.saveButton.setOnClickListener {
      filter.sortBy = selectedSortBy
      filter.sortType = selectedSortType
      viewModel.sortFilter = filter
      viewModel.loadInvoices(1)
      dismiss()
    }
  }
}
