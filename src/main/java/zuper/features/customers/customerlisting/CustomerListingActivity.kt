/*
 * Shows a paged list of customers with search, sort, filter and quick-filter chips, and opens
 * screens to view or create a customer. CustomerSearchViewModel loads pages and holds the active
 * searchFilter. CustomerListViewModel carries sort and filter events back from the dialogs. The
 * activity keeps its own copy in sortAndFilter, writes it into viewModel.searchFilter, then
 * reloads from page 1. Results arrive through customersLiveData into the adapter, which asks for
 * later pages through its LoadMoreListener; returning from a detail screen reloads only the
 * selected customer and swaps it in at the remembered row.
 */
package zuper.features.customers.customerlisting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import javax.inject.Inject
import zuper.features.customers.CustomerArrays
import zuper.features.customers.CustomerDrawables
import zuper.features.customers.CustomerLayouts
import zuper.features.customers.CustomerPairIds
import zuper.features.customers.CustomerQuadIds
import zuper.features.customers.CustomerViewIds
import zuper.features.customers.StringResources
import zuper.features.customers.binding.CustomerPickerBinding
import zuper.features.customers.customerdetail.CustomerDetailActivity
import zuper.features.customers.customerlisting.adapter.CustomerListAdapter
import zuper.features.customers.customerlisting.dialog.FilterDialogFragment
import zuper.features.customers.customerlisting.dialog.SortDialogFragment
import zuper.features.customers.customerlisting.viewmodel.CustomerSearchViewModel
import zuper.features.customers.customerlisting.viewmodel.CustomerListViewModel
import zuper.features.customers.customerlisting.state.CustomerFilterState
import zuper.features.customers.newcustomer.NewCustomerActivity
import timber.log.Timber
import zuper.features.shared.filters.buildJobListParams
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.hideImeOnScroll
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.customer.Customer2 as CustomerEntity
import zuper.libraries.data.customer.CustomerFilter
import zuper.libraries.data.filter.QuickFilter
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.utils.MessageDisplayer
import app.loadmore.LoadMoreAdapter
import app.loadmore.listener.OnItemClickListener
import app.loadmore.paging.LoadMoreListener
import app.loadmore.paging.PageInfo

/**
 * Request codes let onActivityResult tell a new-customer result from a customer-detail result.
 */
private const val REQUEST_CODE_NEW_CUSTOMER = 209

private const val REQUEST_CODE_CUSTOMER_DETAIL = 211

/**
 * Handles the FAB click itself through View.OnClickListener; onClick reacts only to the pickerFab
 * id.
 */
class CustomerListingActivity : BaseActivity(CustomerLayouts.activityCustomerListing), View.OnClickListener {
  /**
   * The same factory creates both view models in onCreate.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var commonUtils: AppUtils

  @Inject
  lateinit var configManager: ConfigManager

  private val binding by viewBinding { view -> CustomerPickerBinding.bind(view) }

  private lateinit var viewModel: CustomerSearchViewModel
  private lateinit var filterViewModel: CustomerListViewModel

  private lateinit var customersAdapter: CustomerListAdapter
  private var searchView: SearchView? = null
  /**
   * Becomes true once non-empty search text is typed; on collapse it decides whether the keyword
   * must be cleared and the list reloaded.
   */
  private var searchActive = false
  /**
   * Row position and uid stored on item click, so a successful detail result can reload that
   * customer and replace that exact row.
   */
  private var selectedPosition = -1
  private var selectedCustomerUid: String? = null
  /**
   * The activity's current sort and filter; it is handed to the sort and filter dialogs and copied
   * into viewModel.searchFilter.
   */
  private var sortAndFilter = CustomerFilter()
  /**
   * Filled from the tags response; each chip's tag holds a filterUid that applyQuickFilter matches
   * against this list.
   */
  private val quickFilters = ArrayList<QuickFilter>()

  /**
   * Keeps the current sort field and order, builds new params from the matching quick filter,
   * pushes them to the search view model, reloads and syncs the dialog view model. An unknown uid
   * changes nothing; with duplicate uids the break keeps the first match.
   */
  private fun applyQuickFilter(uid: String) {
    for (quickFilter in quickFilters) {
      if (quickFilter.filterUid == uid) {
        val sortBy = sortAndFilter.sortField
        val sortType = sortAndFilter.sortOrder
        sortAndFilter = buildJobListParams(sortBy, sortType, quickFilter)
        viewModel.searchFilter = sortAndFilter
        onClicked()
        filterViewModel.updateFilterFromCustomer(sortAndFilter)
        break
      }
    }
  }

