/*
 * Lets the user browse product categories, pick products and return the chosen line items to the
 * calling screen. onCreate builds the view model, seeds it with any products passed in the intent,
 * wires the toolbar and clicks, subscribes to the view model's LiveData and event channels, then
 * requests page 1 of categories. A successful category load either shows the category picker or
 * selects the only category at once, and a selected category swaps in the product list. View-model
 * channel events open the add, max-quantity and edit dialogs and the scanner, and a scanned code
 * becomes a product-detail lookup. Confirming "done" returns the selected list as RESULT_OK under
 * "SELECTED_PRODUCTS".
 */
package zuper.features.products.addlineitem

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.miririo.android.view.DefaultStatesView
import co.miririo.dialogs.LoadingDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zuper.features.products.LayoutIds
import zuper.features.products.ProductIds
import zuper.features.products.ProductsStyleIds
import zuper.features.products.StringIds
import zuper.features.products.addlineitem.fragments.AddedProductsFragment
import zuper.features.products.addlineitem.fragments.CategorySelectionFragment
import zuper.features.products.addlineitem.fragments.EditLineItemFragment
import zuper.features.products.addlineitem.fragments.ProductDetailFragment
import zuper.features.products.addlineitem.fragments.ProductSelectionFragment
import zuper.features.shared.scanner.CodeScannerActivity
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.product.Product
import zuper.libraries.data.product.ProductCategory
import zuper.libraries.data.product.SelectedProduct
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2 as Status
import zuper.libraries.utils.MessageDisplayer

class AddLineItemActivity : BaseActivity(LayoutIds.addLineItem), View.OnClickListener {
    /**
     * Read in onCreate to build the view model, so it must be set before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned first in onCreate; every helper, observer and listener below dereferences it, so
     * none may run earlier.
     */
    private lateinit var viewModel: AddLineItemViewModel

    private val binding by viewBinding(ViewBindingFunction)
    /**
     * Size of the last successful category list. A value above 1 enables the category menu and
     * puts the product list on the back stack.
     */
    private var categoryCount = 0

