/*
 * Shows one nearby job as a card, built from the NearByJob that newInstance stores in the
 * arguments under "NEAR_BY_JOB" and onViewCreated reads back. Once the job is bound, a tap on the
 * card, call button or directions button is routed through onClick. The card opens the job screen
 * for a result, directions opens a map intent for the service address, and call offers the
 * customer's phone numbers in a dialog and dials the one picked. When the job screen returns
 * RESULT_OK, the registered JobStatusUpdateListener is told, if one was set.
 */
package zuper.features.nearby.detail

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import zuper.features.nearby.NearbyLayouts
import zuper.features.nearby.NearbyStrings
import zuper.features.nearby.binding.NearbyJobItemBinding
import zuper.features.shared.SharedAttrs
import zuper.features.shared.listener.JobStatusUpdateListener
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.themeColor
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.model.nearby.NearByJob
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

class NearByJobFragment : BaseFragment2(NearbyLayouts.fragment_near_by_job), View.OnClickListener {

    /**
     * Injected through its setter and used only to build the job screen intent on a card tap.
     */
    @set:Inject
    lateinit var navigator: Navigator

    /**
     * Bound to this fragment's own view, so it must only be touched between onViewCreated and view
     * destruction.
     */
    private val binding by viewBinding(NearbyJobItemBinding::bind)

    /**
     * Stays null until onViewCreated reads the arguments, and every handler wraps its work in
     * job?.let, so a missing job makes clicks do nothing.
     */
    private var job: NearByJob? = null
    private var jobStatusUpdateListener: JobStatusUpdateListener? = null

    companion object {
        /**
         * The key written here must match the one read in onViewCreated, or the card shows nothing
         * and gets no click listeners.
         */
        fun newInstance(nearByJob: NearByJob): NearByJobFragment {
            val fragment = NearByJobFragment()
            val bundle = Bundle()
            bundle.putParcelable("NEAR_BY_JOB", nearByJob)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Called only after the job is bound, so no handler can run before job is set.
     */
    private fun bindClickListeners() {
        binding.cardView.setOnClickListener(this)
        binding.callButton.setOnClickListener(this)
        binding.directionsButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Branches compare view ids, so a null view matches no branch and the click is ignored.
        when (v?.id) {
            binding.cardView.id -> {
                job?.let {
                    // 200 is the request code checked in onActivityResult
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
            binding.directionsButton.id -> {
                job?.let {
                    val customerServiceAddress = it.customerServiceAddress
                    // Requires the service address to carry at least two coordinates, latitude at
                    // index 0 and longitude at index 1; a null list ends in an exception here.
                    val lat = customerServiceAddress.geoCordinates?.get(0)!!
                    val lng = customerServiceAddress.geoCordinates?.get(1)!!
                    val mapLocationIntent =
                        AppUtils.createMapLocationIntent(lat, lng, it.customer.fullName)
                    // If no app can handle the map intent, the tap does nothing.
                    if (mapLocationIntent.resolveActivity(context!!.packageManager) != null) {
                        startActivity(mapLocationIntent)
                    }
                }
            }
            binding.callButton.id -> {
                showContactOptions()
            }
        }
    }

    private fun showContactOptions() {
        // Items are added in the fixed order home, mobile, work, skipping blanks, so with only
        // mobile and work set, position 0 is mobile and 1 is work.
        val contactText = ArrayList<String>()
        job?.let {
            val contact = it.customer.contactNumber
            if (!TextUtils.isEmpty(contact.home)) {
                contactText.add(getString(NearbyStrings.contact_type_home, contact.home))
            }
            if (!TextUtils.isEmpty(contact.mobile)) {
                contactText.add(getString(NearbyStrings.contact_type_mobile, contact.mobile))
            }
            if (!TextUtils.isEmpty(contact.work)) {
                contactText.add(getString(NearbyStrings.contact_type_work, contact.work))
            }
        }

        // With no usable number, no dialog appears.
        if (contactText.size > 0) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(NearbyStrings.phone_call_dialog_title))
                .setItems(contactText.toTypedArray()) { _: DialogInterface, pos: Int ->
                    val contact = contactText[pos]
                    // the number follows the "- " separator of the item text
                    val i = contact.indexOf("- ")
                    // If the item text has no "- ", indexOf gives -1 and substring(0) passes the
                    // whole item text to the dial intent.
                    val number = contactText[pos].substring(i + 1)
                    val phoneCallIntent = AppUtils.createDialIntent(number)
                    // When no app can dial, an info message is shown instead.
                    if (phoneCallIntent.resolveActivity(context!!.packageManager) != null) {
                        startActivity(phoneCallIntent)
                    } else {
                        MessageDisplayer.showInfoMessage(
                            requireContext(),
                            getString(NearbyStrings.nearby_no_calling_app),
                            0
                        )
                    }
                }
                .show()
        }
    }

    /**
     * The listener lives only in this field, so onActivityResult notifies nobody unless a caller
     * sets it.
     */
    fun setJobStatusUpdateListener(jobStatusUpdateListener: JobStatusUpdateListener) {
        this.jobStatusUpdateListener = jobStatusUpdateListener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to the card-tap request triggers the update; cancels and other
        // request codes are ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            jobStatusUpdateListener?.onJobStatusUpdated()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.job = arguments?.getParcelable("NEAR_BY_JOB")
        job?.let {
            binding.setJob(it)
            val contact = it.customer.contactNumber
            // Checks the same three fields that showContactOptions turns into dialog items, so the
            // button shows only when the dialog would have at least one entry.
            if (contact != null && (!TextUtils.isEmpty(contact.home) || !TextUtils.isEmpty(contact.mobile) || !TextUtils.isEmpty(
                    contact.work
                ))
            ) {
                binding.callButton.visibility = View.VISIBLE
            } else {
                binding.callButton.visibility = View.GONE
            }
            bindClickListeners()

            val context = binding.root.context
            // Resets to the secondary color first, because only the due-date branch below switches
            // it to the error color.
            binding.dateText.setTextColor(context.themeColor(android.R.attr.textColorSecondary))
            // With both times set, the start time goes in dateText and the end time in priceText.
            // With only a due date, a red due message shows and the icon and second field are
            // hidden. Otherwise "-" is shown.
            if (!it.scheduledStartTime.isNullOrBlank() && !it.scheduledEndTime.isNullOrBlank()) {
                binding.dateText.text = it.scheduledStartTime
                binding.priceText.text = it.scheduledEndTime
                binding.priceText.visibility = View.VISIBLE
                binding.iconView.visibility = View.VISIBLE
            } else if (!it.dueDate.isNullOrBlank()) {
                val message = binding.root.resources.getString(NearbyStrings.nearby_job_due_on, it.dueDateFormatted)
                binding.dateText.text = message
                binding.dateText.setTextColor(context.themeColor(SharedAttrs.colorError))
                binding.priceText.visibility = View.GONE
                binding.iconView.visibility = View.GONE
            } else {
                binding.dateText.setText("-")
                binding.priceText.visibility = View.GONE
                binding.iconView.visibility = View.GONE
            }
        }
    }
}
