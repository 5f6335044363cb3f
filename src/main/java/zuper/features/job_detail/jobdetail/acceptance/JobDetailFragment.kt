package zuper.features.job_detail.jobdetail.acceptance

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import zuper.features.job_detail.R
import zuper.features.job_detail.binding.JobDetailBinding2
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailViewModel
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.activity.Property
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.Navigator

// Binds the job detail layout to its root view.
internal object BindingFunction : (View) -> JobDetailBinding2 {
    override fun invoke(view: View): JobDetailBinding2 = JobDetailBinding2.bind(view)
}

// Opens the property image in the image viewer.
internal class ImageOpenClickListener(
        private val property: Property,
        private val fragment: JobDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Attach this listener only when propertyImage is set. A null image throws on click.
        fragment.startActivity(
            ImageViewerActivity.createIntent(fragment.requireContext(), property.propertyImage!!)
        )
    }
}

/**
 * The job detail's first tab: the job's summary, as the activity's shared view model loads it.
 * Its fields are set by CoreInjector.
 */
class JobDetailFragment : BaseFragment2(R.layout.fragment_job_detail) {

    lateinit var commonUtils: AppUtils
    lateinit var configManager: ConfigManager
    lateinit var navigator: Navigator
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(BindingFunction)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val jobUid = requireArguments().getString(ARG_JOB_UID)!!
        // Scoped to the activity, so the other tabs read the same loaded job.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[JobDetailViewModel::class.java]
        viewModel.jobDetailResult.observe(viewLifecycleOwner) { result ->
            binding.setProfile(result)
            if (result.status == Status2.SUCCESS) {
                val job = result.data!!.jobDetail
                binding.setJobInfo(job)
                job.property?.takeIf { it.propertyImage != null }?.let {
                    binding.coverImage.setOnClickListener(ImageOpenClickListener(it, this))
                }
            }
        }
        viewModel.loadJobDetails(jobUid)
    }

    override fun onClicked() {
        super.onClicked()
        // Retry from the error state loads the job again.
        ViewModelProvider(requireActivity(), viewModelFactory)[JobDetailViewModel::class.java]
            .loadJobDetails(requireArguments().getString(ARG_JOB_UID)!!)
    }

    companion object {
        private const val ARG_JOB_UID = "ARGS_JOB_DETAIL_ACTIVITY_JOB_UID"

        @JvmStatic
        fun newInstance(jobUid: String?): JobDetailFragment =
            JobDetailFragment().apply { arguments = Bundle().apply { putString(ARG_JOB_UID, jobUid) } }
    }
}