    /**
     * Copy of the last successful category list. Category menu item ids are indexes into it plus
     * one.
     */
    private val categories = arrayListOf<ProductCategory>()
    /**
     * Built on the first LOADING product-detail event and reused, so show and dismiss always act
     * on the same dialog.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(this).run {
            setTitleRes(StringIds.loadingTitle)
            setContentRes(StringIds.loadingContent)
            build()
        }
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, AddLineItemActivity::class.java)
        }

        /**
         * Preselected products travel under "SELECTED_PRODUCTS", the same key
         * setSelectedProductsFromIntent reads and the done dialog writes into the result.
         */
        fun newIntent(context: Context, selectedProducts: ArrayList<SelectedProduct>): Intent {
            val intent = Intent(context, AddLineItemActivity::class.java)
            intent.putExtra("SELECTED_PRODUCTS", selectedProducts)
            return intent
        }
    }

    /**
     * A missing or empty extra leaves the view model's selection untouched. This must run after
     * viewModel is assigned.
     */
    private fun setSelectedProductsFromIntent() {
        val selectedProducts = intent.getParcelableArrayListExtra<SelectedProduct>("SELECTED_PRODUCTS")
        if (!selectedProducts.isNullOrEmpty()) {
            viewModel.setSelectedProducts(selectedProducts)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(resources.getString(StringIds.defaultTitle))

        // Animates the filter bar's layout changes, such as its children resizing when it is shown
        // or hidden.
        binding.layoutFilter.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    private fun setupClickListeners() {
        binding.layoutCategory.setOnClickListener(this)
        binding.layoutType.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.layoutDone.setOnClickListener(this)
        binding.addCustomButton.setOnClickListener(this)

        // Retry repeats the same page-1 category request that onCreate makes.
        binding.statesView.setRetryListener(object : DefaultStatesView.RetryClickListener {
            override fun onRetry() {
                viewModel.fetchCategories(1)
            }
        })
    }

    private fun setupObservables() {
        // With more than one category, the product list is pushed onto the back stack so that back
        // returns to the category picker (for example, 3 categories leave 1 back-stack entry).
        // With a single category, nothing is pushed and the count stays 0.
        viewModel.getSelectedCategory().observe(this, object : Observer<ProductCategory> {
            override fun onChanged(category: ProductCategory) {
                binding.textCategoryName.text = category.categoryName
                supportActionBar?.setTitle(resources.getString(StringIds.categoryTitle))
                binding.layoutFilter.visibility = View.VISIBLE
                if (categoryCount > 1) {
                    supportFragmentManager.beginTransaction().run {
                        replace(
                            ProductIds.fragmentContainer,
                            ProductSelectionFragment(),
                            ProductSelectionFragment.TAG
                        )
                        addToBackStack(CategorySelectionFragment.TAG)
                        commit()
                    }
                } else {
                    supportFragmentManager.beginTransaction().run {
                        replace(
                            ProductIds.fragmentContainer,
                            ProductSelectionFragment(),
                            ProductSelectionFragment.TAG
                        )
                        commit()
                    }
                }
            }
        })

        viewModel.getCategories().observe(this, object : Observer<Resource<List<ProductCategory>>> {
            override fun onChanged(resource: Resource<List<ProductCategory>>) {
                // Every status, not only SUCCESS, is handed to the binding. The fragment choice
                // below happens only on SUCCESS.
                binding.resource = resource
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Clearing before addAll makes a refetch replace the list instead of
                        // appending to it.
                        categories.run {
                            clear()
                            addAll(resource.data!!)
                        }
                        categoryCount = resource.data!!.size
                        // For example, 4 categories show the picker. A single category is selected
                        // directly, which fires the selected-category observer above.
                        if (resource.data!!.size > 1) {
                            supportFragmentManager.beginTransaction().run {
                                replace(
                                    ProductIds.fragmentContainer,
                                    CategorySelectionFragment(),
                                    CategorySelectionFragment.TAG
                                )
                                commit()
                            }
                        } else {
                            viewModel.setSelectedCategory(resource.data!![0])
                        }
                    }
                    else -> {}
                }
            }
        })

        // A null or empty map hides the done bar. Otherwise the size is passed twice, as plural
        // selector and format argument, so 3 products choose the plural form and print 3.
        viewModel.getSelectedProductsLiveData().observe(this, object : Observer<HashMap<String, SelectedProduct>> {
            override fun onChanged(selectedProducts: HashMap<String, SelectedProduct>?) {
                if (selectedProducts == null || selectedProducts.isEmpty()) {
                    binding.layoutDone.visibility = View.GONE
                } else {
                    binding.layoutDone.visibility = View.VISIBLE
                    binding.textProductsCount.text = resources.getQuantityString(
                        ProductsStyleIds.productsStyle,
                        selectedProducts.size,
                        selectedProducts.size
                    )
                }
            }
        })

        // This lookup comes from a scanned code. Each terminal status dismisses the dialog shown
        // on LOADING, and success opens the detail sheet with -1 as its position.
        viewModel.getProductDetail().observe(this, object : Observer<Resource<Product>> {
            override fun onChanged(resource: Resource<Product>) {
                when (resource.status) {
                    Status.LOADING -> {
                        loadingDialog.show()
                    }

                    Status.SUCCESS -> {
                        loadingDialog.dismiss()
                        ProductDetailFragment.newInstance(resource.data!!, -1).show(supportFragmentManager, null)
                    }

                    Status.ERROR -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showInfoMessage(applicationContext, getString(StringIds.errorMessage), 1)
                    }

                    Status.OFFLINE -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showInfoMessage(applicationContext, getString(StringIds.offlineMessage), 1)
                    }

                    Status.EMPTY -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showInfoMessage(applicationContext, getString(StringIds.unknownErrorMessage), 1)
                    }
                    else -> {}
                }
            }
        })

        // consumeAsFlow allows a channel to be collected only once, so setupObservables must run
        // only once per view model. Collection follows lifecycleScope.
        viewModel.getFilterVisibilityEvents().consumeAsFlow()
            .onEach { state -> binding.layoutFilter.visibility = if (state) View.VISIBLE else View.GONE }
            .launchIn(lifecycleScope)

        // 911 is the request code of the code scanner
        viewModel.getToggleEvents().consumeAsFlow()
            .onEach { startActivityForResult(CodeScannerActivity.createIntent(applicationContext), 911) }
            .launchIn(lifecycleScope)

        // Add, max-quantity and edit events carry the product uid and list position through to the
        // dialogs. product!! requires the event's product to be set.
        viewModel.getAddEvents().consumeAsFlow()
            .onEach { product ->
                showAddProductDialog(product.product!!, product.productUid, product.position)
            }
            .launchIn(lifecycleScope)

        viewModel.getMaxQuantityEvents().consumeAsFlow()
            .onEach { product ->
                showMaxQuantityDialog(product.product!!, product.productUid, product.position)
            }
            .launchIn(lifecycleScope)

        viewModel.getEditEvents().consumeAsFlow()
            .onEach { product ->
                showEditProductFragment(product.productUid, product.position)
            }
            .launchIn(lifecycleScope)
    }


    /**
     * Item id 0 means all categories, and id n maps to categories[n - 1]. For example, with [A, B]
     * the ids are 0 = all, 1 = A, 2 = B. Choosing B while B's uid is already the filter does
     * nothing, but "all" always refetches page 1.
     */
    private fun showCategoryMenu() {
        PopupMenu(this, binding.layoutCategory).run {
            menu.add(1, 0, 0, getString(StringIds.allCategories))
            for (index in categories.indices) {
                menu.add(1, index + 1, index + 1, categories[index].categoryName)
            }
            setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    if (item.itemId == 0) {
                        binding.textCategoryName.text = item.title.toString()
                        viewModel.getProductRequest().productCategory = null
                        viewModel.fetchProducts(1)
                    } else {
                        if (viewModel.getProductRequest().productCategory != categories[item.itemId - 1].categoryUid) {
                            binding.textCategoryName.text = item.title.toString()
                            viewModel.getProductRequest().productCategory = categories[item.itemId - 1].categoryUid
                            viewModel.fetchProducts(1)
                        }
                    }
                    return true
                }
            })
            show()
        }
    }

    /**
     * Confirming performs the same increment as the add dialog. Cancel only dismisses.
     */
    private fun showMaxQuantityDialog(product: Product, productUid: String, position: Int) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
            .setTitle(StringIds.incrementTitle)
            .setMessage(StringIds.incrementMessage)
            .setPositiveButton(StringIds.confirm, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    viewModel.incrementQuantity(product, productUid, position)
                }
            })
            .setNegativeButton(StringIds.cancel, DismissDialogListener)
            .show()
    }

    /**
     * The edit sheet opens only while the uid is still in the selection map, so an event for a
     * product already removed is ignored.
     */
    private fun showEditProductFragment(productUid: String, position: Int) {
        val selectedProduct = viewModel.getSelectedProducts()[productUid]
        if (selectedProduct != null) {
            EditLineItemFragment.newInstance(productUid, position).show(supportFragmentManager, null)
        }
    }

    /**
     * Item 911 reuses the scanner request code, so its result reaches the same onActivityResult
     * branch as scanner toggle events. Ids 1 to 3 set the type string sent with the product
     * request.
     */
    private fun showFilterTypeMenu() {
        PopupMenu(this, binding.layoutType).run {
            menu.add(0, 911, 0, StringIds.scanCode)
            menu.add(0, 1, 0, StringIds.filterProducts)
            menu.add(0, 2, 0, StringIds.filterParts)
            menu.add(0, 3, 0, StringIds.filterServices)
            setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    // 911 opens the code scanner and leaves the filter as it is
                    if (item.itemId == 911) {
                        startActivityForResult(CodeScannerActivity.createIntent(applicationContext), 911)
                        return true
                    }
                    binding.textFilterType.text = item.title.toString()
                    // Any other item clears the type filter
                    when (item.itemId) {
                        1 -> viewModel.getProductRequest().productType = "PRODUCT"
                        2 -> viewModel.getProductRequest().productType = "PARTS"
                        3 -> viewModel.getProductRequest().productType = "SERVICE"
                        else -> viewModel.getProductRequest().productType = null
                    }
                    // Every type choice refetches from page 1, even reselecting the current type.
                    viewModel.fetchProducts(1)
                    return true
                }
            })
            show()
        }
    }

    private fun showAddProductDialog(product: Product, productUid: String, position: Int) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
            .setTitle(StringIds.addProductTitle)
            .setMessage(StringIds.addProductMessage)
            .setPositiveButton(StringIds.confirm, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, which: Int) {
                    viewModel.incrementQuantity(product, productUid, position)
                }
            })
            .setNegativeButton(StringIds.cancel, CancelDialogListener)
            .show()
    }

    /**
     * Confirming returns the view model's selected list under "SELECTED_PRODUCTS" and closes the
     * activity. Cancel has no listener, so the button only closes the dialog.
     */
    private fun showDoneConfirmDialog() {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
            .setTitle(StringIds.doneTitle)
            .setMessage(StringIds.doneMessage)
            .setPositiveButton(StringIds.confirm, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    val intent = Intent()
                    intent.putExtra("SELECTED_PRODUCTS", viewModel.getSelectedProductList())
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })
            .setNegativeButton(StringIds.cancel, null)
            .show()
    }

    /**
     * A product-detail fetch starts only for request 911 with RESULT_OK, non-null data and a
     * non-blank "RESULT_CODE". Its outcome arrives through the product-detail observer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 911 && resultCode == Activity.RESULT_OK && data != null) {
            val code = data.getStringExtra("RESULT_CODE")
            if (!code.isNullOrBlank()) {
                viewModel.fetchProductDetail(code)
            }
        }
    }

    override fun getScreenName(): String = "JOB_ADD_LINE_ITEM"

    /**
     * super pops the back stack first. When no entry is left, the picker or single-category list
     * is showing, so the default title returns and the filter bar hides.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0) {
            supportActionBar?.setTitle(resources.getString(StringIds.defaultTitle))
            binding.layoutFilter.visibility = View.GONE
        }
    }

    /**
     * Tapping category does nothing beyond logging when there are at most one category, because
     * the menu would offer no real choice.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ProductIds.categoryFilter -> {
                analyticsService.logEvent("job_add_item_filter_by_category")
                if (categoryCount > 1) {
                    showCategoryMenu()
                }
            }

            ProductIds.typeFilter -> {
                analyticsService.logEvent("job_add_item_filter_by_type")
                showFilterTypeMenu()
            }

            ProductIds.submitButton -> showDoneConfirmDialog()
            ProductIds.addedProducts, ProductIds.addedProductsFab -> AddedProductsFragment.newInstance().show(
                supportFragmentManager,
                null
            )
        }
    }

    /**
     * The view model must exist before the intent products are applied and the observers
     * subscribe. Categories are requested last, after every observer is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddLineItemViewModel::class.java)
        setSelectedProductsFromIntent()
        setupToolbar()
        setupClickListeners()
        setupObservables()

        viewModel.fetchCategories(1)
    }

    /**
     * The Up button goes through onBackPressed, so it gets the same title and filter reset. super
     * still handles the item afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
