/*
 * Shows a job asset's details in a bottom sheet and opens the full asset screen when its button is
 * tapped. newInstance stores the parcelable asset under "ASSET". onViewCreated reads it back once
 * onCreateView has inflated the binding, then bindData loads the image with Glide and fills in the
 * name, category and three dates. Dates that DateUtils2 cannot convert appear as a dash. The
 * navigator injected in prepareDialog builds the intent for the button.
 */
package zuper.features.job_detail.jobdetail.acceptance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import zuper.features.job_detail.JobDetailDrawables
import zuper.features.job_detail.JobDetailLayouts
import zuper.features.job_detail.binding.JobAssetBinding
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.data.activity.JobAsset
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

class JobAssetFragment : BaseBottomSheetDialog() {

    /**
     * Injected in prepareDialog and read only when the button is clicked.
     */
    @Inject
    lateinit var navigator: Navigator
    private lateinit var binding: JobAssetBinding
    private lateinit var jobAsset: JobAsset

    companion object Factory {

        /**
         * Passing the asset through the arguments lets onViewCreated find it under the same
         * "ASSET" key. Without those arguments, onViewCreated throws.
         */
        fun newInstance(jobAsset: JobAsset): JobAssetFragment {
            val jobAssetFragment = JobAssetFragment()
            val args = Bundle()
            args.putParcelable("ASSET", jobAsset)
            jobAssetFragment.arguments = args
            return jobAssetFragment
        }

    }

    private fun bindData() {
        if (::jobAsset.isInitialized) {
            binding.jobAsset = jobAsset

            // The placeholder drawable shows while the image loads, and Glide ties the request to
            // this fragment's context.
            val requestBuilder =
                Glide.with(requireContext()).load(jobAsset.assetImage).placeholder(JobDetailDrawables.defaultAssetImage)
            requestBuilder.into(binding.icon)

            // Display asset with code if available
            when {
                // For example, code "A12" with name "Pump" displays "A12 - Pump". A null or blank
                // code shows only the name.
                !jobAsset.assetCode.isNullOrBlank() -> {
                    binding.textAssetName.text = "${jobAsset.assetCode} - ${jobAsset.assetName}"
                }
                else -> {
                    binding.textAssetName.text = jobAsset.assetName
                }
            }

            // Display asset category
            binding.textAssetCategory.text = jobAsset.assetCategory?.categoryName ?: "-"

            // Format and display dates
            jobAsset.purchaseDate?.let { dateStr ->
                if (dateStr.isNotBlank()) {
                    binding.textPurchaseDate.text = try {
                        DateUtils2.toDisplayDate(dateStr)
                    } catch (e: Exception) {
                        "-"
                    }
                }
            }

            jobAsset.placedInService?.let { dateStr ->
                if (dateStr.isNotBlank()) {
                    binding.textServiceDate.text = try {
                        DateUtils2.toDisplayDate(dateStr)
                    } catch (e: Exception) {
                        "-"
                    }
                }
            }

            jobAsset.warrantyExpiryDate?.let { dateStr ->
                if (dateStr.isNotBlank()) {
                    binding.textExpiryDate.text = try {
                        DateUtils2.toDisplayDate(dateStr)
                    } catch (e: Exception) {
                        "-"
                    }
                }
            }

            binding.button.setOnClickListener {
                // The uid is read from the asset bound in onViewCreated when the tap happens.
                startActivity(navigator.createIntent(NavigationKey.AssetKey(jobAsset.assetUid)))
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
        binding = DataBindingUtil.inflate(inflater, JobDetailLayouts.fragmentJobAsset, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The early return means the exception below is reached only when the arguments or the
        // asset are absent.
        arguments?.getParcelable<JobAsset>("ASSET")?.let {
            jobAsset = it
            bindData()
            return
        }
        throw IllegalArgumentException("Job Asset must not be null")
    }
}
