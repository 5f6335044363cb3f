/*
 * Shows one job as a card in a route list, with a numbered tile, its schedule or due date, a call
 * button and a navigate button. newInstance stores the job and its position in the arguments, and
 * onViewCreated reads them back to fill the views. Tapping the card opens the job screen for a
 * result, and onActivityResult passes a successful return on to the listener given through
 * setJobStatusUpdateListener. navigator must be assigned before the card is tapped.
 */
package zuper.features.jobs.joblisting.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.amulyakhare.textdrawable.TextDrawable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zuper.features.jobs.JobAttrs
import zuper.features.jobs.JobStrings
import zuper.features.jobs.JobsLayouts
import zuper.features.jobs.binding.JobDetailBinding
import zuper.features.jobsUiShared.SharedStrings
import zuper.features.shared.ResourceIdsOne
import zuper.features.shared.listener.JobStatusUpdateListener
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.themeColor
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.activity.Job
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

class JobRouteMapFragment : BaseFragment2(JobsLayouts.jobRouteMapItem), View.OnClickListener {

    lateinit var navigator: Navigator

    private val binding by viewBinding(JobDetailBinding::inflate)
    private var selectedJob: Job? = null
    private var jobStatusListener: JobStatusUpdateListener? = null
    /**
     * Stays -1 when no position argument is passed, so the tile then reads "0".
     */
    private var jobPosition: Int = -1

    companion object {

        /**
         * The "MAP_JOB" and "JOB_POSITION" keys must match the ones onViewCreated reads.
         */
        fun newInstance(jobDetail: Job, jobPosition: Int): JobRouteMapFragment {
            val fragment = JobRouteMapFragment()
            val args = Bundle()
            args.putParcelable("MAP_JOB", jobDetail)
            args.putInt("JOB_POSITION", jobPosition)
            fragment.arguments = args
            return fragment
        }
    }

    override fun isTrackingEnabled(): Boolean {
        return false
    }