  /**
   * SORT copies only the sort field and order into the existing search filter and keeps its other
   * criteria. FILTER works the other way round: it takes the new criteria, keeps the current sort
   * and replaces the whole search filter. A null dialog filter clears the chip selection instead
   * of reloading here.
   */
  private fun handleFilterEvent(event: CustomerFilterState) {
    when (event.label) {
      "SORT" -> {
        sortAndFilter = event.customer
        viewModel.searchFilter.sortOrder = sortAndFilter.sortOrder
        viewModel.searchFilter.sortField = sortAndFilter.sortField
        loadFirstPage()
      }
      "FILTER" -> {
        sortAndFilter = event.customer
        sortAndFilter.sortField = viewModel.searchFilter.sortField
        sortAndFilter.sortOrder = viewModel.searchFilter.sortOrder
        viewModel.searchFilter = sortAndFilter
        if (filterViewModel.filter == null) {
          binding.chipGroup.clearCheck()
        } else {
          loadFirstPage()
        }
      }
    }
  }

  /**
   * The view models must exist before setup runs, because the listeners, observers and first load
   * all use them.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this, viewModelFactory).get(CustomerSearchViewModel::class.java)
    filterViewModel =
      ViewModelProvider(this, viewModelFactory).get(CustomerListViewModel::class.java)
    setupToolbar()
    setupListeners()
    observeViewModels()
    setupRecyclerView()
    loadFirstPage()
    viewModel.loadCustomerTags()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.title = resources.getString(StringResources.customersTitle)
    // The FAB is shown and wired only when a saved config exists and its customers.isAllowFeCreate
    // flag is true. Otherwise it keeps the layout's visibility.
    if (configManager.loadSavedConfig() != null &&
      configManager.loadSavedConfig()!!.customers.isAllowFeCreate) {
      binding.fab.visibility = View.VISIBLE
      binding.fab.setOnClickListener(this)
    }
    binding.stateLayout.icon.setImageResource(CustomerDrawables.emptyImage)
    binding.stateLayout.titleText.setText(StringResources.emptyCustomers)
  }

  /**
   * Page 1 starts a fresh load; the observer below decides whether the adapter is reset before new
   * items are added.
   */
  private fun loadFirstPage() = viewModel.loadCustomers(1)

  private fun setupRecyclerView() {
    val avatarColors = resources.getIntArray(CustomerArrays.flatColors)
    customersAdapter = CustomerListAdapter(avatarColors)
    customersAdapter.setLoadMoreEnabled(true)
    customersAdapter.setOnItemClickListener(object : OnItemClickListener {
      override fun onItemClick(adapter: LoadMoreAdapter<*>, position: Int) {
        val customer = (adapter as CustomerListAdapter).getItem(position)
        selectedPosition = position
        selectedCustomerUid = customer.uid
        openCustomerDetail(customer.uid, customer.firstName)
      }
    })
    // The adapter reads the last page from viewModel.nextPage on each call, so it tracks the view
    // model's paging. The page size is fixed at 2.
    customersAdapter.setPageInfo(object : PageInfo {
      override fun getLastPage() = viewModel.nextPage
      override fun getPageSize() = 2
    })

    // The adapter supplies the page number to fetch, and the activity passes it straight to the
    // view model.
    customersAdapter.setLoadMoreListener(object : LoadMoreListener {
      override fun onLoadMore(page: Int) {
        viewModel.loadCustomers(page)
      }
    })
    val linearLayoutManager = LinearLayoutManager(
      this,
      RecyclerView.VERTICAL,
      false
    )
    binding.recyclerView.layoutManager = linearLayoutManager
    binding.recyclerView.itemAnimator = null
    binding.recyclerView.adapter = customersAdapter
  }

