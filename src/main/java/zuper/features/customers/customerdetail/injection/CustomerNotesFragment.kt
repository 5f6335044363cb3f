/*
 * Shows one customer's notes in a two-section list and handles the actions a user can take on each
 * note. onViewCreated reads the customer uuid, builds the list, subscribes to the view model
 * streams and starts the first fetch; fetched notes go into notesSection and the view model's note
 * list goes into resultSection. Each list item calls back into the fragment through the listener
 * interfaces it implements, to open files, images and links, change privacy, delete notes, or
 * retry, upload or delete pending uploads. Every change that succeeds, and a note created in
 * another screen, triggers a fresh fetch of the notes.
 */
package zuper.features.customers.customerdetail.injection

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.miririo.dialogs.LoadingDialog
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import java.io.File
import javax.inject.Inject
import zuper.features.customers.CustomerViewIds
import zuper.features.customers.R
import zuper.features.customers.customerdetail.CustomerData
import zuper.features.customers.customerdetail.factory.CustomerDetailViewModel
import zuper.features.customers.customerdetail.factory.CustomerNotesViewModel
import zuper.features.customers.binding.FabStateBinding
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
import zuper.features.shared.note.AttachmentNoteItem as NoteItem2
import zuper.features.shared.note.NoteMultiAttachmentItem
import zuper.features.shared.note.NoteOptionsListener
import zuper.features.shared.note.NoteOptionsSheet
import zuper.features.shared.note.NoteRequestListener
import zuper.features.shared.note.RequestAction
import zuper.features.shared.note.RequestActionListener
import zuper.features.shared.note.RequestOptionsSheet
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

/**
 * Passes itself as the listener to every list item and bottom sheet it creates, so all note
 * interactions end up in the overrides below.
 */
