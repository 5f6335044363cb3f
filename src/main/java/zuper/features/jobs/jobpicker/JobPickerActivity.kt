/*
 * Shows a list of jobs and returns the one the user taps, or the selection made before pressing
 * the FAB, to the caller as the "JOB_OBJ" extra with RESULT_OK. An optional WorkOrderFilter passed
 * as "FILTER_OBJ" replaces the view model's default filter before the first load of page 1. Every
 * load result reaches the activity through jobsLiveData: the resource is handed to the list
 * binding and then drives the load-more adapter, which either resets, appends a page or records a
 * failure. The search action view writes its text into the filter's assigneeUid and pushes it to
 * the view model's debounced query stream; closing the search reloads page 1 without that text.
 */
package zuper.features.jobs.jobpicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.loadmore.LoadMoreAdapter
import app.loadmore.paging.LoadMoreListener
import app.loadmore.paging.PageInfo
import com.google.android.material.snackbar.Snackbar
import zuper.features.jobs.JobStrings
import zuper.features.jobs.JobViewIds
import zuper.features.jobs.JobsDrawables
import zuper.features.jobs.JobsLayouts
import zuper.features.jobs.JobsMenus
import zuper.features.jobs.binding.JobListBinding
import zuper.libraries.core.ColorRes
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.common.hideAllExceptId
import zuper.libraries.core.ui.common.hideImeOnScroll
import zuper.libraries.core.ui.common.showAllItems
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.resource2.Status2

