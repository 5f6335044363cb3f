/*
 * Shows a job's products in a list and lets the user add, edit or remove them, sending each change
 * as a full list of JobProductRequest entries through JobProductsViewModel.updateJobProducts. Job
 * data comes from the activity-scoped JobDetailViewModel, whose jobDetailResult observer caches
 * the Job in jobDetail and rebinds the adapter. onItemClick stores selectedItemPosition before
 * opening the options dialog, and onSubmit, onDismiss and onValueChanged later act on the item at
 * that position. A successful update reloads the job details, which fires the observer again.
 * selectedProducts keeps the last request sent so the retry action on error snackbars can resend
 * it.
 */
package zuper.features.job_detail.jobdetail.acceptance

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.miririo.dialogs.LoadingDialog
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import java.util.UUID
import javax.inject.Inject
import zuper.features.job_detail.R
import zuper.features.job_detail.binding.JobDetailActionsBinding
import zuper.features.job_detail.jobdetail.JobData
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailViewModel
import zuper.features.job_detail.jobdetail.viewmodel.JobProductsViewModel
import zuper.features.job_detail.jobdetail.views.ChecklistCallback
import zuper.features.job_detail.jobdetail.views.ProductsAdapter
import zuper.features.shared.imageviewer.SharedImageViewerActivity
import zuper.libraries.core.R as CoreR
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.LineItem
import zuper.libraries.data.product.JobProductRequest
import zuper.libraries.data.product.SelectedProduct
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey.ItemListKey
import zuper.libraries.navigation.Navigator

/**
 * Implements ChecklistCallback, ActionListener and ValueListener, and passes itself to
 * ProductsAdapter so the list can call back into it.
 */
