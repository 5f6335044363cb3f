/*
 * Shows the estimate list, filled from EstimateViewModel's estimates LiveData through a load-more
 * EstimateListAdapter. onCreate wires up the toolbar, recycler, refresh and observer, then
 * requests page 1. Scrolling asks the view model for later pages, while pull-to-refresh and the
 * state-layout buttons reload page 1. Results from the detail and new-estimate screens either
 * update one row in place or reload the list. Filter and sort open as bottom-sheet dialogs from
 * the menu.
 */
package zuper.features.estimate.estimates

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.loadmore.paging.PageInfo
import javax.inject.Inject
import zuper.features.estimate.DrawableIds
import zuper.features.estimate.EstimateLayouts
import zuper.features.estimate.EstimateStrings
import zuper.features.estimate.MenuIds
import zuper.features.estimate.ResourceIds
import zuper.features.estimate.binding.EstimateListBinding
import zuper.features.estimate.estimatedetail.EstimateDetailActivity
import zuper.features.estimate.newestimate.NewEstimateActivity
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.estimate.EstimateDetail
import zuper.libraries.data.resource2.Status2

class EstimatesActivity : BaseActivity(EstimateLayouts.activityEstimates) {
    @Inject
    lateinit var appViewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var configManager: ConfigManager

    private val bindingDelegate = viewBinding(EstimatesActivityBinder)
    /**
     * Built on first use, with the currency read from preferencesHelper at that moment and passed
     * to the adapter.
     */
    private val adapter by lazy { EstimateListAdapter(preferencesHelper.getCurrency()) }
    private lateinit var viewModel: EstimateViewModel
    /**
     * Position of the row opened in the detail screen. It stays -1 until a row is tapped, and it
     * is checked against the list size before a result updates that row.
     */
    private var selectedPosition = -1

    /**
     * Reads through the delegate, which builds EstimateListBinding from the root view using
     * EstimatesActivityBinder.
     */
    private val binding: EstimateListBinding get() = bindingDelegate.getValue(this, ::binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelProvider = ViewModelProvider(this, appViewModelFactory)
        viewModel = viewModelProvider.get(EstimateViewModel::class.java)

        setupToolbar()
        setupRecycler()
        setupRefresh()
        observeViewModel()

        viewModel.loadEstimates(1)
    }

    override fun getScreenName(): String = "ESTIMATES"

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.estimates, menu)
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val config = configManager.loadSavedConfig()
        // A null config or estimate section counts as false, and in that case the fab is neither
        // made visible nor given a click listener here.
        val canCreateEstimate: Boolean = config?.estimate?.canFeCreateEstimate ?: false
        if (canCreateEstimate) {
            binding.fab.visibility = View.VISIBLE
            binding.fab.setOnClickListener {
                analyticsService.logEvent("quote_listing_new_quote")
                startActivityForResult(NewEstimateActivity.createIntent(applicationContext),
                    912)
            }
        }

        binding.layoutStates.icon.setImageResource(DrawableIds.emptyEstimates)
        binding.layoutStates.titleText.setText(EstimateStrings.noEstimates)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // Home calls onBackPressed and then falls through to super, whereas filter and sort
            // return true directly.
            android.R.id.home -> onBackPressed()
            ResourceIds.actionFilter -> {
                analyticsService.logEvent("quote_listing_filter")
                EstimateFilterDialog()
                    .show(supportFragmentManager, "FILTER_BOTTOM_SHEET_DIALOG")
                return true
            }
            ResourceIds.actionSort -> {
                analyticsService
                    .logEvent("quote_listing_sort")
                EstimateSortDialogFragment()
                    .show(supportFragmentManager, "SORT_BOTTOM_SHEET_DIALOG")
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupRecycler() {
        adapter.setLoadMoreEnabled(true)
        // Each load-more request passes the adapter's page number to loadEstimates.
        adapter.setLoadMoreListener { page -> viewModel.loadEstimates(page) }
        adapter.setPageInfo(object : PageInfo {
            override fun getPageSize(): Int {
                return 2
            }

            // Reads the view model's page value each time the adapter asks for it.
            override fun getLastPage(): Int {
                return viewModel.page
            }
        })
        adapter.setOnItemClickListener { adapter, position ->
            val estimate = (adapter as EstimateListAdapter).getItem(position)
            // Remembered so the detail result handled under 911 can update this same row.
            selectedPosition = position
            startActivityForResult(EstimateDetailActivity.createIntent(
                applicationContext,
                estimate.estimateUid,
                estimate.estimateNo,
                estimate.prefix),
                911)
        }

        binding.recyclerView.let {
            it.setItemAnimator(null)
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context,
                LinearLayoutManager.VERTICAL,
                false)
        }
    }

    private fun setupRefresh() {
        // Pull-to-refresh reloads page 1, and the observer below stops the spinner when the next
        // result arrives.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadEstimates(1) }
        binding.layoutStates.primaryButton.setOnClickListener(clickListener)
        binding.layoutStates.secondaryButton.setOnClickListener(clickListener)
    }

    private fun observeViewModel() {
        // Every emission is bound to the layout and stops any refresh spinner. Success advances
        // the adapter's page and appends the data, errors pass fixed codes to onLoadFailed, and
        // any other status only updates the binding.
        viewModel.estimates.observe(this, Observer { resource ->
            binding.estimate = resource
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
            when (resource.status) {
                Status2.SUCCESS -> {
                    // When the resource's code is 1 and rows already exist, reset runs before the
                    // add, so those rows are replaced rather than extended.
                    if (resource.errorCode == 1 && !adapter.isEmpty()) {
                        adapter.reset()
                    }
                    adapter.apply {
                        nextPage()
                        addItems(resource.data, false)
                    }
                }
                Status2.OFFLINE_ERROR -> adapter.onLoadFailed(3)
                Status2.ERROR -> adapter.onLoadFailed(2)
                else -> {
                }
            }
        })
    }

    override fun onClicked() {
        super.onClicked()
        // After the base handling, every onClicked call reloads page 1.
        viewModel.loadEstimates(1)
    }

    // 911: estimate detail screen, 912: new estimate screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            911 -> {
                // Both an OK result and a selectedPosition still inside the current list are
                // required, so a list that has since shrunk is never indexed past its end.
                if (resultCode == RESULT_OK &&
                    selectedPosition >= 0 && adapter.getItems().size > selectedPosition
                ) {
                    when (intent?.action) {
                        "REFRESH_ITEM" -> {
                            val esDetail: EstimateDetail? =
                                intent?.getParcelableExtra("ESTIMATE_OBJ")
                            esDetail?.let {
                                // Copies the row with the date, customer, status and total from
                                // the returned detail, while other fields keep their list values.
                                // For example, a total changed in the detail screen shows here
                                // without a reload.
                                adapter
                                    .setItem(selectedPosition,
                                        adapter.getItems()[selectedPosition].copy(estimateDate = it
                                            .estimateDate,
                                            customer = it
                                                .customer,
                                            estimateStatus = it.estimateStatus,
                                            total = it.total))
                            }
                        }
                        "REFRESH_LIST" -> {
                            // REFRESH_LIST reloads from page 1 instead, and any other action is
                            // ignored.
                            viewModel.loadEstimates(1)
                        }
                    }
                }
            }
            912 -> {
                // After a successful create, page 1 is reloaded so the new estimate shows in the
                // list.
                if (resultCode == RESULT_OK) {
                    viewModel.loadEstimates(1)
                }
            }
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            // Carries no extras, because the screen loads its own data in onCreate.
            return Intent(context, EstimatesActivity::class.java)
        }
    }
}
