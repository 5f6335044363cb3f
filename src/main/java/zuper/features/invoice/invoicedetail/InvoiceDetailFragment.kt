/*
 * Lists the invoice's status history as the activities tab. It uses the InvoiceDetailViewModel
 * scoped to the hosting activity, so it observes the same invoiceDetailResult the activity does.
 * Each emitted result is bound to the layout; on success the history entries go into the adapter,
 * or an empty resource is bound when there are none.
 */
package zuper.features.invoice.invoicedetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import zuper.features.invoice.InvoiceLayouts
import zuper.features.invoice.InvoiceStrings
import zuper.features.invoice.binding.InvoiceRecyclerBinding
import zuper.features.invoice.invoicedetail.adapter.InvoiceDetailAdapter
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2

internal class InvoiceDetailFragment : BaseFragment2(InvoiceLayouts.fragmentInvoiceActivities) {

    override val screenName = "INVOICE_ACTIVITIES"
    override fun isTrackingEnabled(): Boolean = false
    private val binding by viewBinding(InvoiceRecyclerBinding::bind)

    @Inject
    lateinit var appViewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: InvoiceDetailViewModel

    /**
     * Created with the fragment rather than its view, so it outlives view recreation.
     */
    private val activitiesAdapter = InvoiceDetailAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, not the fragment, so this is the instance the activity set up
        // with the invoice id; activity!! throws if the fragment is detached.
        viewModel = ViewModelProvider(activity!!, appViewModelFactory)
            .get(InvoiceDetailViewModel::class.java)
        setupList()
        setupClickListeners()
        observeInvoice()
    }

    private fun setupList() {
        binding.stateLayout.titleText.text = getString(InvoiceStrings.noActivitiesPlaceholder)
        // Load-more is off because the whole history comes in one piece from invoiceDetail.
        activitiesAdapter.setLoadMoreEnabled(false)
        binding.list.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = activitiesAdapter
        }
    }

    private fun setupClickListeners() {
        binding.stateLayout.apply {
            primaryButton.setOnClickListener(clickListener)
            secondaryButton.setOnClickListener(clickListener)
        }
    }

    private fun observeInvoice() {
        viewModel.invoiceDetailResult.observe(viewLifecycleOwner, Observer {
            binding.setInvoice(it)
            if (it.status == Status2.SUCCESS) {
                // A successful result with a missing or empty history binds an empty resource, so
                // the state layout, titled with the no-activities text, can take over.
                if (!it.data?.invoiceDetail?.statusHistory.isNullOrEmpty()) {
                    // After a reload the adapter already holds items, so showEmptyFooter runs
                    // before the new list is added.
                    if (!activitiesAdapter.isEmpty) {
                        activitiesAdapter.showEmptyFooter()
                    }
                    activitiesAdapter.addItems(it.data?.invoiceDetail?.statusHistory, true)
                } else {
                    binding.setInvoice(Resource.empty(null))
                }
            }
        })
    }

    /**
     * Reloads through the shared view model, so both the activity and this tab receive the new
     * result.
     */
    override fun onClicked() {
        super.onClicked()
        viewModel.loadInvoiceDetail()
    }
}
