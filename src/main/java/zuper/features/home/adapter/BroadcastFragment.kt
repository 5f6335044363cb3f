/*
 * Shows the important broadcasts from a DashboardViewModel shared with the host activity in a
 * vertical list, and calls dismiss() when there is nothing to show or the binding's image view is
 * tapped. onViewCreated must fetch the view model before it sets up the recycler and the observer,
 * because the observer callback uses both the view model and the adapter. Each emission appends
 * its new broadcast ids to a comma-separated string in AppPreferences and then refills the list.
 * List items call back into the fragment, which opens images with a shared-element transition,
 * jobs and customers through the Navigator, and links in an external activity.
 */
package zuper.features.home.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import zuper.features.home.BroadcastsStringIds
import zuper.features.home.HomeLayoutIds
import zuper.features.home.binding.BaseLottieBinding
import zuper.features.home.dashboard.DashboardActionListener
import zuper.features.home.dashboard.viewmodel.DashboardViewModel
import zuper.features.home.dashboard.viewmodel.ImportantBroadcast
import zuper.features.shared.imageviewer.SharedImageViewerActivity
import zuper.features.shared.listener.ImageOpenListener
import zuper.libraries.core.base.BaseFragment
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.model.broadcast.Broadcast
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

class BroadcastFragment : BaseFragment<BaseLottieBinding>(), ImageOpenListener, DashboardActionListener {

    override fun getLayoutId(): Int = HomeLayoutIds.broadcast

    /**
     * These lateinit fields are assigned from outside the class; each must be set before
     * onViewCreated or the first callback that reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator
    lateinit var preferencesHelper: AppPreferences

    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: DashboardViewModel

    private lateinit var adapter: HomeItemAdapter

    override fun getScreenName() = "IMPORTANT_BROADCAST_ALERT"

    override fun shouldTrackOnResume(): Boolean = true

    override fun handleClick() {
    }

    override fun openImage(index: Int, imageUrl: String?, sharedImageView: ImageView) {
        val sharedItemTransitionName = ViewCompat.getTransitionName(sharedImageView)
        val intent = SharedImageViewerActivity.createIntent(requireContext(), imageUrl,
            sharedItemTransitionName)
        // The tapped view must have a transition name, or the non-null assertion throws; the same
        // name is handed to the viewer intent so that both screens animate the same shared
        // element.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), sharedImageView, sharedItemTransitionName!!)
        startActivity(intent, options.toBundle())
    }

    override fun openJob(jobUid: String) {
        val intent = navigator.createIntent(NavigationKey.JobKey(jobUid, null, null))
        startActivity(intent)
    }

    override fun openCustomer(customerUid: String) {
        val intent = navigator.createIntent(NavigationKey.CustomerIdKey(customerUid))
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so this fragment sees the same broadcast data
        // as other users of that activity's DashboardViewModel.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(DashboardViewModel::class.java)
        setupDismissButton()
        setupRecycler()
        observeViewModel()
    }

    private fun setupDismissButton() {
        binding.image.setOnClickListener { dismiss() }
    }

    private fun observeViewModel() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // binding is not touched after that.
        viewModel.observeImportantBroadcasts().observe(viewLifecycleOwner, Observer<ImportantBroadcast> { broadcast ->
            // Stored ids are kept as a single comma-separated string
            val shownBroadcastIds = preferencesHelper.getShownImportantBroadcastIds()
            // For example, stored "a,b" plus new ids "c" becomes "a,b,c"; a null or empty stored
            // value is replaced by the new ids alone, with no leading comma.
            if (!shownBroadcastIds.isNullOrEmpty()) {
                preferencesHelper.setShownImportantBroadcastIds(
                    shownBroadcastIds + "," + broadcast.newBroadcastIds
                )
            } else preferencesHelper.setShownImportantBroadcastIds(broadcast.newBroadcastIds)

            showAnnouncements(broadcast.list)
        })
    }

    private fun setupRecycler() {
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = linearLayoutManager
        // The fragment is passed as both listeners, so taps on images, jobs, customers and links
        // all land in this class.
        adapter = HomeItemAdapter(Glide.with(requireContext()), this, this)
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The divider shows only while the list is scrolled away from the top; an offset
                // of 0 hides it, and INVISIBLE keeps its layout space.
                if (recyclerView.computeVerticalScrollOffset() > 0) {
                    binding.divider.visibility = View.VISIBLE
                } else {
                    binding.divider.visibility = View.INVISIBLE
                }
            }
        })
    }

    private fun showAnnouncements(list: List<Broadcast>?) {
        // A null or empty list dismisses at once; the return leaves the label and the adapter
        // untouched.
        if (list.isNullOrEmpty()) {
            dismiss()
            return
        }

        // A list of exactly one item gets the singular label; two or more get the plural label.
        if (list.size == 1) {
            binding.label.text = getString(BroadcastsStringIds.announcementSingular)
        } else {
            binding.label.text = getString(BroadcastsStringIds.announcementPlural)
        }
        // Clearing first makes each emission replace the shown items rather than add to them.
        adapter.clearItems()
        adapter.addItems(list, true)
    }

    override fun openExternalLink(link: String) {
        val intent: Intent = AppUtils.createWebIntent(link)
        // Starting the intent only when some activity resolves it avoids
        // ActivityNotFoundException; if no app can handle the link, the tap does nothing.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(intent)
        }
    }
}
