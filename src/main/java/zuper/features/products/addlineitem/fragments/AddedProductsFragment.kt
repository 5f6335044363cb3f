/*
 * Shows the selected products in a bottom sheet, backed by the same AddLineItemViewModel instance
 * that AddLineItemFragment gets when both run in one activity. Row actions arrive through the
 * SelectedProductListener callbacks, which record the row in selectedPosition and then ask the
 * view model to change that product. The view model answers on a quantity-event channel. Its
 * collector in setupObservables then redraws one row, rebuilds the list or closes the sheet. Done
 * returns the list to the activity and finishes it, and clear all asks for confirmation first.
 */
package zuper.features.products.addlineitem.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.loadmore.LoadMoreAdapter
import app.loadmore.listener.OnItemClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zuper.features.products.LayoutIds
import zuper.features.products.ProductIds
import zuper.features.products.ProductsStyleIds
import zuper.features.products.StringIds
import zuper.features.products.addlineitem.AddLineItemViewModel
import zuper.features.products.addlineitem.adapter.SelectedProductAdapter
import zuper.features.products.addlineitem.adapter.SelectedProductListener
import zuper.features.products.binding.ListFooterBinding
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.product.SelectedProduct

class AddedProductsFragment : BaseBottomSheetDialog(), SelectedProductListener,
    View.OnClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferencesHelper: AppPreferences

    private lateinit var viewModel: AddLineItemViewModel

    private lateinit var viewBinding: ListFooterBinding
    private lateinit var addedProductsAdapter: SelectedProductAdapter

    private var currency: String? = null
    /**
     * -1 means no row has been acted on yet. The event collector redraws a single row only once a
     * callback has set a real position.
     */
    private var selectedPosition = -1

    override fun prepareDialog() {
        AndroidSupportInjection.inject(this)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(AddLineItemViewModel::class.java)
    }

    private fun setupClickListeners() {
        viewBinding.button.setOnClickListener(this)
        viewBinding.titleText.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        addedProductsAdapter.selectedProducts = viewModel.getSelectedProducts()
        // Paging is off and row taps go to a listener that does nothing, so changes come only
        // through the SelectedProductListener callbacks.
        addedProductsAdapter.setLoadMoreEnabled(false)
        addedProductsAdapter.setOnItemClickListener(EmptyItemListener())
        val layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // With no item animator, notifyItemChanged redraws a row in place without the default
        // change animation.
        viewBinding.recyclerView.itemAnimator = null
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = addedProductsAdapter
        addedProductsAdapter.addItems(viewModel.getSelectedProductList(), true)
    }

    private fun setupObservables() {
        // receiveAsFlow reads the view model's channel, so each event is taken once. launchIn ties
        // the collection to this fragment's lifecycleScope.
        viewModel.getQuantityEvents().receiveAsFlow()
            .onEach {
                addedProductsAdapter.selectedProducts = viewModel.getSelectedProducts()
                // After each event, an empty selection closes the sheet. A changed count, say 3
                // rows against 2 products after a removal, clears and re-adds all rows. An equal
                // count only redraws the row stored in selectedPosition.
                if (viewModel.getSelectedProducts().isNullOrEmpty()) {
                    dismiss()
                } else if (addedProductsAdapter.items.size != viewModel.getSelectedProducts().size) {
                    addedProductsAdapter.clearItems()
                    addedProductsAdapter.addItems(viewModel.getSelectedProductList(), true)
                } else if (selectedPosition != -1) {
                    addedProductsAdapter.notifyItemChanged(selectedPosition)
                }
            }.launchIn(lifecycleScope)

        // The count picks the plural form and also fills its format argument, so 1 and 3 products
        // give different subtitle forms, each showing its number.
        viewModel.getSelectedProductsLiveData().observe(this, Observer { selectedProducts ->
            viewBinding.subtitleText.text = resources.getQuantityString(
                ProductsStyleIds.productsStyle,
                selectedProducts.size,
                selectedProducts.size
            )
        })
    }

    /**
     * Confirming empties the selection and closes the sheet, while the negative button only lets
     * the dialog close.
     */
    private fun showDeleteConfirmation() {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(StringIds.deleteConfirmTitle)
            .setMessage(StringIds.deleteConfirmMessage)
            .setPositiveButton(StringIds.confirm) { _, _ ->
                viewModel.clearSelectedProducts()
                dismiss()
            }
            .setNegativeButton(StringIds.cancel, NoOpClickListener)
            .show()
    }

    /**
     * Each callback stores the position before calling the view model, because the quantity-event
     * collector reads it to pick the row to redraw.
     */
    override fun onSelect(product: SelectedProduct, position: Int) {
        selectedPosition = position
        viewModel.incrementProductQuantity(null, product.productUid, position)
    }

    // SelectedProductAdapter calls onIncrease from the row's minus control and onDecrease from its edit control.
    override fun onIncrease(product: SelectedProduct, position: Int) {
        selectedPosition = position;
        viewModel.decrementProductQuantity(product.productUid, position)
    }

    override fun onDecrease(product: SelectedProduct, position: Int) {
        selectedPosition = position;
        viewModel.editProduct(product.productUid, position)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ProductIds.doneButton -> {
                val result = Intent()
                // The whole selected list goes back under the SELECTED_PRODUCTS key with
                // RESULT_OK, and then the hosting activity finishes.
                result.putExtra("SELECTED_PRODUCTS", viewModel.getSelectedProductList())
                requireActivity().setResult(Activity.RESULT_OK, result)
                requireActivity().finish()
            }
            ProductIds.clearAllButton -> showDeleteConfirmation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, because the framework adds the returned root
        // itself.
        viewBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.addedProducts,
            null,
            false
        )
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter needs the currency, setupRecyclerView needs the view model
        // and adapter, and the collector starts only after the list is filled.
        currency = preferencesHelper.companyCurrency
        addedProductsAdapter = SelectedProductAdapter(currency, this)
        initViewModel()
        setupClickListeners()
        setupRecyclerView()
        setupObservables()
    }

    private class EmptyItemListener : OnItemClickListener {
        override fun onItemClick(adapter: LoadMoreAdapter<*>, position: Int) {
        }
    }

    companion object {
        val TAG = AddedProductsFragment::class.java.simpleName

        fun newInstance(): AddedProductsFragment {
            return AddedProductsFragment()
        }
    }

    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }


}