  private fun setupListeners() {
    binding.recyclerView.hideImeOnScroll()
    binding.stateLayout.primaryButton.setOnClickListener(clickListener)
    binding.stateLayout.secondaryButton.setOnClickListener(clickListener)
    binding.swipeRefresh.setOnRefreshListener { loadFirstPage() }
    // checkedId -1 means no chip is checked. The filter then resets to an empty CustomerFilter,
    // the dialog filter is cleared and the list reloads. Otherwise the checked chip's tag string
    // (its filterUid) selects the quick filter.
    binding.chipGroup.setOnCheckedChangeListener { chipGroup, checkedId ->
      if (checkedId == -1) {
        sortAndFilter = CustomerFilter()
        viewModel.searchFilter = sortAndFilter
        filterViewModel.clearFilter()
        onClicked()
      } else {
        val chip = chipGroup.findViewById<Chip>(checkedId)
        analyticsService.logEvent("customer_listing_quick_filter")
        applyQuickFilter(chip!!.tag.toString())
      }
    }
  }

  private fun observeViewModels() {
    // Every emission updates the state layout and stops the pull-to-refresh spinner. SUCCESS
    // advances the adapter's page and appends the data. ERROR and OFFLINE_ERROR report a failed
    // load with codes 2 and 3.
    viewModel.customersLiveData.observe(this,
      Observer<Resource<List<CustomerEntity>>> { resource ->
        binding.setState(resource)
        if (binding.swipeRefresh.isRefreshing) {
          binding.swipeRefresh.isRefreshing = false
        }
        if (resource != null) {
          when (resource.status) {
            Status2.SUCCESS -> {
              // With errorCode 1 and rows already shown, the adapter is reset first, so the new
              // data replaces the list instead of adding to it.
              if (resource.errorCode == 1 && !customersAdapter.isEmpty()) {
                customersAdapter.reset()
              }
              customersAdapter.nextPage()
              customersAdapter.addItems(resource.data, false)
            }
            Status2.ERROR -> {
              customersAdapter.onLoadFailed(2)
            }
            Status2.OFFLINE_ERROR -> {
              customersAdapter.onLoadFailed(3)
            }
            else -> {}
          }
        }
      })

    viewModel.customerTagsLiveData.observe(this, Observer { resource ->
      if (resource != null && resource.status == Status2.SUCCESS) {
        val quickFiltersResponse = resource.data
        // An empty or null list hides the chip group but leaves quickFilters and the existing
        // chips as they were.
        if (quickFiltersResponse != null && quickFiltersResponse.isNotEmpty()) {
          quickFilters.clear()
          quickFilters.addAll(quickFiltersResponse)
          binding.chipGroup.removeAllViews()
          // Chip ids count up from a fixed start; three filters get 0x38f, 0x390 and 0x391.
          // removeAllViews above lets ids restart on each rebuild without clashing.
          var id = 0x38f
          quickFiltersResponse.forEach { quickFilter ->
            val title = quickFilter.filterName
            val tag = quickFilter.filterUid
            val chip = Chip(this)
            chip.id = id
            chip.text = title
            chip.isCheckable = true
            chip.tag = tag
            chip.isClickable = true
            chip.setCheckedIconResource(CustomerDrawables.checkedIcon)
            chip.setChipBackgroundColorResource(CustomerPairIds.chipBackground)
            chip.setTextColor(
              AppCompatResources.getColorStateList(this, CustomerPairIds.chipText)
            )
            binding.chipGroup.addView(chip)
            id += 1
          }
          binding.chipGroup.visibility = View.VISIBLE
        } else {
          binding.chipGroup.visibility = View.GONE
        }
      }
    })

    // A single reloaded customer replaces the row at selectedPosition rather than reloading the
    // list.
    viewModel.customerLiveData.observe(this,
      Observer<Resource<CustomerEntity>> { resource ->
        binding.setState(resource)
        if (resource != null && resource.status == Status2.SUCCESS) {
          customersAdapter.setItem(selectedPosition, resource.data)
        }
      })

    // Dialog results arrive here as CustomerFilterState events; null events are ignored.
    filterViewModel.filterState.observe(this,
      Observer<CustomerFilterState> { event ->
        event?.let { handleFilterEvent(event) }
      })
  }

  /**
   * Attaching the search view means search has expanded: swipe refresh is disabled and every menu
   * item whose id differs from the search view's id is hidden. Detaching reverses this and resets
   * the search; it clears the keyword and reloads only if text was typed.
   */
  private fun setupSearchView(menu: Menu) {
    if (searchView != null) {
      searchView!!.addOnAttachStateChangeListener(object :
          View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
          binding.swipeRefresh.isEnabled = false
          for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.itemId != searchView!!.id) {
              item.isVisible = false
            }
          }
        }

