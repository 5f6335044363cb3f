/*
 * Shows an estimate's status history as a vertical list, read from an EstimateDetailViewModel that
 * is shared through the hosting activity. onViewCreated gets the view model and then sets up the
 * recycler, the retry clicks and the observer, in that order, because the observer writes into the
 * adapter and the binding. Each emitted Resource is bound to the layout first. On success the
 * history fills the adapter, or the layout switches to its empty state when the history is missing
 * or empty. Retry taps go through onClicked, which reloads the estimate.
 */
package zuper.features.estimate.estimatedetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import zuper.features.estimate.EstimateLayouts
import zuper.features.estimate.EstimateStrings
import zuper.features.estimate.binding.FragmentEstimateActivitiesBinding
import zuper.features.estimate.estimatedetail.adapter.EstimateDetailAdapter
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2 as Status

class EstimateDetailFragment : BaseFragment2(EstimateLayouts.estimateActivities) {

    private lateinit var viewModel: EstimateDetailViewModel
    private val adapter = EstimateDetailAdapter()

    private val binding by viewBinding(FragmentEstimateActivitiesBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val screenName = "ESTIMATE_ACTIVITIES"
    override fun isTrackingEnabled() = false

    override fun onClicked() {
        super.onClicked()
        // This reads the view model's lateinit estimateId, so it throws if no estimateId has been
        // assigned yet.
        viewModel.loadEstimateDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to the activity, so fragments of the same activity get one
        // shared instance. activity!! throws if the fragment is not attached.
        viewModel = ViewModelProvider(activity!!, viewModelFactory)[EstimateDetailViewModel::class.java]

        setupRecycler()
        bindClickListeners()
        observeViewModel()
    }

    private fun setupRecycler() {
        binding.layoutState.textPlaceholder.text = getString(EstimateStrings.noActivities)
        adapter.setLoadMoreEnabled(false)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@EstimateDetailFragment.adapter
        }
    }

    private fun bindClickListeners() {
        binding.layoutState.buttonRetry.setOnClickListener(clickListener)
        binding.layoutState.textRetry.setOnClickListener(clickListener)
    }

    private fun observeViewModel() {
        viewModel.getEstimateData().observe(viewLifecycleOwner) {
            binding.estimate = it

            if (it.status == Status.SUCCESS) {
                it.data?.estimateDetail?.statusHistory?.let { logs ->
                    if (logs.isEmpty()) {
                        binding.estimate = Resource.empty(null)
                    } else {
                        // Clearing the old rows stops a reload from appending the same history a
                        // second time.
                        if (!adapter.isEmpty) {
                            adapter.reset()
                        }
                        adapter.addItems(logs, true)
                    }
                } ?: run {
                    binding.estimate = Resource.empty(null)
                }
            }
        }
    }
}
