/*
 * Lists the user's profile files and opens or downloads a file when the user acts on it.
 * onViewCreated gets a fragment-scoped ProfileDetailsViewModel, creates a JobManager, prepares the
 * views and then requests the list. Each successful list emission rebuilds the RecyclerView
 * adapter with this fragment as its FileActionListener. onFileChosen opens a file already saved
 * under the app's storage folder, or queues a DownloaderJob once per file name. Returning from the
 * upload screen with RESULT_OK reloads the list.
 */
package zuper.features.profiledetails.injection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.evernote.android.job.JobManager
import java.io.File
import javax.inject.Inject
import zuper.features.newemployeefile.EmployeeFileUploadActivity
import zuper.features.profiledetails.adapter.AttachmentAdapter
import zuper.features.profiledetails.factory.ProfileDetailsViewModel
import zuper.features.settings.IdResources
import zuper.features.settings.LayoutResources
import zuper.features.settings.StringResources
import zuper.features.settings.binding.SettingsListBinding
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.libraries.core.backgroundjob.DownloaderJob
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.FileActionListener
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.resource.UserResource
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.FileUtils
import zuper.libraries.utils.MessageDisplayer

class ProfileFilesFragment : BaseFragment2(LayoutResources.fragment_files), FileActionListener, View.OnClickListener {

    private val binding: SettingsListBinding by viewBinding { view -> SettingsListBinding.bind(view) }
    private lateinit var viewModel: ProfileDetailsViewModel
    /**
     * Created in onViewCreated when a context is available, and retried from onFileChosen when it
     * is still null.
     */
    private var jobManager: JobManager? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var configManager: ConfigManager
    @Inject lateinit var navigator: Navigator

    companion object Factory {

        fun create(): ProfileFilesFragment {
            return ProfileFilesFragment()
        }

    }

    override val screenName: String
        get() = "USER_PROFILE_FILES"

    override fun isTrackingEnabled(): Boolean {
        return false
    }

    private fun setupViews() {
        val statesBinding = binding.states
        statesBinding.titleText.text = this.getString(StringResources.no_profile_data_error)

        // The add button is shown and wired up only when the saved config allows uploads, and it
        // keeps the layout's visibility otherwise.
        if (configManager.loadSavedConfig()?.employee?.canFeUploadFiles == true) {
            binding.btAdd.visibility = View.VISIBLE
            binding.btAdd.setOnClickListener(this)
        }
    }

    private fun openFileExternally(file: File, fileName: String) {
        context?.also {
            val newFileIntent = AppUtils.createFileOpenIntent(it, file, fileName)
            // The intent is started only if some installed app can handle it, which avoids
            // ActivityNotFoundException. If none can, a message is shown.
            if (newFileIntent.resolveActivity(it.packageManager) != null) {
                it.startActivity(newFileIntent)
            } else {
                MessageDisplayer.showInfoMessage(it, it.getString(StringResources.no_application_found), 0)
            }
        }
    }

    private fun setupClickListeners() {
        binding.states.errorContainer.setOnClickListener(clickListener)
        binding.states.primaryButton.setOnClickListener(clickListener)
    }

    private fun observeFiles() {
        // Only SUCCESS with non-null data fills the list. Null data is shown as the empty state, and
        // every other status keeps the state it sets.
        viewModel.getWorkHoursList().observe(this, Observer {
            // The state is set first for every emission, so only SUCCESS needs extra handling.
            binding.setState(it)
            when (it.status) {
                Status2.SUCCESS -> {
                    it.data?.apply {
                        setupRecycler(this)
                    } ?: binding.setState(Resource.empty(null))
                }
                else -> {
                    // Loading and error states stay as set above.
                }
            }
        })
    }

    private fun setupRecycler(files: List<UserResource>) {
        val glideRequestManager = Glide.with(this)

        // Every successful emission builds a new adapter from a mutable copy of the list.
        val adapter = AttachmentAdapter(glideRequestManager, files.toMutableList(), this)

        with(binding) {
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = adapter
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == IdResources.fab_add_file) {
            // Request code 100 is checked again in onActivityResult to refresh the list.
            startActivityForResult(EmployeeFileUploadActivity.createIntent(context!!), 100)
        }
    }

    override fun onFileCaptured(filePath: String) {
        super.onFileCaptured(filePath)
        // Captured files follow the same open-or-download path as chosen ones.
        onFileChosen(filePath)
    }

    override fun onFileRecorded(filePath: String) {
        super.onFileRecorded(filePath)
        context?.apply {
            startActivity(navigator.createIntent(NavigationKey.UrlKey(filePath)))
        }
    }

    override fun onFileChosen(filePath: String) {
        super.onFileChosen(filePath)

        val split = filePath.split("/")
        // The file name is the part after the last slash, so "a/b/report.pdf" gives "report.pdf",
        // and a path with no slash is used whole.
        val fileName = split[split.size - 1]

        val storageDir = FileUtils.getStorageDir(context, "/Acme App/Media/Acme App Documents")
        val destPath = storageDir.absolutePath + "/" + fileName
        val destFile = File(destPath)

        if (destFile.exists()) {
            // An existing local copy is opened only if AppUtils.getFileExtension returns an
            // extension for its name.
            AppUtils.getFileExtension(fileName)?.also {
                openFileExternally(destFile, fileName)
            }
        } else {
            if (jobManager != null) {
                // A download for this file may already be queued under its file name
                val existingJobs = jobManager!!.getAllJobRequestsForTag("DOWNLOAD_FILE")
                // Duplicates are matched by file name alone, so two different source paths that
                // end in the same name count as the same download.
                val existingRequest = existingJobs.find {
                    !TextUtils.isEmpty(it.extras.getString("TAG", null)) && it.extras
                        .getString("TAG", null) == fileName
                }
                if (existingRequest == null) {
                    DownloaderJob.buildRequest(filePath, destPath, fileName).schedule()

                    MessageDisplayer.showSuccessMessage(
                        context!!,
                        resources.getString(StringResources.file_download_started),
                        0
                    )

                } else {
                    MessageDisplayer.showSuccessMessage(
                        context!!,
                        resources.getString(StringResources.file_being_downloaded),
                        0
                    )
                }
            } else context?.also { jobManager = JobManager.create(it) }

        }
    }

    override fun onFileShared(filePath: String) {
        super.onFileShared(filePath)
        context?.apply {
            startActivity(navigator.createIntent(NavigationKey.UrlKey(filePath)))
        }
    }

    override fun onFileDeleted(filePath: String) {
        super.onFileDeleted(filePath)
        context?.apply {
            startActivity(ImageViewerActivity.createIntent(this, filePath))
        }
    }

    override fun onClicked() {
        super.onClicked()
        // Retry from the state layout reloads the file list.
        viewModel.fetchWorkHoursList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This ViewModel is scoped to this fragment, unlike the activity-scoped one in the detail
        // screen.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProfileDetailsViewModel::class.java)
        context?.also { jobManager = JobManager.create(it) }
        setupViews()
        observeFiles()
        setupClickListeners()
        // The list is requested only after observeFiles subscribes, so its result is not missed.
        viewModel.fetchWorkHoursList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is reloaded only when the upload screen started from onClick returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            viewModel.fetchWorkHoursList()
        }
    }

}