        override fun onViewDetachedFromWindow(v: View) {
          if (searchActive) {
            viewModel.customerFilter.keyword = null
            loadFirstPage()
          }
          searchActive = false
          binding.swipeRefresh.isEnabled = true
          viewModel.resetSearch()
          for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item.isVisible = true
          }
        }
      })
      // Only logs analytics; expanding itself is handled by the attach listener.
      searchView!!.setOnSearchClickListener {
        analyticsService.logEvent("customer_listing_search")
      }
      searchView!!.setOnQueryTextListener(object :
          SearchView.OnQueryTextListener {
        // Search writes its keyword into viewModel.customerFilter, which is separate from
        // searchFilter used by sort, filter and chips.
        override fun onQueryTextSubmit(query: String): Boolean {
          viewModel.customerFilter.keyword = query
          viewModel.applyFilter()
          return true
        }

        // Every change filters immediately. Only non-empty text marks the search active, so a
        // cleared box alone does not force a reload on collapse.
        override fun onQueryTextChange(newText: String): Boolean {
          if (!TextUtils.isEmpty(newText)) {
            searchActive = true
          }
          viewModel.customerFilter.keyword = newText
          viewModel.applyFilter()
          return true
        }
      })
    }
  }

  /**
   * Shared reload hook used by quick-filter application and chip reset.
   */
  override fun onClicked() {
    loadFirstPage()
  }

  /**
   * Results other than RESULT_OK are ignored. A new customer reloads the whole list, while a
   * detail result reloads just the customer stored by uid.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == RESULT_OK) {
      when (requestCode) {
        REQUEST_CODE_NEW_CUSTOMER -> {
          loadFirstPage()
        }
        REQUEST_CODE_CUSTOMER_DETAIL -> {
          viewModel.loadCustomer(selectedCustomerUid)
        }
      }
    }
  }

  /**
   * The search view is fetched from the inflated menu, so its listeners are set up again each time
   * the menu is created.
   */
  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(CustomerQuadIds.customerListingMenu, menu)
    val menuItem = menu.findItem(CustomerViewIds.actionSearch)
    searchView = menuItem.actionView as SearchView
    setupSearchView(menu)
    Timber.i("On create options menu")
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      CustomerViewIds.actionSort -> {
        analyticsService.logEvent("customer_listing_sort")
        SortDialogFragment.newInstance(sortAndFilter)
          .show(supportFragmentManager, "SORT_BOTTOM_SHEET_DIALOG")
        true
      }
      CustomerViewIds.actionFilter -> {
        analyticsService.logEvent("customer_listing_filter")
        FilterDialogFragment.newInstance(sortAndFilter)
          .show(supportFragmentManager, "FILTER_DIALOG")
        true
      }
      else -> true
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      CustomerViewIds.pickerFab -> {
        analyticsService.logEvent("customer_listing_new_customer")
        startActivityForResult(
          NewCustomerActivity.createJobIntent(applicationContext),
          REQUEST_CODE_NEW_CUSTOMER
        )
      }
    }
  }

  /**
   * A null access result shows the access-denied message. isSelected opens the detail screen with
   * the uid and name extras. Any other result shows the tuple's value as the error text.
   */
  fun openCustomerDetail(customerUid: String, customerName: String) {

    val customerAccessTuple = commonUtils.checkCustomerAccess()

    if (customerAccessTuple == null) {
      MessageDisplayer.showErrorMessage(applicationContext,
        getString(StringResources.customerAccessDenied), 0)
    } else if (customerAccessTuple.isSelected) {
      val intent = Intent(applicationContext, CustomerDetailActivity::class.java)
      intent.putExtra("CUSTOMER_DETAIL_CUSTOMER_UUID", customerUid)
      intent.putExtra("CUSTOMER_DETAIL_CUSTOMER_NAME", customerName)
      startActivityForResult(intent, REQUEST_CODE_CUSTOMER_DETAIL)
    } else {
      MessageDisplayer.showErrorMessage(applicationContext, customerAccessTuple.value, 0)
    }
  }

  /**
   * Builds the plain intent used to start this screen.
   */
  companion object Launcher {
    fun createIntent(context: Context): Intent {
      return Intent(context, CustomerListingActivity::class.java)
    }
  }

  /**
   * Fixed screen name reported through BaseActivity.
   */
  override fun getScreenName(): String {
    return "CUSTOMERS"
  }
}