    private fun setClickListeners() {
        binding.cardView.setOnClickListener(this)
        binding.firstButton.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)
    }

    /**
     * Builds one labelled entry for each non-empty number, in home, mobile, work order, and shows
     * no dialog when the list stays empty.
     */
    private fun showContactDialog() {
        val phoneDetails = mutableListOf<String>()
        val job = selectedJob
        job?.let {
            val contact = job.customer.contactNumber
            contact.apply {
                if (!home.isNullOrEmpty())
                    phoneDetails.add(getString(JobStrings.homeNumberLabel, contact.home))
                if (!mobile.isNullOrEmpty())
                    phoneDetails.add(getString(JobStrings.mobileNumberLabel, contact.mobile))
                if (!work.isNullOrEmpty())
                    phoneDetails.add(
                        getString(
                            JobStrings.workNumberLabel,
                            contact.work
                        )
                    )
            }
        }

        if (phoneDetails.size > 0) {
            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(JobStrings.callCustomerTitle))
                setItems(phoneDetails.toTypedArray()) { _, which ->
                    val phoneNumber = phoneDetails[which]
                    // Takes the text after the hyphen of the first "- ". If a label has no "- ",
                    // indexOf gives -1, the start becomes 0 and the whole label is dialled.
                    val contactNumber = phoneNumber.substring(phoneNumber.indexOf("- ") + 1)
                    val intent = AppUtils.createDialIntent(contactNumber)
                    // Checks that some app can handle the dial intent, and shows an info message
                    // instead when none can.
                    if (intent.resolveActivity(this@JobRouteMapFragment.context!!.packageManager) != null) {
                        startActivity(intent)
                    } else {
                        MessageDisplayer.showInfoMessage(
                            requireContext(),
                            getString(JobStrings.noAppFoundMessage),
                            0
                        )
                    }
                }
                show()
            }
        }
    }

    /**
     * Only onActivityResult calls the stored listener, and a later call replaces it.
     */
    fun setJobStatusUpdateListener(jobStatusUpdateListener: JobStatusUpdateListener) {
        this.jobStatusListener = jobStatusUpdateListener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 matches the request code used when the card opens the job screen. Cancelled or
        // failed returns notify nobody.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            jobStatusListener?.onJobStatusUpdated()
        }
    }

    override fun onClick(view: View?) {
        // Compares view ids with the bound views' ids, so a null view matches no branch and the
        // click is ignored.
        when (view?.id) {
            binding.cardView.id -> {
                selectedJob?.let {
                    startActivityForResult(
                        navigator.createIntent(
                            NavigationKey.JobKey(
                                it.jobUid,
                                it.workOrderNumber.toString()
                            )
                        ), 200
                    )
                }
            }
            binding.secondButton.id -> {
                selectedJob?.let {
                    // geoCordinates must be non-null and hold at least two entries. Index 0 is
                    // passed as latitude and index 1 as longitude.
                    val destinationLatitude = it.address.geoCordinates!![0]
                    val destinationLongitude = it.address.geoCordinates!![1]
                    val intent =
                        AppUtils.createMapLocationIntent(
                            destinationLatitude,
                            destinationLongitude,
                            it.customer.fullName
                        )
                    // If no map app resolves the intent, nothing opens, but the event below is
                    // still logged.
                    if (intent.resolveActivity(context!!.packageManager) != null) {
                        startActivity(intent)
                    }

                    analyticsService.logEvent("job_route_navigate_address")
                }
            }
            binding.firstButton.id -> {
                showContactDialog()
                // Logged on every tap, even when the job has no numbers and no dialog appears.
                analyticsService.logEvent("job_route_call_customer")
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedJob = arguments?.getParcelable("MAP_JOB")
        // Falls back to -1 both when the key is absent and when there are no arguments at all.
        jobPosition = arguments?.getInt("JOB_POSITION", -1) ?: -1
        val drawableBuilder = TextDrawable.builder().beginConfig()
        drawableBuilder.bold()
        drawableBuilder.useFont(Typeface.SANS_SERIF)
        val tileProvider = drawableBuilder.endConfig()

        // The tile shows the position plus one, so position 0 reads "1", and it uses the theme's
        // tile color.
        val drawable = tileProvider.buildRoundRect(
            (jobPosition + 1).toString(),
            requireContext().themeColor(JobAttrs.positionTileColor),
            8
        ) // radius in px
        binding.secondImage.setImageDrawable(drawable)

        // Without a job only the tile is drawn, and no click listeners are attached, so the card
        // and buttons do nothing.
        selectedJob?.let { job ->

            binding.setItem(job)
            // Sets the default secondary color first, because the due-date branch below overrides
            // it.
            binding.dateText.setTextColor(
                binding.root.context.themeColor(android.R.attr.textColorSecondary)
            )

            // Get starttime from formattedStartTime and endtime from formattedEndTime
            when {
                // Start and end times show only when both are non-blank. Otherwise the due date is
                // used, and "-" is shown when there is no due date either.
                !job.formattedStartTime.isNullOrBlank() && !job.formattedEndTime.isNullOrBlank() -> {
                    binding.dateText.text = job.formattedStartTime
                    binding.detailText.apply {
                        text = job.formattedEndTime
                        visibility = View.VISIBLE
                    }
                    binding.firstImage.visibility = View.VISIBLE
                }
                // Otherwise show the formatted due date
                !job.dueDate.isNullOrBlank() -> {
                    // The check is on dueDate, but the text shown is formattedDueDate.
                    binding.dateText.text =
                        binding.root.resources.getString(
                            SharedStrings.dueDateLabel,
                            job.formattedDueDate
                        )

                    // Uses a different theme color so a due date stands out from scheduled times.
                    binding.dateText.setTextColor(
                        binding.root.context.themeColor(ResourceIdsOne.value)
                    )


                    binding.detailText.visibility = View.GONE
                    binding.firstImage.visibility = View.GONE
                }
                else -> {
                    binding.dateText.text = "-"
                    binding.detailText.visibility = View.GONE
                    binding.firstImage.visibility = View.GONE
                }
            }

            // Shows the call button when any of home, mobile or work is non-empty, which is the
            // same test showContactDialog uses. So a visible button never leads to an empty
            // dialog.
            job.customer.contactNumber?.let {
                if (!it.home.isNullOrEmpty()) {
                    binding.firstButton.visibility = View.VISIBLE
                } else if (!it.mobile.isNullOrEmpty()) {
                    binding.firstButton.visibility = View.VISIBLE
                } else if (!it.work.isNullOrEmpty()) {
                    binding.firstButton.visibility = View.VISIBLE
                } else
                    binding.firstButton.visibility = View.GONE
            } ?: run {
                // A null contactNumber hides the button, the same as three empty numbers.
                binding.firstButton.visibility = View.GONE
            }

            // Listeners are attached only after the views are bound, and only when a job is
            // present.
            setClickListeners()
        }
    }
}
