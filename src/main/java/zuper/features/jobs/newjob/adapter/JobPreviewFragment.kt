/*
 * Shows a read-only summary of the job being created, taken from a NewJobViewModel shared with the
 * host activity. Once the lazy stub inflates, onStubInflated gets the view model, logs a screen
 * view, binds the current job and then observes jobDetailsLiveData so that each non-null update
 * rebinds the whole screen. bindJobRequest fills the title, schedule, due date, customer contacts,
 * addresses, an HTML description in a WebView built on first need, and custom fields grouped into
 * cards. The action button tells the view model the job is saved, and the custom-field callbacks
 * open links, images or other records.
 */
package zuper.features.jobs.newjob.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import java.text.ParseException

import javax.inject.Inject

import zuper.features.jobs.R
import zuper.features.jobs.binding.AbstractJobSummaryBinding
import zuper.features.jobs.newjob.NewJobViewModel
import zuper.features.shared.customfield.CustomFieldCallback
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.base.BaseLazyFragment
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.remote.customfield.toCustomFieldEntity
import zuper.libraries.data.remote.job.Job
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

/**
 * Implements CustomFieldCallback so the views built by CustomFieldHelper report clicks back here.
 * binding and viewModel are lateinit and set only in onStubInflated, so every method that touches
 * them must run after that call.
 */
