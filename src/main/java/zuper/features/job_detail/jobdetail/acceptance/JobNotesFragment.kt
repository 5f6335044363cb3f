/*
 * Shows a job's notes in a two-part list, with loaded notes first and notes still waiting to
 * upload after them, and handles what the user does with them: changing privacy, deleting,
 * retrying or forcing a failed upload, and opening images and attachments. onViewCreated sets up
 * the fragment-scoped JobNotesViewModel and the activity-scoped JobDetailViewModel, then starts
 * the LiveData observers. These observers map each Note to a Groupie item through createItemFor
 * and update the sections and the empty state. User actions arrive through the implemented
 * listener interfaces, pass through a sheet or confirmation dialog, then call the view model or
 * UploadQueue; the resulting state LiveData drives one shared loading dialog and refetches notes
 * on success. Remote attachments are fetched by scheduled JobManager downloads and opened via a
 * FileProvider URI once on disk.
 */
package zuper.features.job_detail.jobdetail.acceptance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.miririo.dialogs.LoadingDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evernote.android.job.JobManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import timber.log.Timber
import zuper.features.job_detail.R
import zuper.features.job_detail.binding.JobDetailStatesBinding
import zuper.features.job_detail.jobdetail.JobDetailActivity
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailViewModel
import zuper.features.job_detail.jobdetail.viewmodel.JobNotesViewModel
import zuper.features.shared.imageviewer.LargeImageViewerActivity
import zuper.features.shared.imageviewer.SharedImageViewerActivity
import zuper.features.shared.listener.ImageOpenListener
import zuper.features.shared.listener.NoteClickListener
import zuper.features.shared.listener.NoteDownloadListener
import zuper.features.shared.note.NoteAction
import zuper.features.shared.note.NoteAttachmentItem
import zuper.features.shared.note.NoteClickableItem
import zuper.features.shared.note.NoteDownloadItem
import zuper.features.shared.note.NoteHeaderItem
import zuper.features.shared.note.NoteImageClickListener
import zuper.features.shared.note.AttachmentNoteItem
import zuper.features.shared.note.NoteMultiAttachmentItem
import zuper.features.shared.note.NoteOptionsListener
import zuper.features.shared.note.NoteOptionsSheet
import zuper.features.shared.note.NoteRequestListener
import zuper.features.shared.note.RequestAction
import zuper.features.shared.note.RequestActionListener
import zuper.features.shared.note.RequestOptionsSheet
import zuper.libraries.core.analytics.AnalyticsBundle
import zuper.libraries.core.backgroundjob.DownloaderJob
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.notes.Note
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.db.fileupload.UploadStatus
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.uploadqueue.UploadQueue
import zuper.libraries.utils.MessageDisplayer
import zuper.libraries.utils.StorageUtils

