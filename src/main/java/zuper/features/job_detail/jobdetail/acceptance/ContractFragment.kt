/*
 * Shows a job contract's details in a bottom sheet and opens the full contract screen when its
 * button is tapped. newInstance stores the parcelable contract in the arguments. onViewCreated
 * reads the contract back after onCreateView has inflated the binding, then bindData fills in the
 * name, number, optional reference number and three dates. Dates go through DateUtils2, and a dash
 * is shown when conversion throws. The button's intent is built by the injected navigator, so the
 * injection in prepareDialog must have run before a tap.
 */
package zuper.features.job_detail.jobdetail.acceptance

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import zuper.features.job_detail.JobDetailLayouts
import zuper.features.job_detail.StringResIds
import zuper.features.job_detail.binding.ContractBinding
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.data.activity.JobContract
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

class ContractFragment : BaseBottomSheetDialog() {

    /**
     * Supplied by AndroidSupportInjection in prepareDialog and used only inside the button's click
     * listener.
     */
    @Inject
    lateinit var navigator: Navigator
    private lateinit var binding: ContractBinding
    private lateinit var jobContract: JobContract

    companion object Factory {

        /**
         * This is the only path that fills the "CONTRACT" argument, so an instance created any
         * other way throws in onViewCreated.
         */
        fun newInstance(jobContract: JobContract): ContractFragment {
            val contractFragment = ContractFragment()
            val args = Bundle()
            args.putParcelable("CONTRACT", jobContract)
            contractFragment.arguments = args
            return contractFragment
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindData() {
        // bindData is only called right after jobContract is assigned, so this check guards
        // against calls made before the argument is read.
        if (::jobContract.isInitialized) {
            binding.info = jobContract

            // Display contract name with prefix if available
            when {
                // For example, prefix "CT" and name "Repair" display "CT Repair". A null prefix
                // shows the name alone.
                jobContract.prefix != null -> {
                    binding.textContractName.text = "${jobContract.prefix} ${jobContract.contractName}"
                }
                else -> {
                    binding.textContractName.text = jobContract.contractName
                }
            }

            // Display contract number with formatting
            binding.textContractNumber.text = getString(StringResIds.contractNumberFormat, jobContract.contractNumber.toString())

            // Display reference number if available
            if (!jobContract.referenceNumber.isNullOrBlank()) {
                binding.layoutReferenceNumber.visibility = View.VISIBLE
                binding.textReferenceNumber.text = jobContract.referenceNumber ?: "-"
            } else {
                binding.layoutReferenceNumber.visibility = View.GONE
            }

            // Format and display dates
            jobContract.createAt?.let { dateStr ->
                if (dateStr.isNotBlank()) {
                    binding.textCreatedDate.text = try {
                        DateUtils2.toDisplayDate(dateStr)
                    } catch (e: Exception) {
                        "-"
                    }
                }
            }

            jobContract.startDate?.let { dateStr ->
                if (dateStr.isNotBlank()) {
                    binding.textStartDate.text = try {
                        DateUtils2.toDisplayDate(dateStr)
                    } catch (e: Exception) {
                        "-"
                    }
                }
            }

            jobContract.endDate?.let { dateStr ->
                if (dateStr.isNotBlank()) {
                    binding.textEndDate.text = try {
                        DateUtils2.toDisplayDate(dateStr)
                    } catch (e: Exception) {
                        "-"
                    }
                }
            }

            binding.button.setOnClickListener {
                // The contract's uid is captured when the tap happens, and navigation opens a
                // separate screen without dismissing this sheet.
                startActivity(navigator.createIntent(NavigationKey.ContractKey(jobContract.contractUid)))

            }
        }
    }

    override fun prepareDialog() {
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, JobDetailLayouts.fragmentJobContract, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The return skips the throw, so the exception is raised only when the arguments or the
        // parcelable are missing.
        arguments?.getParcelable<JobContract>("CONTRACT")?.let {
            jobContract = it
            bindData()
            return
        }
        throw IllegalArgumentException("Job Contract must not be null")
    }
}
