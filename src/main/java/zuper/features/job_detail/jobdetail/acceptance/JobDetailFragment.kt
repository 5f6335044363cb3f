/*
 * Shows a job's summary and custom fields in a fragment that reads the job uid from its arguments,
 * asks the activity-scoped JobDetailViewModel to load that job and redraws whenever
 * jobDetailResult emits. Tapping the address view or the custom-field area starts an edit screen
 * built by the Navigator under REQ_EDIT. A RESULT_OK return, like the retry click, calls
 * loadJobDetails again, so the same observer runs once more with the fresh job.
 * ImageOpenClickListener is attached only after a successful load, and only when the job's
 * property has an image.
 */
package zuper.features.job_detail.jobdetail.acceptance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import zuper.features.job_detail.R
import zuper.features.job_detail.binding.JobDetailFragmentBinding
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailViewModel
import zuper.features.shared.customfield.CustomFieldCallback
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.activity.Property
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

// Binds the job detail layout to its root view.
internal object BindingFunction : (View) -> JobDetailFragmentBinding {
    override fun invoke(view: View): JobDetailFragmentBinding = JobDetailFragmentBinding.bind(view)
}

// Opens the property image in the image viewer.
internal class ImageOpenClickListener(
        private val property: Property,
        private val fragment: JobDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // propertyImage!! holds because JobDetailFragment attaches this listener only to
        // properties whose image was non-null when checked.
        fragment.startActivity(
            ImageViewerActivity.createIntent(fragment.requireContext(), property.propertyImage!!)
        )
    }
}

/**
 * The job detail's first tab: the job's summary and its custom fields, as the activity's shared
 * view model loads them; its address and its custom fields open their edit screens. Its fields
 * are set by JobDetailFragmentInjector.
 */
class JobDetailFragment : BaseFragment2(R.layout.fragment_job_detail), CustomFieldCallback {

    lateinit var commonUtils: AppUtils
    lateinit var configManager: ConfigManager
    lateinit var navigator: Navigator
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(BindingFunction)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance stores whatever uid it is given, so a missing or null uid makes this !!
        // throw when the view is created.
        val jobUid = requireArguments().getString(ARG_JOB_UID)!!
        // Scoped to the activity, so the other tabs read the same loaded job.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[JobDetailViewModel::class.java]
        // Runs for every emission, loading and error included: setProfile gets each result, while
        // the job-specific views and click targets are set only on SUCCESS.
        viewModel.jobDetailResult.observe(viewLifecycleOwner) { result ->
            binding.setProfile(result)
            if (result.status == Status2.SUCCESS) {
                val job = result.data!!.jobDetail
                binding.setJobInfo(job)
                job.property?.takeIf { it.propertyImage != null }?.let {
                    binding.coverImage.setOnClickListener(ImageOpenClickListener(it, this))
                }
                binding.typeView.setOnClickListener {
                    edit(NavigationKey.JobAddressKey(job.jobUid, job.address, job.billingAddress, job.customer.uid))
                }
                // Each reload delivers a new result to this observer, so the old custom-field
                // views are cleared first; without this the fields would be appended again after
                // every edit or retry.
                binding.headerLayout.removeAllViews()
                // The groups in the map are flattened, so all their fields reach the helper as one
                // list in the map's iteration order.
                CustomFieldHelper.addCustomFieldViews(requireContext(), result.data!!.groups.values.flatten(), binding.headerLayout, this)
                binding.headerLayout.setOnClickListener {
                    edit(NavigationKey.JobCustomFieldsKey(job.jobUid, job.categoryUid, job.customFields))
                }
            }
        }
        viewModel.loadJobDetails(jobUid)
    }

    /**
     * REQ_EDIT is the only request code this fragment starts with, and onActivityResult matches it
     * to decide on a reload.
     */
    private fun edit(key: NavigationKey) = startActivityForResult(navigator.createIntent(key), REQ_EDIT)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A saved edit: the job is loaded again.
        if (requestCode == REQ_EDIT && resultCode == Activity.RESULT_OK) onClicked()
    }

    override fun onValueClick(value: String) {}
    override fun onInvoiceFieldClick(value: String) {}
    override fun onJobFieldClick(value: String) {}
    override fun onCustomerFieldClick(value: String) {}
    override fun onEstimateFieldClick(value: String) {}
    override fun onImageClick(value: String) {}

    override fun onClicked() {
        super.onClicked()
        // Retry from the error state loads the job again.
        ViewModelProvider(requireActivity(), viewModelFactory)[JobDetailViewModel::class.java]
            .loadJobDetails(requireArguments().getString(ARG_JOB_UID)!!)
    }

    companion object {
        /**
         * newInstance writes the uid under this key, and both onViewCreated and onClicked read it
         * back.
         */
        private const val ARG_JOB_UID = "ARGS_JOB_DETAIL_ACTIVITY_JOB_UID"
        private const val REQ_EDIT = 301

        @JvmStatic
        fun newInstance(jobUid: String?): JobDetailFragment =
            JobDetailFragment().apply { arguments = Bundle().apply { putString(ARG_JOB_UID, jobUid) } }
    }
}