class JobPickerActivity : BaseActivity(JobsLayouts.JOB_PICKER) {
    companion object IntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(context, JobPickerActivity::class.java)
        }

        /**
         * The filter travels as a Parcelable extra under the same key that loadFilterFromIntent
         * reads; any mismatch in the key would silently leave the default filter in place.
         */
        fun createIntentWithFilter(context: Context, jobSortAndFilter: WorkOrderFilter): Intent {
            val intent = Intent(context, JobPickerActivity::class.java)
            intent.putExtra("FILTER_OBJ", jobSortAndFilter)
            return intent
        }
    }

    /**
     * Has to be assigned before onCreate runs, since it is read there and an unassigned lateinit
     * throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(JobPickerBindingFactory)

    private lateinit var viewModel : JobPickerViewModel

    private lateinit var jobPickerAdapter : JobPickerAdapter

    /**
     * Becomes true once the search text has been non-empty, so closing the search only reloads
     * page 1 when a search actually changed the list.
     */
    private var queryActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[JobPickerViewModel::class.java]

        setupToolbar()
        // Runs before loadJobs(1) so the first request already uses a filter passed in the intent.
        loadFilterFromIntent()
        setupListeners()
        // The adapter has to exist before results are observed, because the observer calls into
        // jobPickerAdapter.
        setupRecyclerView()
        observeViewModel()

        viewModel.loadJobs(1)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.statesLayout.icon.setImageResource(JobsDrawables.PLACEHOLDER)
        binding.statesLayout.titleText.text = resources.getString(JobStrings.NO_JOBS)
    }

    private fun setupListeners() {
        binding.recyclerView.hideImeOnScroll()
        binding.statesLayout.primaryButton.setOnClickListener(clickListener)
        binding.statesLayout.secondaryButton.setOnClickListener(clickListener)
        binding.fab.setOnClickListener {
            // With no selected job a long snackbar asks the user to pick one; otherwise the job
            // goes back to the caller and the screen closes.
            val job = viewModel.getSelectedJob()
            if (job == null) {
                val rootView = binding.root
                val message = rootView.resources.getString(JobStrings.SELECT_JOB_FIRST)
                val statusType = StatusType.DEFAULT
                val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
                if (statusType == StatusType.ERROR) {
                    snackbar.setBackgroundTint(rootView.resources.getColor(ColorRes.errorBackground))
                    snackbar.setTextColor(rootView.resources.getColor(ColorRes.errorForeground))
                }
                // Let long messages wrap over several lines
                val snackbarText = snackbar.view
                    .findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
                // The text view is looked up by the Material snackbar's own id; if it is not found
                // the safe cast leaves the default line limit.
                snackbarText?.maxLines = 5
                snackbar.show()
            } else {
                val resultIntent =  Intent()
                resultIntent.putExtra("JOB_OBJ", viewModel.getSelectedJob())
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    override fun onClicked() {
        super.onClicked()
        // Restarts the list from page 1 after the base class handling; the observer then resets
        // the adapter because the result carries code 1.
        viewModel.loadJobs(1)
    }

    private fun loadFilterFromIntent() {
        val filterFromIntent = intent.getParcelableExtra<WorkOrderFilter?>("FILTER_OBJ")
        filterFromIntent?.let {
            viewModel.jobSortAndFilter = it
        }
    }

    private fun setupRecyclerView() {
        jobPickerAdapter =
            JobPickerAdapter().apply {
                setLoadMoreEnabled(true)
                this.setOnItemClickListener(::onJobClicked)
                // The adapter reads the last page from viewModel.currentPage, which holds
                // totalPages from the latest successful response, so load-more stops once that
                // page is reached.
                this.setPageInfo(
                    object : PageInfo {
                        override fun getLastPage(): Int {
                            return viewModel.currentPage
                        }

                        override fun getPageSize(): Int {
                            return 2
                        }
                    }
                )
                this.setLoadMoreListener(LoadMoreListener {
                    // The adapter supplies the page number to fetch, which flows back as the
                    // resource code so later pages are appended rather than replacing the list.
                    viewModel.loadJobs(it)
                })
            }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // With no item animator, resets and appended pages redraw without animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = jobPickerAdapter
    }

    private fun onJobClicked(adapter: LoadMoreAdapter<*>, position: Int) {
        // Tapping a row returns at once, so the FAB path only matters when a job was selected some
        // other way.
        viewModel.setSelectedJob((adapter as JobPickerAdapter).getItem(position))
        val resultIntent =  Intent()
        resultIntent.putExtra("JOB_OBJ", viewModel.getSelectedJob())
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun observeViewModel() {
        viewModel.jobsLiveData.observe(this) { resource ->
            binding.setItem(resource)
            when(resource.status) {
                Status2.SUCCESS -> {
                    // A code of 1 marks page-1 and search results, so an existing list is cleared
                    // and replaced; for example loadJobs(3) yields code 3 and its items are
                    // appended after the current ones.
                    if(resource.errorCode == 1 &&
                        !jobPickerAdapter.isEmpty()) {
                        jobPickerAdapter.reset()
                    }
                    jobPickerAdapter.nextPage()
                    jobPickerAdapter.addItems(resource.data, false)
                }

                Status2.ERROR -> jobPickerAdapter.onLoadFailed(2)
                Status2.OFFLINE_ERROR -> jobPickerAdapter.onLoadFailed(3)
                else -> {}
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(JobsMenus.JOB_PICKER_MENU, menu)

        val menuItem = menu?.findItem(JobViewIds.SEARCH)
        // The non-null cast throws if the menu is null or the search item has no action view, so
        // setupSearchView only runs when both exist.
        val searchView = menuItem?.actionView as SearchView

        if (menu != null) {
            setupSearchView(menu, searchView)
        }

        return true
    }

    private fun setupSearchView(menu: Menu, searchView: SearchView) {
        searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // While the search view is expanded every other menu item is hidden; they come
                // back when it detaches.
                menu.hideAllExceptId(searchView.id)
            }

            override fun onViewDetachedFromWindow(view: View) {
                if( queryActive ) {
                    viewModel.jobSortAndFilter.assigneeUid = null
                    viewModel.loadJobs(1)
                }
                queryActive = false
                // A fresh query subject also clears the distinct-until-changed memory, so the same
                // text can be searched again after reopening.
                viewModel.resetQuerySubject()
                menu.showAllItems()
            }
        })
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String) : Boolean {
                viewModel.jobSortAndFilter.assigneeUid = query
                viewModel.submitQuery()
                return true
            }

            override fun onQueryTextChange(newText : String) : Boolean {
                // Empty text leaves queryActive unchanged, and the view model also drops empty
                // queries, so clearing the field does not refresh the list on its own.
                if(!TextUtils.isEmpty(newText)) queryActive = true
                viewModel.jobSortAndFilter.assigneeUid = newText
                viewModel.submitQuery()
                return true
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            when(it.itemId) {
                android.R.id.home -> {
                    // The up button acts like back, which finishes without setting a result; the
                    // item is still passed to super afterwards.
                    onBackPressed()
                }
                JobViewIds.SEARCH -> {
                    // search button
                }

                else -> {}
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private object JobPickerBindingFactory : (View) -> JobListBinding {
        /**
         * Used by the viewBinding delegate to build the JobListBinding from the activity's root
         * view.
         */
        override fun invoke(view: View): JobListBinding {
            return JobListBinding.inflate(view)
        }
    }

    override fun getScreenName(): String {
        // Fixed name for this screen, returned to the base activity.
        return "JOB_PICKER"
    }
}