class CustomerNotesFragment : BaseFragment2(R.layout.fragment_customer_notes), NoteClickListener, View.OnClickListener,
        NoteDownloadListener, ImageOpenListener, NoteRequestListener, RequestActionListener,
        NoteImageClickListener, NoteOptionsListener {

    /**
     * Builds both view models in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Used only for pending-upload actions from the request sheet: retry and delete.
     */
    @Inject
    lateinit var uploadQueue: UploadQueue
    @Inject
    lateinit var preferencesHelper: AppPreferences
    @Inject
    lateinit var navigator: Navigator

    /**
     * Scoped to this fragment; owns the note fetch, upload, privacy and delete streams.
     */
    private lateinit var viewModel: CustomerNotesViewModel
    /**
     * Scoped to the activity, so it is the same instance other fragments of that activity get from
     * the same factory; read here only for the customer's name.
     */
    private lateinit var customerDetailViewModel: CustomerDetailViewModel

    private lateinit var customerNotesAdapter: com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>
    /**
     * Set once by readArguments; the many non-null assertions on it assume the fragment was built
     * through newInstance with a non-null uid.
     */
    private var customerUuid: String? = null
    /**
     * Stays null until the customer detail stream reports success, so the create-note navigation
     * can receive null.
     */
    private var customerName: String? = null

    /**
     * Added to the adapter before resultSection, so fetched notes are listed above the view
     * model's note list.
     */
    private val notesSection = com.xwray.groupie.Section()
    /**
     * Filled only by the observeNoteList observer.
     */
    private val resultSection = com.xwray.groupie.Section()
    private val binding by viewBinding { view -> FabStateBinding.bind(view) }
    /**
     * Null until the end of onViewCreated; onFileOpen asserts it is set.
     */
    private var jobManager: com.evernote.android.job.JobManager? = null
    /**
     * Shared by every Glide-backed item; createNoteAdapter asserts it, so setupNotesList must run
     * before any item is built.
     */
    private var requestOptions: com.bumptech.glide.request.RequestOptions? = null
    /**
     * Written by onNoteRequested and read by onRequestAction, which acts on whichever note was
     * requested last.
     */
    private var selectedNote: Note? = null

    /**
     * One dialog is reused for every long-running action; it is built on first access, cannot be
     * cancelled by the user and shows indeterminate progress.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(requireActivity())
                .setTitleRes(R.string.so_prep_please_wait)
                .setContentRes(R.string.uploading_note_files)
                .setCancelable(false)
                .setIndeterminate(true, 0)
                .build()
    }

    /**
     * Refetches the notes of the current customer.
     */
    override fun onClicked() {
        super.onClicked()
        viewModel.getCustomerNotes(customerUuid!!)
    }

    /**
     * Opens the options sheet only when a customer uuid is known; a note with a null private flag
     * is treated as public. The chosen action returns through onOptionSelected.
     */
    override fun onNoteSelected(note: Note) {
        customerUuid?.let {
            val options = NoteOptionsSheet.newInstance(it, note.noteUid, note.isPrivate ?: false)
            options.setListener(this)
            options.show(parentFragmentManager, null)
        }
    }

    /**
     * The key must match the one newInstance writes; a fragment created without arguments throws
     * here.
     */
    private fun readArguments() {
        arguments!!.run {
            customerUuid = getString("CUSTOMER_DETAIL_CUSTOMER_UUID")
        }
    }

    /**
     * Wires both sections into one adapter, sets the empty-state icon and text, and prepares the
     * image options.
     */
    private fun setupNotesList() {
        customerNotesAdapter = com.xwray.groupie.GroupAdapter()
        customerNotesAdapter.add(notesSection)
        customerNotesAdapter.add(resultSection)
        binding.statesLayout.icon.setImageResource(R.drawable.ic_empty_notes)
        // Turns off item animations, so section updates redraw in place.
        binding.listView.itemAnimator = null
        binding.statesLayout.titleText.text = resources.getString(R.string.list_empty_message_for_customer_notes)
        binding.listView.adapter = customerNotesAdapter
        binding.listView.layoutManager = LinearLayoutManager(context)
        // Each RequestOptions call returns an options object, so the result is reassigned at every
        // step.
        requestOptions = com.bumptech.glide.request.RequestOptions()
        requestOptions = requestOptions!!.placeholder(R.drawable.ic_image_placeholder)
        requestOptions = requestOptions!!.centerCrop()
        requestOptions = requestOptions!!.dontAnimate()
    }

    /**
     * More than one attachment always picks the multi-attachment item, whatever the note type. For
     * example, an IMAGE note with two attachments gets NoteMultiAttachmentItem, while one with a
     * single or null attachment list gets NoteAttachmentItem. Any type not listed, null included,
     * gets the plain header item.
     */
    private fun createNoteAdapter(note: Note): com.xwray.groupie.Item<*> {
        return when (note.attachments != null && note.attachments!!.size > 1) {
            true -> {
                NoteMultiAttachmentItem(note, Glide.with(this), requestOptions!!, this, this, preferencesHelper)
            }
            else -> when (note.noteType) {
                "AUDIO" -> NoteClickableItem(note, this, this, preferencesHelper)
                "IMAGE" -> NoteAttachmentItem(note, Glide.with(this), requestOptions!!, this, this, preferencesHelper)
                "VIDEO" -> NoteItem2(note, this, this, preferencesHelper)
                "DOCUMENT" -> NoteDownloadItem(note, this, this, preferencesHelper)
                else -> NoteHeaderItem(note, this, preferencesHelper)
            }
        }
    }


    /**
     * Picks a MIME type from the file name suffix and opens the file through a content URI from
     * FileProvider, so the receiving app never gets a raw file path.
     */
    private fun openFile(file: File, fileName: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(FileProvider.getUriForFile(requireContext(),
                "com.selronia.android.employee.provider", file.parentFile),
                "resource/folder")
        // Grants the receiving app read access to the content URI, which it needs to open the
        // file.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // Suffix checks are case-sensitive: "report.pdf" gets application/pdf, but "REPORT.PDF"
        // falls to the wildcard type.
        when {
            fileName.endsWith(".doc") || fileName.endsWith(".docx") -> {
                // Word document
                intent.setDataAndType(FileProvider.getUriForFile(requireContext(),
                        "com.selronia.android.employee.provider", file),
                        "application/msword")
            }
            fileName.endsWith(".pdf") -> {
                // PDF file
                intent.setDataAndType(FileProvider.getUriForFile(requireContext(),
                        "com.selronia.android.employee.provider", file),
                        "application/pdf")
            }
            fileName.endsWith(".ppt") || fileName.endsWith(".pptx") -> {
                // Powerpoint file
                intent.setDataAndType(FileProvider.getUriForFile(requireContext(),
                        "com.selronia.android.employee.provider", file),
                        "application/vnd.ms-powerpoint")
            }
            // CSV files are sent with the Excel MIME type.
            fileName.endsWith(".xls") || fileName.endsWith(".xlsx") || fileName.endsWith(".csv") -> {
                // Excel file
                intent.setDataAndType(FileProvider.getUriForFile(requireContext(),
                        "com.selronia.android.employee.provider", file),
                        "application/vnd.ms-excel")
            }
            fileName.endsWith(".txt") -> {
                // Text file
                intent.setDataAndType(FileProvider.getUriForFile(requireContext(),
                        "com.selronia.android.employee.provider", file),
                        "text/plain")
            }
            else -> {
                intent.setDataAndType(FileProvider.getUriForFile(requireContext(),
                        "com.selronia.android.employee.provider", file),
                        "*/*")
            }
        }
        // Checking for a handler first avoids the exception startActivity throws when no app can
        // open the type; the user gets a short message instead.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            MessageDisplayer.showInfoMessage(context, getString(R.string.alert_no_file_activity), Toast.LENGTH_SHORT)
        }
    }

    /**
     * The FAB goes to onClick below; the two state-layout buttons share clickListener.
     */
    private fun setupClickListeners() {
        binding.addFab.setOnClickListener(this)
        binding.statesLayout.primaryButton.setOnClickListener(clickListener)
        binding.statesLayout.secondaryButton.setOnClickListener(clickListener)
    }

    private fun observeViewModel() {
        // Keeps the customer's full name for the create-note screen; a successful result is
        // assumed to contain customer details.
        customerDetailViewModel.customerDetailResult.observe(viewLifecycleOwner, Observer<Resource<CustomerData>> {
            if (it.status == Status2.SUCCESS) {
                it.data?.let { customerData ->
                    customerName = customerData.customerDetail!!.getFullName()
                }
            }
        })

        // On success the fetched notes replace notesSection. The empty state shows only when both
        // sections are empty, so 0 fetched notes with 2 entries in resultSection still shows the
        // list. Any other status is passed straight to the binding, which shows its loading, error
        // or offline look.
        viewModel.observeNotes().observe(viewLifecycleOwner, Observer { res ->
            if (res.status == Status2.SUCCESS && res.data != null) {
                val items = res.data?.map {
                    createNoteAdapter(it)
                } ?: emptyList()
                notesSection.update(items)
                if (items.isEmpty() && resultSection.itemCount <= 0) {
                    binding.state = Resource.empty(null)
                } else {
                    binding.state = Resource.success(null)
                }
            } else {
                binding.state = res
            }
        })

        // Replaces resultSection on every emission. The state changes only from EMPTY to success
        // when entries arrive; a list that becomes empty later does not switch the screen back to
        // the empty state.
        viewModel.observeNoteList().observe(viewLifecycleOwner, Observer {
            val items = it.map { note ->
                createNoteAdapter(note)
            }
            resultSection.update(items)
            if (binding.state?.status == Status2.EMPTY && it.isNotEmpty()) {
                binding.state = Resource.success(null)
            }
        })

        // One lazily built dialog serves upload, privacy and delete, so each branch sets its own
        // content text before showing it.
        viewModel.observeUploadStatus().observe(viewLifecycleOwner, Observer {
            // The dialog's content text is set on LOADING only, and success, error and offline
            // each dismiss it; other statuses are ignored.
            when (it.status) {
                Status2.LOADING -> {
                    loadingDialog.setContentRes(R.string.uploading_note_files)
                    loadingDialog.show()
                }
                Status2.SUCCESS -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showWarningMessage(context, getString(R.string.note_added), Toast.LENGTH_SHORT)
                    // Refetching after a successful upload puts the new note into notesSection.
                    viewModel.getCustomerNotes(customerUuid!!)
                }
                Status2.ERROR -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(context, getString(R.string.error_adding_note), Toast.LENGTH_SHORT)
                }
                Status2.OFFLINE -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(context, getString(R.string.check_your_internet_connectivity), Toast.LENGTH_LONG)
                }
                else -> {

                }
            }
        })

        // Same flow as the upload stream, with privacy texts; success refetches so each item's
        // private flag is updated.
        viewModel.observePrivacyStatus().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status2.LOADING -> {
                    loadingDialog.setContentRes(R.string.updating_privacy)
                    loadingDialog.show()
                }
                Status2.SUCCESS -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showWarningMessage(context, getString(R.string.privacy_changed), Toast.LENGTH_SHORT)
                    viewModel.getCustomerNotes(customerUuid!!)
                }
                Status2.ERROR -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(context, getString(R.string.privacy_failed), Toast.LENGTH_SHORT)
                }
                Status2.OFFLINE -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(context, getString(R.string.check_your_internet_connectivity), Toast.LENGTH_LONG)
                }
                else -> {
                }
            }
        })

        // Same flow again for deletion; the refetch on success takes the deleted note out of the
        // list.
        viewModel.observeDeleteStatus().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status2.LOADING -> {
                    loadingDialog.setContentRes(R.string.deleting_note)
                    loadingDialog.show()
                }
                Status2.SUCCESS -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showWarningMessage(context, getString(R.string.note_deleted), Toast.LENGTH_SHORT)
                    viewModel.getCustomerNotes(customerUuid!!)
                }
                Status2.ERROR -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(context, getString(R.string.error_deleting_note), Toast.LENGTH_SHORT)
                }
                Status2.OFFLINE -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(context, getString(R.string.check_your_internet_connectivity), Toast.LENGTH_LONG)
                }
                else -> {

                }
            }
        })
    }

    /**
     * isPrivate is the privacy the note will get, not the one it has now, and it chooses both the
     * question shown and the value sent on OK. Cancel only closes the dialog.
     */
    private fun showConfirmDialog(jobUid: String, noteUid: String, isPrivate: Boolean) {
        val builder = MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.cna_confirmation)
                .setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
                    viewModel.updateNotePrivacy(jobUid, noteUid, isPrivate)
                }
                .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
        if (isPrivate) builder.setMessage(R.string.cna_want_to_set_as_private_quoted_ques) else builder.setMessage(R.string.cna_want_to_set_as_public_quoted_ques)
        builder.show()
    }

    /**
     * The note is deleted only after OK is pressed; cancel changes nothing.
     */
    private fun showDeleteDialog(jobUid: String, noteUid: String) {
        MaterialAlertDialogBuilder(requireContext(), R.style.zuper_dialog_theme)
                .setTitle(R.string.delete_note)
                .setMessage(R.string.delete_note_description)
                .setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
                    viewModel.deleteNote(jobUid, noteUid)
                }
                .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * Sends each sheet option to its confirmation dialog; nothing is changed until the user
     * confirms there.
     */
    override fun onOptionSelected(jobUid: String, noteUid: String, option: NoteAction) {
        when (option) {
            NoteAction.MAKE_PRIVATE -> showConfirmDialog(jobUid, noteUid, true)
            NoteAction.MAKE_PUBLIC -> showConfirmDialog(jobUid, noteUid, false)
            NoteAction.DELETE -> showDeleteDialog(jobUid, noteUid)
        }
    }

    /**
     * Always records the note, but opens the request sheet only when its upload status is FAILED
     * or CANCELED, with a title for that status. Notes with another status or no status open
     * nothing.
     */
    override fun onNoteRequested(note: Note) {
        selectedNote = note
        if (note.uploadStatus != null && (note.uploadStatus == UploadStatus.FAILED || note.uploadStatus == UploadStatus.CANCELED)) {
            var title = getString(R.string.note_upload_failed)
            if (note.uploadStatus == UploadStatus.FAILED) {
                title = getString(R.string.note_upload_failed)
            } else if (note.uploadStatus == UploadStatus.CANCELED) {
                title = getString(R.string.note_upload_cancelled)
            }

            val requestOptions = RequestOptionsSheet.newInstance(title)
            requestOptions.setListener(this)
            requestOptions.show(parentFragmentManager, null)
        }
    }

    /**
     * A null attachment is ignored.
     */
    override fun onDownloadClick(attachment: String?) { onFileOpen(attachment ?: return) }

    fun onFileOpen(url: String) {
        if (url.startsWith("http") || url.startsWith("https")) {
            val parts = url.split("/")
            val fileName = parts[parts.size - 1]
            val file = StorageUtils.getDir(context, "/Example App/Media/Example App Documents")
            val localFilePath = file.absolutePath + "/" + fileName
            val localFile = File(localFilePath)
            // If the file is missing locally, the DOWNLOAD_FILE jobs are scanned for one whose
            // "TAG" extra equals this file name. A new download is scheduled only when none is
            // found, so two taps on the same file queue a single job. Jobs with an empty or
            // missing tag are skipped.
            if (!localFile.exists()) {
                // Skip scheduling when a download job for this file is already queued
                var isJobRunning = false
                val jobs = jobManager!!.getAllJobRequestsForTag("DOWNLOAD_FILE")
                for (job in jobs) {
                    if (!TextUtils.isEmpty(job.extras.getString("TAG", null))) {
                        if (job.extras.getString("TAG", null) == fileName) {
                            isJobRunning = true
                            break
                        }
                    }
                }
                if (!isJobRunning) {
                    DownloaderJob.buildRequest(url, localFilePath, fileName).schedule()
                    MessageDisplayer.showSuccessMessage(requireContext().applicationContext, resources.getString(R.string.downloading_msg), Toast.LENGTH_SHORT)
                } else {
                    MessageDisplayer.showSuccessMessage(requireContext().applicationContext, resources.getString(R.string.download_running_msg), Toast.LENGTH_SHORT)
                }
            } else {
                // A file already on disk opens only if AppUtils finds an extension in its name;
                // otherwise nothing happens.
                val ext = AppUtils.getFileExtension(fileName)
                if (ext != null) {
                    openFile(localFile, fileName)
                }
            }
        } else {
            // A local path that does not exist is ignored without a message.
            val myFile = File(url)
            if (myFile.exists()) {
                val fileName = myFile.name
                val ext = AppUtils.getFileExtension(url)
                if (ext != null) {
                    openFile(myFile, fileName)
                }
            }
        }
    }

    /**
     * The index is not used; a null URL opens nothing.
     */
    override fun openImage(index: Int, imageUrl: String?, sharedImageView: ImageView) { onImageOpen(index, imageUrl ?: return, sharedImageView) }

    /**
     * The shared image view must have a transition name; the same name keys the intent and the
     * scene transition so the image animates into the viewer.
     */
    fun onImageOpen(position: Int, imageUrl: String, sharedImageView: ImageView) {
        val intent = SharedImageViewerActivity.createIntent(requireContext(), imageUrl,
                ViewCompat.getTransitionName(sharedImageView)!!)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!,
                sharedImageView, ViewCompat.getTransitionName(sharedImageView)!!)

        startActivity(intent, options.toBundle())
    }


    /**
     * Opens the URL through the navigator's URL destination, exactly as onUrlOpen does.
     */
    fun onUrlClick(url: String) {
        startActivity(navigator.createIntent(NavigationKey.UrlKey(url)))
    }

    /**
     * A null attachment is ignored.
     */
    override fun onAttachmentClick(attachment: String?) { onUrlOpen(attachment ?: return) }

    fun onUrlOpen(url: String) {
        startActivity(navigator.createIntent(NavigationKey.UrlKey(url)))
    }

    override val screenName = "CUSTOMER_NOTES"

    /**
     * Turns tracking off for this screen; screenName above still names it.
     */
    override fun isTrackingEnabled() = false


    /**
     * Request code 202 matches the one onClick uses for the create-note screen; only a RESULT_OK
     * return shows the processing message and refetches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            MessageDisplayer.showWarningMessage(context, resources.getString(R.string.note_processing), Toast.LENGTH_SHORT)
            viewModel.getCustomerNotes(customerUuid!!)
        }
    }

    /**
     * Only the view with the fabCreate id opens the create-note screen, passing the customer uuid
     * and whatever name has loaded so far.
     */
    override fun onClick(view: View) {
        if (view.id == CustomerViewIds.fabCreate) {
            startActivityForResult(navigator.createIntent(NavigationKey.CustomerLinkKey(customerUuid!!, customerName)), 202)
        }
    }

    /**
     * The order matters: view models first, then arguments, since every later step uses
     * customerUuid. setupNotesList must come before observeViewModel because building items needs
     * requestOptions. The job manager is created last, so a file tap can only reach onFileOpen
     * once it exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[CustomerNotesViewModel::class.java]
        customerDetailViewModel = ViewModelProvider(activity!!, viewModelFactory)[CustomerDetailViewModel::class.java]
        readArguments()
        setupNotesList()
        observeViewModel()
        setupClickListeners()
        viewModel.getCustomerNotes(customerUuid!!)
        // Starts the view model's tracking of successful and pending upload requests for this
        // customer.
        viewModel.observeSuccessUploadRequests(customerUuid!!)
        viewModel.observePendingUploadRequests(customerUuid!!)
        jobManager = com.evernote.android.job.JobManager.create(activity!!.applicationContext)
    }

    /**
     * Opens nothing unless both the URL and the image view are present; the position is ignored.
     */
    override fun onImageClick(position: Int, attachment: String?, legacyImage: ImageView?) {
        showImage(attachment ?: return, legacyImage ?: return)
    }

    private fun showImage(imageUrl: String, sharedImageView: ImageView) {
        val intent = SharedImageViewerActivity.createIntent(context!!, imageUrl,
                ViewCompat.getTransitionName(sharedImageView)!!)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(),
                sharedImageView, ViewCompat.getTransitionName(sharedImageView)!!)

        startActivity(intent, options.toBundle())
    }

    /**
     * Opens the attachment in the large image viewer without a shared-element transition; a null
     * attachment is ignored.
     */
    override fun onFileClick(position: Int, attachment: String?) { onFileClick(attachment ?: return) }

    private fun onFileClick(imageUrl: String) {
        startActivity(LargeImageViewerActivity.createIntent(requireContext(), imageUrl))
    }


    /**
     * Acts on selectedNote; with none selected every option does nothing. Retry goes to the upload
     * queue, upload-now goes through the view model for this customer, and delete removes the
     * queued request only after OK is confirmed.
     */
    override fun onRequestAction(option: RequestAction) {
        when (option) {
            RequestAction.RETRY -> selectedNote?.let {
                uploadQueue.retry(it.uploadRequestId)
            }
            RequestAction.UPLOAD_NOW -> selectedNote?.let {
                viewModel.uploadNow(customerUuid!!, it.uploadRequestId)
            }
            RequestAction.DELETE -> selectedNote?.let {
                MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.delete_note)
                        .setMessage(R.string.delete_note_description)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            uploadQueue.deleteRequest(it.uploadRequestId)
                        }.setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }
                        .show()
            }
        }
    }

    companion object Factory {
        /**
         * Stores the uid under the key readArguments reads. A null uid is stored as given, and the
         * fragment then throws at the first non-null assertion on customerUuid in onViewCreated.
         */
        fun newInstance(customerUid: String?): CustomerNotesFragment {
            val args = Bundle()
            val fragment = CustomerNotesFragment()
            args.putString("CUSTOMER_DETAIL_CUSTOMER_UUID", customerUid)
            fragment.arguments = args
            return fragment
        }
    }
}
