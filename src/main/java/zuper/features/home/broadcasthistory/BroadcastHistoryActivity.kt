/*
 * Shows a paged list of broadcasts. On creation it sets up the toolbar and a DashboardAdapter
 * list, observes the view model's broadcast LiveData, then requests page 1. Each emitted resource
 * updates the state layout and the adapter: a first-page success clears existing rows, and later
 * pages are appended. Load-more callbacks and onClicked send page requests back to the view model,
 * so paging state is split between the view model and the adapter.
 */
package zuper.features.home.broadcasthistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import androidx.core.view.ViewCompat
import app.loadmore.paging.LoadMoreListener
import app.loadmore.paging.PageInfo
import javax.inject.Inject
import zuper.features.home.BroadcastsStringIds
import zuper.features.home.HomeLayoutIds
import zuper.features.home.dashboard.DashboardActionListener
import zuper.features.home.dashboard.DashboardAdapter
import zuper.features.home.binding.HomeListBinding
import zuper.features.shared.imageviewer.SharedImageViewerActivity
import zuper.features.shared.listener.ImageOpenListener
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.model.broadcast.Broadcast
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

class BroadcastHistoryActivity : BaseActivity(HomeLayoutIds.activityBroadcastHistory),
    DashboardActionListener,
    ImageOpenListener {
    /**
     * Must be injected before onCreate builds the view model; reading it unset makes the lateinit
     * access throw.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    private val binding by viewBinding(HomeListBinding::inflate)

    /**
     * Both are assigned in onCreate before any listener or observer can call into them.
     */
    private lateinit var viewModel: BroadcastHistoryViewModel
    private lateinit var adapter: DashboardAdapter

    private fun setupRecyclerView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(getString(BroadcastsStringIds.broadcastHistoryTitle))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.list.layoutManager = LinearLayoutManager(applicationContext)
        adapter = DashboardAdapter(
            Glide.with(this),
            this,
            this,
            false
        )
        adapter.setLoadMoreEnabled(true)
        // The adapter picks the page number, and that page's result arrives back through
        // observeBroadcasts on the same LiveData.
        adapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore(page: Int) {
                viewModel.getBroadcasts(page)
            }
        })
        adapter.setPageInfo(object : PageInfo {
            // The view model stores the response's totalPages here, so the adapter treats the
            // server's page count as the last page.
            override fun getLastPage(): Int = viewModel.getCurrentPage()
            override fun getPageSize(): Int = 2
        })
        binding.list.adapter = adapter
    }

    private fun bindClickListeners() {
        binding.layoutStates.primaryButton.setOnClickListener(clickListener)
        binding.layoutStates.secondaryButton.setOnClickListener(clickListener)
    }

    private fun observeBroadcasts() {
        viewModel.getLiveBroadcasts().observe(this, object : Observer<Resource<List<Broadcast>>> {
            override fun onChanged(resource: Resource<List<Broadcast>>) {
                // setResource runs for every status, so loading and empty results still reach the
                // state layout even though the adapter ignores them.
                binding.setResource(resource)
                // errorCode carries the page number the view model requested, so 1 marks a
                // first-page result. Example: the first load finds the adapter empty and only
                // appends; a retry of page 1 with rows shown resets first; page 2 appends after
                // existing rows.
                when (resource.status) {
                    Status2.SUCCESS -> {
                        // a fresh first page replaces whatever is already shown
                        if (resource.errorCode == 1 && !adapter.isEmpty) {
                            adapter.reset()
                        }
                        adapter.nextPage()
                        adapter.addItems(resource.data, false)
                    }
                    Status2.OFFLINE_ERROR -> adapter.onLoadFailed(3)
                    Status2.ERROR -> adapter.onLoadFailed(2)
                    else -> Unit
                }
            }
        })
    }

    private fun loadBroadcasts() {
        viewModel.getBroadcasts(1)
    }

    // region: click listener methods

    override fun onClicked() {
        super.onClicked()
        // Reloading from page 1 emits loading again and, on success, clears the current rows
        // through the first-page reset in the observer.
        loadBroadcasts()
    }

    // endregion

    // region: image opener

    override fun openImage(
        position: Int,
        imageUrl: String?,
        view: ImageView
    ) {
        val intent =
            SharedImageViewerActivity
                .createIntent(
                    applicationContext,
                    imageUrl,
                    ViewCompat.getTransitionName(view)
                )
        // The view's transition name is used for both the intent and the shared-element animation,
        // so the view must have one set or the !! throws.
        val transitionName = ViewCompat.getTransitionName(view)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, transitionName!!)
        startActivity(intent, options.toBundle())
    }

    // endregion

    // region: dashboard listener

    override fun openJob(jobUid: String?) {
        startActivity(navigator.createIntent(NavigationKey.JobKey(jobUid!!, null, null)))
    }

    override fun openCustomer(customerId: String?) {
        startActivity(navigator.createIntent(NavigationKey.CustomerIdKey(customerId!!)))
    }

    // endregion

    // region: lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(BroadcastHistoryViewModel::class.java)
        setupRecyclerView()
        bindClickListeners()
        observeBroadcasts()
        // Observation starts before the first request, so page 1's results go to the adapter built
        // above.
        loadBroadcasts()
    }

    override fun getScreenName(): String = "BROADCAST_DETAIL"

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item, so all menu selections count as handled, not only the up
        // button.
        return true
    }

    override fun openExternalLink(url: String?) {
        val intent = AppUtils.createWebIntent(url)
        // Starting only when some activity can handle the intent avoids an
        // ActivityNotFoundException for links no app can open.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    // endregion

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, BroadcastHistoryActivity::class.java)
    }
}