class JobPreviewFragment : BaseLazyFragment<AbstractJobSummaryBinding>(), View.OnClickListener,
        CustomFieldCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var repository: ConfigManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var analyticsService: AnalyticsService

    private lateinit var viewModel: NewJobViewModel

    private lateinit var binding: AbstractJobSummaryBinding

    /**
     * Last job read from the view model; while it is null, bindJobRequest leaves the views
     * untouched.
     */
    private var jobRequest: Job? = null

    /**
     * Created together with descriptionView the first time a non-blank description arrives, then
     * reused for every later description; both stay null if the description is always blank.
     */
    private var webView: WebView? = null

    private var descriptionView: View? = null

    companion object {
        fun newInstance(): JobPreviewFragment {
            return JobPreviewFragment()
        }
    }

    /**
     * Reads viewModel.jobDetails directly rather than the LiveData value, so the observer below
     * uses its argument only as a non-null trigger to re-read it.
     */
    private fun loadJobRequest() {
        jobRequest = viewModel.jobDetails
        bindJobRequest()
    }

    private fun setupClickListeners() {
        binding.actionButton.setOnClickListener(this)
    }

    /**
     * A null or blank description hides the card; otherwise the stub is inflated once and a
     * WebView is added by code into its container, so later rebinds only reload the HTML.
     */
    private fun bindDescription(description: String?) {
        if (description.isNullOrBlank()) {
            // Null-safe because the stub may never have been inflated if no description was ever
            // shown.
            descriptionView?.let { it.isVisible = false }
            binding.cardJobDescription.visibility = View.GONE
        } else {
            binding.cardJobDescription.visibility = View.VISIBLE
            // The web view is created once, when the description stub is first inflated
            if (!binding.stubDescription.isInflated) {
                descriptionView = binding.stubDescription.viewStub?.inflate()
                webView = WebView(requireContext())
                webView?.isVerticalScrollBarEnabled = false
                descriptionView?.findViewById<RelativeLayout>(R.id.webViewContainer)?.addView(webView)
            }

            // Reloads on every bind so a changed description replaces the previous page instead of
            // stacking content.
            webView?.loadDataWithBaseURL(null, description, "text/html", "UTF-8", "")
            descriptionView?.let { it.isVisible = true }
            descriptionView?.findViewById<ImageView>(R.id.imageDescription)?.requestFocus()
        }
    }

    /**
     * Clears contentLayout first, so rebinding after a LiveData update replaces the cards instead
     * of appending duplicates.
     */
    private fun bindCustomFields(customFieldsMap: MutableMap<String, List<FieldOption>>) {
        binding.contentLayout.removeAllViews()

        // With no fields at all, a placeholder layout is shown with its button hidden.
        if (customFieldsMap.isEmpty()) {
            val view =
                    LayoutInflater.from(requireContext())
                            .inflate(R.layout.layout_empty_fragment_job_detail, null)
            val btnAction = view.findViewById<ImageButton>(R.id.imageButton)
            btnAction.visibility = View.GONE
            binding.contentLayout.addView(view)
        } else {
            // Fields without a group are shown first under a common title
            var list = customFieldsMap[""]
            if (!list.isNullOrEmpty()) {
                val view =
                        LayoutInflater.from(requireContext())
                                .inflate(R.layout.layout_custom_fields_group, null)

                val tvTitle = view.findViewById<TextView>(R.id.textView)

                // The title for ungrouped fields is a fixed English string, not a string resource.
                tvTitle.text = "Other Details"
                val container =
                        view.findViewById<LinearLayout>(R.id.linearLayout)

                val btnAction = view.findViewById<ImageButton>(R.id.imageButton)

                btnAction.visibility = View.GONE
                CustomFieldHelper.addCustomFieldViews(
                        requireContext(),
                        list,
                        container,
                        this
                )
                binding.contentLayout.addView(view)
            }

            // Removes the ungrouped list so the loop below does not render it a second time; this
            // mutates the map passed in, which bindJobRequest builds fresh on each bind.
            customFieldsMap.remove("")

            // The map from bindJobRequest is sorted by key, so groupName values null, "Billing"
            // and "Access" render as Other Details, Access, Billing.
            for ((key, value) in customFieldsMap) {
                // groupBy never yields empty lists, so for maps from bindJobRequest only the key
                // check can skip an entry.
                if (key != "" && value.isNotEmpty()) {
                    val view =
                            LayoutInflater.from(requireContext())
                                    .inflate(R.layout.layout_custom_fields_group, null)
                    val tvTitle = view.findViewById<TextView>(R.id.textView)
                    tvTitle.text = key
                    val container =
                            view.findViewById<LinearLayout>(R.id.linearLayout)

                    val btnAction = view.findViewById<ImageButton>(R.id.imageButton)

                    btnAction.visibility = View.GONE
                    CustomFieldHelper.addCustomFieldViews(
                            requireContext(),
                            value,
                            container,
                            this
                    )
                    binding.contentLayout.addView(view)
                }
            }
        }
    }

    /**
     * The binding must be stored before anything else reads it, and the job is bound once before
     * observing so the screen is filled even if the LiveData holds no value yet.
     */
    override fun onStubInflated(binding: AbstractJobSummaryBinding, savedInstanceState: Bundle?) {
        this.binding = binding
        val fragmentActivity = requireActivity()
        // Scoped to the activity, so this fragment sees the same NewJobViewModel instance as any
        // other fragment of that activity that requests it.
        viewModel =
                ViewModelProvider(fragmentActivity, viewModelFactory).get(
                        NewJobViewModel::class.java
                )

        analyticsService.logScreenView(
                fragmentActivity,
                "NEW_JOB_PREVIEW"
        )

        loadJobRequest()
        observeJobRequest()
        setupClickListeners()
    }

    private fun observeJobRequest() {
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; if the LiveData
        // already holds a value, it is delivered on registration and causes one more full rebind.
        viewModel.jobDetailsLiveData.observe(
                viewLifecycleOwner,
                object : Observer<Job> {
                    override fun onChanged(job: Job?) {
                        job?.let { loadJobRequest() }
                    }
                }
        )
    }

    override fun getStubLayoutId(): Int {
        return R.layout.fragment_new_job_preview
    }

    /**
     * Fills every section from jobRequest, showing or hiding each group by whether its data is
     * present and parses.
     */
    private fun bindJobRequest() {
        jobRequest?.let { jobRequest ->
            binding.textJobtitle.text = jobRequest.jobTitle

            binding.textJobcategory.text = jobRequest.jobCategory
            binding.textJobPriority.text = jobRequest.jobPriority

            // Both times are required; they are parsed as UTC ISO and reformatted for display, and
            // a parse failure in either one hides the whole schedule group, even if the other time
            // was already set.
            if (!TextUtils.isEmpty(jobRequest.scheduledStartTime) && !TextUtils.isEmpty(
                            jobRequest.scheduledEndTime
                    )
            ) {
                binding.scheduleGroup.visibility = View.VISIBLE
                try {
                    val startTime = DateUtils2.dateTimeFormat.format(
                            DateUtils2.utcIsoFormat.parse(jobRequest.scheduledStartTime)
                    )
                    binding.textStartTime.text = startTime
                } catch (e: ParseException) {
                    e.printStackTrace()
                    binding.scheduleGroup.visibility = View.GONE
                }

                try {
                    val endTime = DateUtils2.dateTimeFormat.format(
                            DateUtils2.utcIsoFormat.parse(jobRequest.scheduledEndTime)
                    )
                    binding.textEndTime.text = endTime
                } catch (e: ParseException) {
                    e.printStackTrace()
                    binding.scheduleGroup.visibility = View.GONE
                }
            } else {
                binding.scheduleGroup.visibility = View.GONE
            }

            // The due date is shown only if DateUtils2.toDisplayDate succeeds; a ParseException
            // hides the group.
            if (!TextUtils.isEmpty(jobRequest.dueDate)) {
                binding.dueDateGroup.visibility = View.VISIBLE
                try {
                    val dueDate = DateUtils2.toDisplayDate(jobRequest.dueDate!!)
                    binding.textDueDate.text = dueDate
                } catch (e: ParseException) {
                    e.printStackTrace()
                    binding.dueDateGroup.visibility = View.GONE
                }
            } else {
                binding.dueDateGroup.visibility = View.GONE
            }
            // Only the customer's first name is shown.
            binding.textCustomerName.text = jobRequest.customer.customerFirstName
            if (!jobRequest.customer.customerEmail.isNullOrBlank()) {
                binding.textCustomerEmail.text = jobRequest.customer.customerEmail
                binding.textCustomerEmailLabel.visibility = View.VISIBLE
                binding.textCustomerEmail.visibility = View.VISIBLE
            } else {
                binding.textCustomerEmailLabel.visibility = View.GONE
                binding.textCustomerEmail.visibility = View.GONE
            }

            // A missing contact object hides all three numbers, while a missing single number is
            // shown as "-", so home null with a mobile set shows "-" for home.
            if (jobRequest.customer.customerContactNo == null) {
                binding.groupContactNumbers.visibility = View.GONE
            } else {
                val contactNumber = jobRequest.customer.customerContactNo
                val home = contactNumber!!.home ?: "-"
                val work = contactNumber.work ?: "-"
                val mobile = contactNumber.mobile ?: "-"
                binding.textHomeNumber.text = home
                binding.textWorkNumber.text = work
                binding.textMobileNumber.text = mobile
                binding.groupContactNumbers.visibility = View.VISIBLE
            }

            // Each address card is shown only when its address object is non-null, with the text
            // taken from formatAddress.
            if (jobRequest.customer.customerAddress != null) {
                binding.cardServiceAddress.visibility = View.VISIBLE
                binding.textServiceAddress.text = jobRequest.customer.customerAddress!!.formatAddress()
            } else {
                binding.cardServiceAddress.visibility = View.GONE
            }

            if (jobRequest.customer.customerBillingAddress != null) {
                binding.cardBillingAddress.visibility = View.VISIBLE
                binding.textBillingAddress.visibility = View.VISIBLE
                binding.textBillingAddress.text = jobRequest.customer.customerBillingAddress!!.formatAddress()
            } else {
                binding.cardBillingAddress.visibility = View.GONE
                binding.textBillingAddress.visibility = View.GONE
            }

            bindDescription(jobRequest.jobDescription)

            // Drop hidden fields and fields with neither label nor value, then group them by group name
            jobRequest.customFields.orEmpty().map { it.toCustomFieldEntity() }
                    .filter { it.hideToFe != true && (!it.label.isNullOrBlank() || !it.value.isNullOrBlank()) }
                    .groupBy { it.groupName ?: "" }.toSortedMap().let { bindCustomFields(it) }
        }

    }

    /**
     * Only the action button is registered with this listener.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.actionButton) {
            viewModel.notifyJobSaved()
        }
    }

    /**
     * Starts the web intent only if some activity resolves it, so a URL with no handler is ignored
     * instead of throwing ActivityNotFoundException.
     */
    override fun onValueClick(url: String) {
        val intent: Intent = AppUtils.createWebIntent(url)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Each record callback builds its intent through the navigator from a NavigationKey carrying
     * the uid passed in.
     */
    override fun onInvoiceFieldClick(invoiceUid: String) {
        startActivity(navigator.createIntent(NavigationKey.InvoiceKey(invoiceUid, true)))
    }

    override fun onEstimateFieldClick(estimateUid: String) {
        startActivity(navigator.createIntent(NavigationKey.EstimateKey(estimateUid, true, true)))
    }

    override fun onJobFieldClick(jobUid: String) {
        startActivity(navigator.createIntent(NavigationKey.JobKey(jobUid, null, null)))
    }

    override fun onCustomerFieldClick(customerUid: String) {
        startActivity(navigator.createIntent(NavigationKey.CustomerIdKey(customerUid)))
    }

    /**
     * context!! throws if the fragment is no longer attached when the image is clicked.
     */
    override fun onImageClick(url: String) {
        startActivity(ImageViewerActivity.createIntent(context!!, url))
    }
}