class JobProductsFragment : BaseFragment2(R.layout.fragment_job_product), ChecklistCallback, ActionListener, ValueListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator
    
    @Inject
    lateinit var preferencesHelper: AppPreferences

    private lateinit var jobDetailViewModel: JobDetailViewModel
    private lateinit var jobProductsViewModel: JobProductsViewModel
    /**
     * Read from the arguments in onViewCreated and from saved state in onViewStateRestored.
     * Because it is lateinit, it must be set by one of these before any load or update call uses
     * it, and newInstance always supplies it.
     */
    private lateinit var jobUid: String

    /**
     * The last Job taken from a SUCCESS result. While it is null, the fab sends an empty list to
     * the picker and the item handlers do nothing.
     */
    private var jobDetail: Job? = null

    private val binding by viewBinding(JobDetailActionsBinding::bind)
    /**
     * Cleared and refilled before every update. The same instance is passed to the view model and
     * resent by the retry actions.
     */
    private val selectedProducts = ArrayList<JobProductRequest>()

    /**
     * Adapter position of the item last tapped. It is -1 until onItemClick runs, and onSubmit,
     * onDismiss and onValueChanged index the product list with it.
     */
    private var selectedItemPosition = -1

    /**
     * Lazy, so the dialog is built from the attached activity on the first LOADING status and then
     * reused.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(requireActivity())
            .setTitleRes(R.string.loading_title)
            .setContentRes(R.string.loading_content)
            .setIndeterminate(true, 0)
            .build()
    }
    companion object {
        @JvmStatic
        fun newInstance(
            jobUid: String
        ): JobProductsFragment {
            val bundle = Bundle()
            // This key must match the one read back in onViewCreated.
            bundle.putString("ARGS_JOB_DETAIL_ACTIVITY_JOB_UID", jobUid)
            val fragment = JobProductsFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutStates.icon.setImageResource(R.drawable.ic_products_placeholder)

        // Scoped to the activity, so sibling screens share the same job data and update state.
        // Both view models must exist before observeViewModels subscribes to them.
        jobDetailViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            JobDetailViewModel::class.java)
        jobProductsViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(JobProductsViewModel::class.java)

        setupListeners()
        observeViewModels()

        binding.layoutStates.titleText.text = resources.getString(R.string.products_placeholder)

        if (arguments != null) {
            jobUid = requireArguments().getString("ARGS_JOB_DETAIL_ACTIVITY_JOB_UID")!!
        }

        // If the activity's view model already holds job data, the list is bound at once.
        // Otherwise, including when data is null, a fresh load is started.
        val jobDetailResource = jobDetailViewModel.jobDetailResult.value
        if (jobDetailResource != null && jobDetailResource.data != null) {
            // A CLOSED status is passed to the adapter as its closed flag.
            val isClosed = jobDetailResource.data?.jobDetail?.currentStatus?.type == "CLOSED"
            bindProducts(jobDetailResource, isClosed)
            binding.setState(jobDetailResource)
        } else {
            jobDetailViewModel.loadJobDetails(jobUid)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the id written under the same key in onSaveInstanceState.
            jobUid = savedInstanceState.getString("JOB_UID")!!
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("JOB_UID", jobUid)
    }

    private fun setupListeners() {
        binding.fab.setOnClickListener {
            // Builds the picker's preselected list from the current line items, preferring
            // catalogue product details when they exist and falling back to line-item values. For
            // example, an item with a null productUid, price 10 and quantity 2.0 becomes a custom
            // product with a random uid, productPrice 10 and availableQuantity 2.
            val payList = jobDetail?.products?.map {
                val productDetail = it.product
                SelectedProduct(
                    isAvailable = productDetail?.isAvailable ?: true,
                    price = it.price,
                    productId = it.productId ?: "",
                    productName = it.productName ?: "",
                    productUid = it.productUid ?: UUID.randomUUID().toString(),
                    productPrice = productDetail?.price ?: it.price,
                    productImage = productDetail?.image ?: it.productImage,
                    productDescription = productDetail?.description ?: it.productDescription,
                    quantity = it.quantity.toInt(),
                    availableQuantity = productDetail?.availableQuantity ?: it.quantity.toInt(),
                    isCustomProduct = it.productUid.isNullOrBlank(),
                    productType = it.productType
                )
            } ?: emptyList()

            // Request code 912 is matched in onActivityResult.
            startActivityForResult(navigator.createIntent(ItemListKey(payList.toCollection(ArrayList()))), 912)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Re-extends the fab only once scrolling stops with the list at its top.
                // onScrolled shrinks it on any vertical movement.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !binding.fab.isExtended()) {
                    if (recyclerView.computeVerticalScrollOffset() == 0) {
                        binding.fab.extend()
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy != 0 && binding.fab.isExtended()) {
                    binding.fab.shrink()
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun observeViewModels() {
        // Runs for each job-detail result, including the reload that follows a successful product
        // update.
        jobDetailViewModel.jobDetailResult.observe(viewLifecycleOwner, { jobDetail ->
            if (jobDetail != null) {
                if (jobDetail.status == Status2.SUCCESS) {
                    // Cached so the fab and the item handlers work on the latest server products.
                    this.jobDetail = jobDetail.data!!.jobDetail

                    val isClosed = jobDetail.data?.jobDetail?.currentStatus?.type == "CLOSED"

                    // The fab is hidden on closed jobs so no products can be added.
                    binding.fab.visibility = if (isClosed) View.GONE else View.VISIBLE

                    // A job with no products shows the empty placeholder instead of an adapter.
                    if (jobDetail.data != null && jobDetail.data!!.jobDetail.products.size > 0) {
                        bindProducts(jobDetail, isClosed)
                    } else {
                        binding.setState(Resource.empty(null))
                    }
                } else {
                    // Any status other than SUCCESS, such as loading or an error, is shown as-is
                    // by the state layout.
                    binding.setState(jobDetail)
                }
            }
        })

        jobProductsViewModel.getProductsResult().observe(viewLifecycleOwner, {
            if (it != null) {
                when (it.status) {
                    Status2.LOADING -> {
                        loadingDialog.show()
                    }
                    // Reloads the job so the list shows the saved products, and sets the shared
                    // loading state.
                    Status2.SUCCESS -> {
                        loadingDialog.dismiss()
                        jobDetailViewModel.loadJobDetails(jobUid)
                        jobDetailViewModel.loadingState.setValue(true)
                    }
                    // Shows an indefinite snackbar anchored above the fab. Retry resends the same
                    // selectedProducts list that failed.
                    Status2.OFFLINE_ERROR -> {
                        loadingDialog.dismiss()
                        val root = binding.root
                        val message = root.resources.getString(R.string.offline_error_message)
                        val snack = Snackbar.make(root, message, Snackbar.LENGTH_INDEFINITE)
                        // error colours
                        snack.setBackgroundTint(root.resources.getColor(CoreR.color.error_primary))
                        snack.setTextColor(root.resources.getColor(CoreR.color.error_secondary))
                        // Lets long messages wrap to five lines.
                        val textView = snack.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
                        textView?.maxLines = 5
                        snack.setAnchorView(binding.fab)
                        snack.setAction(R.string.retry) {
                            val productUpdateRequest = selectedProducts
                            jobProductsViewModel.updateJobProducts(jobUid, productUpdateRequest)
                        }
                        snack.show()
                    }
                    // Same handling as the offline case, but with the generic error message.
                    Status2.ERROR -> {
                        loadingDialog.dismiss()
                        val root = binding.root
                        val message = root.resources.getString(R.string.error_message)
                        val snack = Snackbar.make(root, message, Snackbar.LENGTH_INDEFINITE)
                        // error colours
                        snack.setBackgroundTint(root.resources.getColor(CoreR.color.error_primary))
                        snack.setTextColor(root.resources.getColor(CoreR.color.error_secondary))
                        val textView = snack.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
                        textView?.maxLines = 5
                        snack.setAnchorView(binding.fab)
                        snack.setAction(R.string.retry) {
                            val productUpdateRequest = selectedProducts
                            jobProductsViewModel.updateJobProducts(jobUid, productUpdateRequest)
                        }
                        snack.show()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Callers must pass a result with non-null data. A non-empty list gets a new adapter before
     * the state layout shows the result.
     */
    private fun bindProducts(jobDetail: Resource<JobData?>, isClosed: Boolean) {
        val jobProducts = jobDetail.data!!.jobDetail.products
        if (jobProducts != null && jobProducts.size == 0) {
            binding.setState(Resource.empty(null))
        } else {
            setupRecyclerView(jobProducts, isClosed)
            binding.setState(jobDetail)
        }
    }

    /**
     * A new adapter is created on each bind, with the company currency and the closed flag.
     */
    private fun setupRecyclerView(payItems: List<LineItem>, isClosed: Boolean) {
        binding.recyclerView.adapter = ProductsAdapter(
            Glide.with(this),
            preferencesHelper.companyCurrency,
            isClosed,
            this
        ).apply {
                addItems(payItems)
            }
        binding.recyclerView.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false)
    }

    override val screenName: String
        get() = "JOB_PRODUCTS"

    /**
     * Tracking is switched off for this screen.
     */
    override fun isTrackingEnabled(): Boolean {
        return false
    }

    /**
     * Rebuilds the full request with the selected item replaced by the new quantity and unit
     * price. For example, with products [A(q1, p5), B(q2, p3), C(q1, p4)] and position 1, the
     * filter leaves [A, C], and inserting at 1 gives [A, B(q4, p2.5), C] for quantity 4 and price
     * 2.5. toInt() truncates fractional quantities, so 2.5 becomes 2.
     */
    override fun onValueChanged(quantity: Int, unitPrice: Double) {
        val payList = jobDetail?.products

        if (payList != null && selectedItemPosition < payList.size) {
            val oldList = payList

            selectedProducts.clear()
            selectedProducts
                .addAll(
                oldList.filter {
                    // Drops the selected item by equals, so it can be put back at its original
                    // index below.
                    it != payList[selectedItemPosition]
                }.map {
                    JobProductRequest(
                        it.price,
                        it.productId,
                        it.productImage,
                        it.productName,
                        it.quantity.toInt(),
                        it.productUid,
                        it.productType)
                })
            // Inserting at the original position keeps the list order the same as the server's.
            selectedProducts.add(
                selectedItemPosition,
                with(oldList.get(selectedItemPosition)) {
                    JobProductRequest(
                        unitPrice,
                        this.productId,
                        this.productImage,
                        this.productName,
                        quantity,
                        this.productUid,
                        this.productType)
                })

            val productUpdateRequest = selectedProducts
            jobProductsViewModel.updateJobProducts(jobUid, productUpdateRequest)
        }
    }

    override fun onSubmit() {
        // Logs the removal event before the confirmation, so a cancelled removal is logged too.
        analyticsService.logEvent("job_detail_update_item") {
            putString("type", "DELETE")
        }

        val payList = jobDetail?.products

        // Asks for confirmation. Cancel dismisses without changes; Remove sends every other item.
        if (payList != null && selectedItemPosition < payList.size) {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle("Remove Item")
                .setMessage("Are you sure you want to remove ${payList[selectedItemPosition].productName}?")
                .setPositiveButton(R.string.remove, DialogInterface.OnClickListener { dialog, id ->
                    val oldList = payList

                    selectedProducts.clear()
                    selectedProducts
                        .addAll(
                        oldList.filter {
                            it != payList[selectedItemPosition]
                        }.map {
                            JobProductRequest(
                                it.price,
                                it.productId,
                                it.productImage,
                                it.productName,
                                it.quantity.toInt(),
                                it.productUid,
                                it.productType)
                        })

                    val productUpdateRequest = selectedProducts
                    jobProductsViewModel.updateJobProducts(jobUid, productUpdateRequest)
                })
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    override fun onImageClick(position: Int, imageUrl: String, sharedImageView: ImageView) {
        // Opens the full-size image with a shared-element transition. The tapped view must carry a
        // transition name, because it is force-unwrapped below.
        val intent = SharedImageViewerActivity.createIntent(
            requireContext(),
            imageUrl,
            ViewCompat.getTransitionName(sharedImageView)
        )
        val transitionActivityOptions =
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                sharedImageView,
                ViewCompat.getTransitionName(sharedImageView)!!
            )
        startActivity(
            intent,
            transitionActivityOptions.toBundle()
        )
    }

    override fun onItemClick(position: Int) {
        // Stores the position first, because the options dialog's outcomes read it later.
        selectedItemPosition = position
        ProductOptionsDialog().show(childFragmentManager, null)
    }

    override fun onDismiss() {
        // Logs an edit event, then opens the edit dialog for the selected line item.
        analyticsService.logEvent("job_detail_update_item") {
            putString("type", "EDIT")
        }

        val jobProducts = jobDetail?.products

        if (jobProducts != null && selectedItemPosition < jobProducts.size) {
            ProductEditDialog(jobProducts[selectedItemPosition]).show(childFragmentManager, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only the picker started from the fab.
        if (requestCode == 912 && data != null) {
            val selectedProductsList: ArrayList<SelectedProduct>? =
                data.getParcelableArrayListExtra("SELECTED_PRODUCTS")
            // A missing or empty selection is ignored, so the current products stay unchanged.
            if (selectedProductsList != null && selectedProductsList.isNotEmpty()) {
                selectedProducts.clear()
                for (selectedProduct in selectedProductsList) {
                    // Each picked item becomes a request carrying its price, id, image, name,
                    // quantity and type.
                    val productRequest = JobProductRequest(
                        selectedProduct.price,
                        selectedProduct.productId,
                        selectedProduct.productImage,
                        selectedProduct.productName,
                        selectedProduct.quantity,
                        productType = selectedProduct.productType
                    )
                    // Custom products are sent without a productUid, so the random UUID made when
                    // the picker opened is never sent.
                    if (!selectedProduct.isCustomProduct) {
                        productRequest.productUid = selectedProduct.productUid
                    }
                    selectedProducts.add(productRequest)
                }

                // Sends the picked list, replacing the job's current products.
                val productUpdateRequest = selectedProducts
                jobProductsViewModel.updateJobProducts(jobUid, productUpdateRequest)
            }
        }
    }
}