class JobNotesFragment : BaseFragment2(R.layout.fragment_job_notes), NoteClickListener,
    View.OnClickListener,
    NoteDownloadListener, ImageOpenListener,
    NoteRequestListener,
    RequestActionListener, NoteImageClickListener,
    NoteOptionsListener {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var uploadQueue: UploadQueue

  @Inject
  lateinit var preferencesHelper: AppPreferences

  /**
   * Read from the fragment arguments by readJobUid; every later jobUid!! relies on the fragment
   * having been built with newInstance.
   */
  private var jobUid: String? = null
  /**
   * Stays 0 until jobDetailResult reports success, and is passed with jobUid when the FAB opens
   * the add-note screen.
   */
  private var workOrderNumber: Int = 0
  /**
   * false means newest-first: updateSortIcon then reverses the layout and stacks from the end.
   */
  private var sortAscending = false
  /**
   * Reassigned each time the menu is created, including after invalidateOptionsMenu.
   */
  private lateinit var sortItem: MenuItem
  private lateinit var jobDetailViewModel: JobDetailViewModel
  private lateinit var viewModel: JobNotesViewModel
  private lateinit var jobNotesAdapter: GroupAdapter<GroupieViewHolder>
  /**
   * Created at the end of onViewCreated; openAttachment dereferences it with !! when it checks the
   * download queue.
   */
  private var jobManager: JobManager? = null
  private lateinit var requestOptions: RequestOptions
  /**
   * Note last passed to onNoteRequested; onRequestAction reads it later, after the request sheet
   * calls back.
   */
  private var selectedNote: Note? = null
  private lateinit var linearLayoutManager: LinearLayoutManager

  /**
   * Added to the adapter before uploadingSection, so pending uploads always come after the loaded
   * notes in adapter order.
   */
  private val notesSection = Section()
  private val uploadingSection = Section()

  /**
   * Lazy and shared by the upload, privacy and delete observers; each LOADING branch sets its own
   * content text before showing it.
   */
  private val loadingDialog by lazy {
    LoadingDialog.Builder(requireActivity()).apply {
      setTitleRes(R.string.loading_title)
      setCancelable(false)
      setIndeterminate(true, 0)
    }.build()
  }
  /**
   * Filled with "type" and "is_background_upload" in onRequestAction and logged with the new-note
   * event when an upload succeeds.
   */
  private val analyticsParams: AnalyticsBundle = AnalyticsBundle()
  /**
   * Its "type" is set to PRIVACY or DELETE in the confirm dialogs before the view model call, so
   * the later success event carries the action.
   */
  private val updateAnalyticsParams: AnalyticsBundle = AnalyticsBundle()

  private val binding: JobDetailStatesBinding by viewBinding(JobDetailStatesBinding::bind)

  private fun readJobUid() {
    jobUid = arguments?.getString(ARGS_JOB_DETAIL_ACTIVITY_JOB_UID)
  }

  /**
   * Must run before observeViewModels, because createItemFor uses requestOptions and
   * scrollNotesToBottom uses jobNotesAdapter.
   */
  private fun setupAdapters() {
    jobNotesAdapter = GroupAdapter()
    jobNotesAdapter.add(notesSection)
    jobNotesAdapter.add(uploadingSection)

    linearLayoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.apply {
      // With no item animator, section updates redraw rows without change animations.
      itemAnimator = null
      adapter = jobNotesAdapter
      layoutManager = linearLayoutManager
    }
    // Sets the placeholder text and icon shown when the notes state is empty.
    binding.layoutStates.titleText.text = resources.getString(R.string.no_notes_placeholder)
    binding.layoutStates.icon.setImageDrawable(resources.getDrawable(R.drawable.ic_empty_notes))
    // Image note items get a placeholder, a center crop and no fade-in; each call returns a new
    // RequestOptions, so the result is reassigned each time.
    requestOptions = RequestOptions()
    requestOptions = requestOptions.placeholder(R.drawable.placeholder_image)
    requestOptions = requestOptions.centerCrop()
    requestOptions = requestOptions.dontAnimate()
  }

  /**
   * Reads linearLayoutManager and binding, so it relies on setupAdapters having run. Newest-first
   * mode (sortAscending false) reverses the layout and anchors it to the end; ascending mode turns
   * both off. The layout manager is set again so the change takes effect.
   */
  private fun updateSortIcon() {
    if (sortAscending) {
      linearLayoutManager.reverseLayout = false
      linearLayoutManager.stackFromEnd = false
      binding.recyclerView.layoutManager = linearLayoutManager
      sortItem.setIcon(R.drawable.ic_sort_ascending)
    } else {
      linearLayoutManager.reverseLayout = true
      linearLayoutManager.stackFromEnd = true
      binding.recyclerView.layoutManager = linearLayoutManager
      sortItem.setIcon(R.drawable.ic_sort_descending)
    }
  }

  private fun openFile(file: File, fileName: String) {
    val target = Intent(Intent.ACTION_VIEW)
    var apkURI = FileProvider.getUriForFile(
        requireContext(), "com.acmefield.android.employee.provider", file
            .parentFile
    )
    target.setDataAndType(apkURI, "resource/folder")
    target.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
      apkURI =
        FileProvider.getUriForFile(requireContext(), "com.acmefield.android.employee.provider", file)
      target.setDataAndType(apkURI, "application/msword")
    } else if (fileName.endsWith(".pdf")) {
      apkURI =
        FileProvider.getUriForFile(requireContext(), "com.acmefield.android.employee.provider", file)
      target.setDataAndType(apkURI, "application/pdf")
    } else if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
      apkURI =
        FileProvider.getUriForFile(requireContext(), "com.acmefield.android.employee.provider", file)
      target.setDataAndType(apkURI, "application/vnd.ms-powerpoint")
    } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx") || fileName.endsWith(".csv")) {
      apkURI =
        FileProvider.getUriForFile(requireContext(), "com.acmefield.android.employee.provider", file)
      target.setDataAndType(apkURI, "application/vnd.ms-excel")
    } else if (fileName.endsWith(".txt")) {
      apkURI =
        FileProvider.getUriForFile(requireContext(), "com.acmefield.android.employee.provider", file)
      target.setDataAndType(apkURI, "text/plain")
    } else {
      apkURI =
        FileProvider.getUriForFile(requireContext(), "com.acmefield.android.employee.provider", file)
      target.setDataAndType(apkURI, "*/*")
    }

    // If no installed app accepts the intent, a message is shown instead of starting it, which
    // avoids an activity-not-found failure.
    if (target.resolveActivity(requireContext().packageManager) != null) startActivity(target) else {
      MessageDisplayer.showInfoMessage(context, getString(R.string.no_app_to_open_file), 0)
    }
  }

  private fun setupClickListeners() {
    binding.fab.setOnClickListener(this)
    binding.layoutStates.primaryButton.setOnClickListener(clickListener)
    binding.layoutStates.secondaryButton.setOnClickListener(clickListener)
  }

  private fun observeViewModels() {
    // On success, this maps the notes to items, sets the notes tab badge to the loaded count
    // (pending uploads not counted) and replaces the section. Any other status is passed to the
    // binding unchanged.
    viewModel.jobNotesLiveData.observe(viewLifecycleOwner) { result: Resource<List<Note>> ->
      if (result.status == Status2.SUCCESS && result.data != null) {
        val items = result.data.map { createItemFor(it) }
        (activity as JobDetailActivity?)?.setTabBadgeCount(
            TAB_INDEX_JOB_DETAIL_NOTES,
            items.size
        )
        notesSection.update(items)
        // The state becomes empty only when neither section has rows. The loaded list itself lives
        // in the sections, so the binding gets a resource with no data.
        if (items.isEmpty() && uploadingSection.itemCount <= 0) {
          binding.resource = Resource.empty(null)
        } else {
          binding.resource = Resource.success(null)
        }
      } else {
        binding.resource = result
      }
    }

    // Pending uploads replace the second section. A non-empty list moves an empty state back to
    // success so the pending rows are visible, then the list scrolls to them.
    viewModel.pendingNotesLiveData.observe(viewLifecycleOwner) { uploadingNotes: List<Note> ->
      val items = uploadingNotes.map { createItemFor(it) }
      Timber.d(uploadingNotes.joinToString(", ") { note -> note.note })
      uploadingSection.update(items)
      if (binding.resource?.status == Status2.EMPTY) {
        if (uploadingNotes.isNotEmpty()) binding.resource = Resource.success(null)
      }

      if (items.isNotEmpty()) {
        scrollNotesToBottom()
      }
    }

    // The view model is shared with the host activity, so the work order number comes from the job
    // detail it has already loaded.
    jobDetailViewModel.jobDetailResult.observe(viewLifecycleOwner) { jobDetailResource ->
      if (jobDetailResource?.status == Status2.SUCCESS) {
        this@JobNotesFragment.workOrderNumber = jobDetailResource.data!!.jobDetail.workOrderNumber
      }
    }

    // The add-note upload state shows the dialog while LOADING. Any other handled status dismisses
    // it; SUCCESS also logs analyticsParams and refetches notes. Statuses not listed are ignored.
    viewModel.uploadStateLiveData.observe(viewLifecycleOwner) { resource ->
      when (resource.status) {
        Status2.LOADING -> {
          loadingDialog.setContentRes(R.string.adding_note)
          loadingDialog.show()
        }

        Status2.SUCCESS -> {
          analyticsService.logEvent("job_detail_new_note", analyticsParams)
          loadingDialog.dismiss()
          MessageDisplayer.showWarningMessage(context, getString(R.string.note_uploaded), 0)
          viewModel.getJobNotes(jobUid!!)
        }

        Status2.ERROR -> {
          loadingDialog.dismiss()
          MessageDisplayer.showInfoMessage(context, getString(R.string.add_note_failed), 0)
        }

        Status2.OFFLINE -> {
          loadingDialog.dismiss()
          MessageDisplayer.showInfoMessage(context, getString(R.string.no_internet_connection), 1)
        }

        else -> {
        }
      }
    }

    // Same flow as the upload state, for privacy changes started from confirmPrivacyChange.
    viewModel.privacyStateLiveData.observe(viewLifecycleOwner) { resource ->
      when (resource.status) {
        Status2.LOADING -> {
          loadingDialog.setContentRes(R.string.updating_note_privacy)
          loadingDialog.show()
        }

        Status2.SUCCESS -> {
          analyticsService.logEvent("job_detail_update_note", updateAnalyticsParams)
          loadingDialog.dismiss()
          MessageDisplayer.showWarningMessage(context, getString(R.string.note_privacy_updated), 0)
          viewModel.getJobNotes(jobUid!!)
        }

        Status2.ERROR -> {
          loadingDialog.dismiss()
          MessageDisplayer.showInfoMessage(context, getString(R.string.update_note_privacy_failed), 0)
        }

        Status2.OFFLINE -> {
          loadingDialog.dismiss()
          MessageDisplayer.showInfoMessage(context, getString(R.string.no_internet_connection), 1)
        }

        else -> {
        }
      }
    }

    // Same flow again, for deletions started from confirmDelete; it logs the same update event,
    // which uses the DELETE type set in the dialog.
    viewModel.deleteStateLiveData.observe(viewLifecycleOwner) { resource ->
      when (resource.status) {
        Status2.LOADING -> {
          loadingDialog.setContentRes(R.string.deleting_note)
          loadingDialog.show()
        }

        Status2.SUCCESS -> {
          analyticsService.logEvent("job_detail_update_note", updateAnalyticsParams)
          loadingDialog.dismiss()
          MessageDisplayer.showWarningMessage(context, getString(R.string.note_deleted), 0)
          viewModel.getJobNotes(jobUid!!)
        }

        Status2.ERROR -> {
          loadingDialog.dismiss()
          MessageDisplayer.showInfoMessage(context, getString(R.string.delete_note_failed), 0)
        }

        Status2.OFFLINE -> {
          loadingDialog.dismiss()
          MessageDisplayer.showInfoMessage(context, getString(R.string.no_internet_connection), 1)
        }

        else -> {
        }
      }
    }

    // Collects only while the view is at least started; each true emission scrolls to the newest
    // pending row.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.uploadSuccessFlowState.collect {
        if (it) {
          scrollNotesToBottom()
        }
      }
    }
  }

  override val screenName: String
    get() = "JOB_NOTES"

  /**
   * The confirm button records the analytics type and then asks the view model for the change. The
   * message depends on the target privacy, and cancel only closes the dialog.
   */
  private fun confirmPrivacyChange(jobUid: String, noteUid: String, isPrivate: Boolean) {
    val builder = MaterialAlertDialogBuilder(
        requireContext()
    ).setTitle(R.string.change_note_privacy_title).setPositiveButton(
        R.string.action_confirm
    ) { dialog, which ->
      updateAnalyticsParams.putString("type", "PRIVACY")
      viewModel.updateNotePrivacy(jobUid, noteUid, isPrivate)
    }.setNegativeButton(
        R.string.action_cancel
    ) { dialog, which -> dialog.dismiss() }

    if (isPrivate) {
      builder.setMessage(R.string.make_note_private_message)
    } else {
      builder.setMessage(R.string.make_note_public_message)
    }
    builder.show()
  }

  /**
   * Uses the delete dialog style; only the confirm button reaches viewModel.deleteNote, and the
   * privacy observer's counterpart, deleteStateLiveData, reports the result.
   */
  private fun confirmDelete(jobUid: String, noteUid: String) {
    MaterialAlertDialogBuilder(
        requireContext(), R.style.DeleteDialogTheme
    ).setTitle(R.string.delete_note_title).setMessage(
        R.string.delete_note_message
    ).setPositiveButton(
        R.string.action_confirm
    ) { dialog, which ->
      updateAnalyticsParams.putString("type", "DELETE")
      viewModel.deleteNote(jobUid, noteUid)
    }.setNegativeButton(
        R.string.action_cancel
    ) { dialog, which -> dialog.dismiss() }.show()
  }

  /**
   * Targets position itemCount - 1, which is the last pending row whenever any exist, or -1 when
   * the adapter has no rows. Any exception from the scroll is logged, not thrown.
   */
  private fun scrollNotesToBottom() {
    try {
      binding.recyclerView.smoothScrollToPosition(jobNotesAdapter.itemCount - 1)
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  /**
   * More than one attachment always gives the multi-attachment item, whatever the type; for
   * example, a "DOCUMENT" note with two attachments becomes NoteMultiAttachmentItem. Otherwise
   * noteType picks the item, and an unknown or null type gets a plain header item. The fragment is
   * passed as each item's listener(s).
   */
  private fun createItemFor(note: Note): Item<*> {
    if (note.attachments != null && note.attachments!!.size > 1) {
      return NoteMultiAttachmentItem(
          note, Glide.with(this),
          requestOptions, this, this, preferencesHelper
      )
    }
    return when (note.noteType) {
      "DOCUMENT" -> NoteDownloadItem(note, this, this, preferencesHelper)
      "VIDEO" -> AttachmentNoteItem(note, this, this, preferencesHelper)
      "AUDIO" -> NoteClickableItem(note, this, this, preferencesHelper)
      "IMAGE" -> NoteAttachmentItem(note, Glide.with(this), requestOptions, this, this, preferencesHelper)
      else -> NoteHeaderItem(note, this, preferencesHelper)
    }
  }

  /**
   * Opens the options sheet only when jobUid is known; a null isPrivate counts as public. The
   * sheet calls back into onOptionSelected.
   */
  override fun onNoteSelected(note: Note) {
    val jobUid = jobUid
    if (jobUid != null) {
      val sheet =
        NoteOptionsSheet.newInstance(jobUid, note.noteUid, note.isPrivate ?: false)
      sheet.setListener(this)
      sheet.show(parentFragmentManager, null)
    }
  }

  /**
   * Refetches the notes after the base class handles the click.
   */
  override fun onClicked() {
    super.onClicked()
    viewModel.getJobNotes(jobUid!!)
  }

  /**
   * Every option goes through a confirmation dialog before anything is changed.
   */
  override fun onOptionSelected(jobUid: String, noteUid: String, option: NoteAction) {
    when (option) {
      NoteAction.MAKE_PRIVATE -> confirmPrivacyChange(jobUid, noteUid, true)
      NoteAction.MAKE_PUBLIC -> confirmPrivacyChange(jobUid, noteUid, false)
      NoteAction.DELETE -> confirmDelete(jobUid, noteUid)
    }
  }

  /**
   * Only FAILED or CANCELED uploads open the request sheet, with a status text that matches. For
   * any other note the selection is just recorded, and the sheet's choice comes back through
   * onRequestAction.
   */
  override fun onNoteRequested(note: Note) {
    selectedNote = note

    if (note.uploadStatus != null) {
      if (note.uploadStatus == UploadStatus.FAILED || note.uploadStatus == UploadStatus.CANCELED) {
        var statusText = getString(R.string.note_upload_failed)
        if (note.uploadStatus == UploadStatus.FAILED) {
          statusText = getString(R.string.note_upload_failed)
        } else if (note.uploadStatus == UploadStatus.CANCELED) {
          statusText = getString(R.string.note_upload_cancelled)
        }
        val sheet = RequestOptionsSheet.newInstance(statusText)
        sheet.setListener(this)
        sheet.show(parentFragmentManager, null)
      }
    }
  }

  companion object {
    private const val ARGS_JOB_DETAIL_ACTIVITY_JOB_UID = "ARGS_JOB_DETAIL_ACTIVITY_JOB_UID"
    private const val RC_ADD_NOTE = 202
    /**
     * The notes tab's index in the host's tabs, used for the badge count.
     */
    private const val TAB_INDEX_JOB_DETAIL_NOTES = 2

    @JvmStatic
    fun newInstance(jobUid: String): JobNotesFragment {
      val args = Bundle()
      val fragment = JobNotesFragment()
      args.putString(ARGS_JOB_DETAIL_ACTIVITY_JOB_UID, jobUid)
      fragment.arguments = args
      return fragment
    }
  }

  override fun onAttachmentClick(attachment: String?) { attachment?.let(::openAttachment) }

  override fun onDownloadClick(attachment: String?) { attachment?.let(::openAttachment) }

  /**
   * A URL that does not start with "http" is treated as a local path and opened only if the file
   * exists and has a recognised extension. For remote URLs, the last "/" segment is the file name:
   * a URL ending in "/report.pdf" gives "report.pdf" in the documents folder. If that file already
   * exists it is opened; otherwise a download is queued once. Both the local path and the queue
   * match use only that name, so URLs ending in the same name resolve to the same file.
   */
  fun openAttachment(url: String) {
    if (!(url.startsWith("http") || url.startsWith("https"))) {
      val localFile = File(url)
      if (localFile.exists()) {
        val fileName = localFile.name
        val fileExtension = AppUtils.getFileExtension(url)
        if (fileExtension != null) {
          openFile(localFile, fileName)
        }
      }
    } else {
      val parts = url.split("/").toTypedArray()
      val currentFileName = parts[parts.size - 1]
      val pathDir = StorageUtils.getDir(context, "/Acme Field/Media/Acme Field Documents")
      // The !! throws if StorageUtils.getDir returns null.
      val filePath = pathDir!!.absolutePath + "/" + currentFileName
      val targetFile = File(filePath)
      if (!targetFile.exists()) {
        // Only schedule a download when none is already queued for this file
        var isAlreadyQueued = false
        // Needs jobManager, which onViewCreated creates. A download counts as already queued when
        // a "DOWNLOAD_FILE" request has a non-empty "TAG" extra equal to the file name.
        for (job in jobManager!!.getAllJobRequestsForTag("DOWNLOAD_FILE")) {
          Timber.d("TAG:")
          Timber.d(job.extras.getString("TAG", null))
          if (!TextUtils.isEmpty(job.extras.getString("TAG", null))) {
            if (job.extras.getString("TAG", null) == currentFileName) {
              isAlreadyQueued = true
              break
            }
          }
        }
        if (!isAlreadyQueued) {
          DownloaderJob.buildRequest(url, filePath, currentFileName).schedule()
          MessageDisplayer.showSuccessMessage(context, resources.getString(R.string.download_started), 0)
        } else {
          MessageDisplayer.showSuccessMessage(context, resources.getString(R.string.download_in_progress), 0)
        }
      } else {
        val fileExtension = AppUtils.getFileExtension(currentFileName)
        if (fileExtension != null) {
          openFile(targetFile, currentFileName)
        }
      }
    }
  }

  /**
   * Starts the shared image viewer with a shared-element transition. The view must have a
   * transition name, or the !! throws.
   */
  override fun openImage(position: Int, imageUrl: String?, sharedImageView: ImageView) {
    Timber.d("On click")
    val intentToLoad =
      SharedImageViewerActivity.createIntent(
          requireContext(), imageUrl,
          ViewCompat.getTransitionName(sharedImageView)!!
      )
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
        requireActivity(),
        sharedImageView,
        ViewCompat.getTransitionName(sharedImageView)!!
    )
    startActivity(intentToLoad, options.toBundle())
  }

  /**
   * Both link methods open the URL through the navigator's UrlKey intent.
   */
  fun openNavigationLink(url: String) {
    startActivity(navigator.createIntent(NavigationKey.UrlKey(url)))
  }

  fun openLink(url: String) {
    startActivity(navigator.createIntent(NavigationKey.UrlKey(url)))
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful add-note result shows the saved message and refetches with the extra flag
    // set.
    if (requestCode == RC_ADD_NOTE && resultCode == Activity.RESULT_OK) {
      MessageDisplayer.showWarningMessage(context, resources.getString(R.string.note_saved), 0)
      viewModel.getJobNotes(jobUid!!, true)
    }
  }

  override fun onClick(view: View) {
    // Opens the add-note screen for a result under RC_ADD_NOTE; workOrderNumber is 0 if the job
    // detail has not loaded yet.
    if (view.id == R.id.fab) {
      startActivityForResult(
          navigator.createIntent(NavigationKey.JobIndexKey(jobUid!!, workOrderNumber)),
          RC_ADD_NOTE
      )
    }
  }

  fun getDisplayMetrics(): Boolean {
    return false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this, the fragment gets no onCreateOptionsMenu or onOptionsItemSelected callbacks.
    setHasOptionsMenu(true)
  }

  /**
   * Runs again after each invalidateOptionsMenu, which is how a sort toggle reaches
   * updateSortIcon.
   */
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_job_notes, menu)
    sortItem = menu.findItem(R.id.menu_sort)
    updateSortIcon()
    super.onCreateOptionsMenu(menu, inflater)
  }

  /**
   * Flips the sort flag and rebuilds the menu; the layout then changes inside onCreateOptionsMenu,
   * not here.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == R.id.menu_sort) {
      analyticsService.logEvent("job_detail_sort_note")
      sortAscending = !sortAscending
      requireActivity().invalidateOptionsMenu()
      true
    } else super.onOptionsItemSelected(item)
  }

  /**
   * Order matters: view models must exist before the observers, jobUid must be read before the
   * getJobNotes and observe calls, and the adapter must be set up before the observers fill it.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel = ViewModelProvider(this, viewModelFactory)[JobNotesViewModel::class.java]
    jobDetailViewModel = ViewModelProvider(
        requireActivity(),
        viewModelFactory
    )[JobDetailViewModel::class.java]
    readJobUid()
    setupAdapters()
    observeViewModels()
    setupClickListeners()
    viewModel.getJobNotes(jobUid!!)
    viewModel.observeSuccessUploadRequests(jobUid!!)
    viewModel.observePendingUploadRequests(jobUid!!)
    jobManager = JobManager.create(requireActivity().applicationContext)
  }

  /**
   * Same as openImage, but the view is nullable here and is dereferenced with !!.
   */
  override fun onImageClick(position: Int, imageUrl: String?, sharedImageView: ImageView?) {
    val intentToLoad =
      SharedImageViewerActivity.createIntent(
          requireContext(), imageUrl,
          ViewCompat.getTransitionName(sharedImageView!!)!!
      )
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
        requireActivity(),
        sharedImageView,
        ViewCompat.getTransitionName(sharedImageView!!)!!
    )
    startActivity(intentToLoad, options.toBundle())
  }

  /**
   * The !! throws on a null URL.
   */
  override fun onFileClick(position: Int, imageUrl: String?) {
    startActivity(
        LargeImageViewerActivity
            .createIntent(requireContext(), imageUrl!!)
    )
  }

  /**
   * Does nothing when no note was selected. RETRY goes to the upload queue and is marked as a
   * background upload; UPLOAD_NOW goes through the view model, so uploadStateLiveData reports it.
   * DELETE asks for confirmation, then removes the queued request.
   */
  override fun onRequestAction(option: RequestAction) {
    when (option) {
      RequestAction.RETRY -> {
        selectedNote?.let { note ->
          analyticsParams.putString("type", note.noteType)
          analyticsParams.putBoolean("is_background_upload", true)
          uploadQueue.retry(note.uploadRequestId)
        }
      }

      RequestAction.UPLOAD_NOW -> {
        selectedNote?.let { note ->
          analyticsParams.putString("type", note.noteType)
          analyticsParams.putBoolean("is_background_upload", false)
          viewModel.uploadNow(jobUid!!, note.uploadRequestId)
        }
      }

      RequestAction.DELETE -> {
        selectedNote?.let { note ->
          MaterialAlertDialogBuilder(
              requireContext()
          ).setTitle(
              R.string.delete_note_title
          ).setMessage(R.string.delete_note_message)
              .setPositiveButton(R.string.action_confirm) { _, _ ->
                uploadQueue.deleteRequest(note.uploadRequestId)
              }
              .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                dialog.dismiss()
              }
              .show()
        }
      }
    }
  }
}
