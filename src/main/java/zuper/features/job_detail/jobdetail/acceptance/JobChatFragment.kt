/*
 * Runs the chat screen for one job: earlier messages come in pages through the activity-scoped
 * JobChatsViewModel, and live messages travel over a socket.io connection that joins the job's
 * room on connect. Outgoing text, keyboard rich content and finished uploads are each emitted as
 * send_message and queued in sentMessages; they reach the adapter only when message_delivered
 * arrives, while new_message events are added at once. Attachments come from camera, gallery,
 * video recorder, document, audio and scan pickers, most returning through onActivityResult and
 * being uploaded by the view model, whose upload result drives the progress dialog and the
 * follow-up socket send. onViewCreated must set the job uid, user uid and token before the adapter
 * and socket are built, because both read them.
 */
package zuper.features.job_detail.jobdetail.acceptance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Transformations

import co.miririo.dialogs.LoadingDialog
import co.miririo.view.chatview.adapter.MessageAdapter
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.listener.ImageLoader
import co.miririo.view.chatview.listener.ItemPositionProvider
import co.miririo.view.chatview.message.ErrorType
import co.miririo.view.chatview.message.Message

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.helper.ImagePickerUtils
import com.evernote.android.job.JobManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.scanlibrary.ScanActivity

import droidninja.filepicker.FilePickerBuilder

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.io.File
import java.net.URISyntaxException
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import zuper.features.job_detail.AttrResIds
import zuper.features.job_detail.ColorResIds
import zuper.features.job_detail.DrawableResIds
import zuper.features.job_detail.JobDetailIds
import zuper.features.job_detail.JobDetailLayouts
import zuper.features.job_detail.StringResIds
import zuper.features.job_detail.binding.AbstractJobDetailChatBinding
import zuper.features.job_detail.jobdetail.messages.mimeToAttachmentType
import zuper.features.job_detail.jobdetail.messages.toChatMessage
import zuper.features.job_detail.jobdetail.viewmodel.JobChatsViewModel
import zuper.features.shared.camera.VideoRecordActivity
import zuper.features.shared.imageeditor.ImageEditorActivity
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.features.shared.imageviewer.SharedImageViewerFragment
import zuper.features.shared.livedata.ConnectivityLiveData
import zuper.libraries.core.ColorRes
import zuper.libraries.core.CoreStrings
import zuper.libraries.core.backgroundjob.DownloaderJob
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.AttachmentChooserListener
import zuper.libraries.core.ui.common.AttachmentPickerBottomSheet
import zuper.libraries.core.ui.common.AttachmentType
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.common.action
import zuper.libraries.core.ui.common.hideIme
import zuper.libraries.core.ui.common.themeColor
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.PermissionUtils
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.SessionStore
import zuper.libraries.data.activity.JobMessage
import zuper.libraries.data.activity.UserProfile
import zuper.libraries.data.companypolicy.maxAttachmentSizeInBytes
import zuper.libraries.data.companypolicy.maxAttachmentSizeInMegaBytes
import zuper.libraries.data.remote.ConfigEndpoint
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource.Status
import zuper.libraries.data_room.util.AppDateTimeUtils
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer
import zuper.libraries.utils.StorageUtils

/**
 * Acts as the adapter's ChatEventListener and ImageLoader itself (setupChatAdapter passes this
 * twice), so chat callbacks and image loads all land in this class, and as the bottom sheet's
 * AttachmentChooserListener.
 */
class JobChatFragment
    : BaseFragment2(JobDetailLayouts.jobChat), AttachmentChooserListener,
    ChatEventListener, ImageLoader {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferencesHelper: AppPreferences

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var navigator: Navigator

    // binding.data holds the latest messages Resource from the view model; the socket listeners
    // also overwrite it when a live message arrives.
    private val binding by viewBinding(AbstractJobDetailChatBinding::inflate)

    override fun isTrackingEnabled() = false

    // Created in onViewCreated from the context; onDocumentClicked uses it to look up pending
    // DOWNLOAD_FILE jobs before scheduling another.
    private var jobScheduler: JobManager? = null
    private lateinit var viewModel: JobChatsViewModel
    // Set by readJobUidArgument in onViewCreated; every socket payload and page load reads it, so
    // it must be set before socketConnect and any listener fires.
    private lateinit var jobUid: String
    private lateinit var chatAdapter: MessageAdapter
    // Read from preferences in onViewCreated; setupChatAdapter dereferences it with !!, so a
    // missing stored uid throws there. Outgoing messages use it as their sender uid.
    private var userUid: String? = null
    // The API access token, sent in every join_chat, send_message and leave_chat payload.
    private var token: String? = null
    private var socket: Socket? = null
    // Flipped by the connect and disconnect listeners on the socket's thread; onDestroyView reads
    // it to decide whether to emit leave_chat.
    private var socketConnected: Boolean = false
    // Holds only the most recently built outgoing message; each send makes a new one and also
    // queues it in sentMessages, which is what delivery matching uses.
    private var outgoingMessage: JobMessage? = null
    // Messages sent and not yet acknowledged, oldest first; acknowledgements come in send order.
    private val sentMessages = java.util.concurrent.ConcurrentLinkedQueue<JobMessage>()
    // Built from userUid with blank names and picture for each send.
    private var outgoingSender: UserProfile? = null
    // This and the three sender fields below are overwritten by each new_message event, so they
    // hold only the last parsed message.
    private var receivedMessage: JobMessage? = null
    private var sender: UserProfile? = null
    private var senderFirstName: String? = null
    private var senderLastName: String? = null
    // Set with imagePath in openCameraForImage before the camera launch, and kept across
    // recreation by onSaveInstanceState, so the request 220 result can still pass the photo path
    // to the editor.
    private var imageUri: Uri? = null
    private var imagePath: String? = null

    // Path of the local file being uploaded; the upload's success handler deletes this file and
    // uses it for the from_gallery analytics flag.
    private var pendingFilePath: String? = null

    // This is the text sent along with the next uploaded attachment or rich content. A document
    // pick sets it to the file name; the upload's end, or a document too large to send, clears it.
    private var pendingMessage: String? = null

    // Built once, on first use, from the upload observer; setIndeterminate(false, 100) makes it a
    // determinate bar whose progress comes from the upload result's data.
    private val loadingDialog: LoadingDialog by lazy {
        val builder = LoadingDialog.Builder(requireActivity())
        builder.setIndeterminate(false, 100)
        builder.setTitle("Uploading...")
        builder.build()
    }

    // Asks for audio and storage with code 12345; onRequestPermissionsResult reads the grant
    // results in the order of this array, audio first.
    override fun onRecordAudioRequested() {
        /*Handling Audio Permission*/
        PermissionUtils.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            12345
        )
    }

    // Recordings go into a hidden .sent subfolder of the app's temp audio directory.
    override fun getRecordingDirectory(): String {
        return StorageUtils.getTempAudioDir(context, "/Field Suite/Media/Field Suite Audio/.sent")
    }

    // Runs on the socket's thread each time connect fires, so join_chat with the job uid and token
    // is emitted again after every reconnection.
    private val connectListener = Emitter.Listener {
        socketConnected = true
        timber.log.Timber.d("///////// Socket Connected ////////////")
        val connectObject = JSONObject()
        try {
            connectObject.put("job_uid", jobUid)
            connectObject.put("token", token)
            socket?.emit("join_chat", connectObject)
        } catch (e: JSONException) {
            timber.log.Timber.e(e)
        }
    }

    private val disconnectListener = Emitter.Listener {
        socketConnected = false
        timber.log.Timber.d("///////// Socket Disconnected ////////////")
    }

    // Registered for both connect_error and connect_timeout; each argument the event carries is
    // logged.
    private val connectErrorListener = Emitter.Listener {
        timber.log.Timber.d("///////// Socket Connect Error ////////////")
        for (error in it) {
            timber.log.Timber.d(error.toString())
        }
    }

    // Runs on the socket's thread. Any missing sender field or message_uid makes getString throw
    // JSONException, which the outer catch logs, and the message is dropped without reaching the
    // list.
    private val newMessageListener = Emitter.Listener {
        val message = it[0] as JSONObject
        timber.log.Timber.d("On New Message Received")
        timber.log.Timber.d(message.toString())
        try {
            senderFirstName =
                message.getJSONObject("sender").getString("first_name")
            senderLastName =
                message.getJSONObject("sender").getString("last_name")
            if (senderLastName == null) {
                senderLastName = ""
            }
            sender =
                UserProfile(
                    message.getJSONObject("sender")
                        .getString("user_uid"),
                    senderFirstName,
                    senderLastName,
                    message.getJSONObject("sender").getString("profile_picture")
                )
            // If created_at cannot be parsed as a UTC date, the message is stamped with the
            // device's current time instead.
            try {
                receivedMessage = JobMessage(
                    message.getString("message_uid"),
                    sender,
                    AppDateTimeUtils.toUtcDate(message.getString("created_at"))
                )
            } catch (e: ParseException) {
                receivedMessage = JobMessage(
                    message.getString("message_uid"),
                    sender,
                    Calendar.getInstance().time
                )
            }
            // message and attachement_url are optional; the key spelling matches the one used in
            // this class's outgoing payloads.
            if (message.has("message")) {
                receivedMessage!!.message = message.getString("message")
            }

            if (message.has("attachement_url")) {
                receivedMessage!!.attachmentUrl =
                    message.getString("attachement_url")
            }
            // Adapter and binding changes must run on the main thread; with no activity attached
            // the message is parsed but not shown.
            if (activity != null) {
                requireActivity().runOnUiThread {
                    // Any non-success list state, such as loading, empty or error, is replaced
                    // with a success holding null data, so the bound state no longer reflects a
                    // failed or empty load once a live message arrives.
                    if (binding.data != null && binding.data!!.status != Status.SUCCESS) {
                        binding.data = Resource.success(null)
                    }
                    addMessageToChat(receivedMessage)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // This is the server's acknowledgement of our oldest unacknowledged send. The local copy is
    // added to the list only here, never at send time, so a send with no acknowledgement never
    // shows up. It takes the server's message_uid when one is given.
    private val messageDeliveredListener = Emitter.Listener {
        val message = it[0] as JSONObject
        timber.log.Timber.d("On Message Delivered")
        timber.log.Timber.d(message.toString())
        // isNull is true both for a missing key and for a JSON null, so either leaves the local
        // copy's null uid in place; a blank uid is ignored too.
        val messageUid = if (message.isNull("message_uid")) null else message.getString("message_uid")
        // poll returns null when nothing is waiting; addMessageToChat then does nothing.
        val delivered = sentMessages.poll()
        if (!messageUid.isNullOrBlank())
            delivered?.messageUid = messageUid

        if (activity != null) {
            requireActivity().runOnUiThread {
                if (binding.data != null && binding.data!!.status != Status.SUCCESS) {
                    binding.data = Resource.success(null)
                }
                addMessageToChat(delivered)
            }
        }
    }

    // Send errors are only logged. The pending outgoing message is not added or marked as failed;
    // it leaves the unacknowledged ones, so the next acknowledgement finds its own message.
    private val messageErrorListener = Emitter.Listener {
        val message = it[0] as JSONObject
        sentMessages.poll()
        timber.log.Timber.d("On Message Error")
        timber.log.Timber.d(message.toString())
    }

    // Null-tolerant: a null message is skipped; otherwise it is converted with toChatMessage and
    // appended by the adapter.
    private fun addMessageToChat(message: JobMessage?) {
        message?.let {
            chatAdapter.addMessage(it.toChatMessage())
        }
    }

    // Routes results by request code: the image picker's own code, 911 for the image editor, 220
    // for the camera, 201 for the video recorder, 234 for the document picker and 215 for the
    // scanner. The blocks are independent ifs, so each checks its own code and result.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // A gallery video is size-checked and uploaded directly; a gallery image first goes to the
        // editor under code 911, so its upload starts from the editor's result.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            val image = ImagePicker.getFirstImageOrNull(data)
            if (image != null) {
                if (!image.path.isNullOrEmpty()) {
                    if (ImagePickerUtils.isVideoFormat(image))
                    //Video
                    {
                        val videoPath = image.path
                        if (isFileWithinSizeLimit(File(videoPath)))
                            viewModel.uploadFromPath(videoPath)
                        else
                            showFileTooLargeSnackbar(File(videoPath))
                    } else    //Image
                    {
                        startActivityForResult(
                            ImageEditorActivity.createIntent(requireContext(), image.path, false),
                            911
                        )
                    }
                }
            }


        }
        /*Edited Image List*/
        if (resultCode == Activity.RESULT_OK && requestCode == 911) {

            // The editor returns its output path in FILE_PATH; storing it as pendingFilePath makes
            // the edited copy get deleted after a successful upload. No size check is made here.
            val editedImagePath = data?.getStringExtra("FILE_PATH")
            if (!editedImagePath.isNullOrBlank()) {
                pendingFilePath = editedImagePath
                viewModel.uploadFromPath(editedImagePath)
            }
        } else if (requestCode == 220 && resultCode == Activity.RESULT_OK && imageUri != null) {
            startActivityForResult(
                ImageEditorActivity.createIntent(
                    requireContext(),
                    imagePath!!,
                    true
                ), 911
            )
        }


        // The recorder was given the byte limit when launched in recordVideo, yet the result is
        // still checked against the megabyte limit before upload.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            val videoPath = data?.getStringExtra("FILE_PATH")
            if (!videoPath.isNullOrBlank()) {
                pendingFilePath = videoPath
                if (isFileWithinSizeLimit(File(videoPath)))
                    viewModel.uploadFromPath(videoPath)
                else
                    showFileTooLargeSnackbar(File(videoPath))

            }
        }

        /*Document Picker*/
        if (resultCode == Activity.RESULT_OK && requestCode == 234) {
            // Only the first selected document is used. Its name becomes the message text, e.g. a
            // path ending in /docs/report.pdf gives report.pdf; a path with no slash gives an
            // empty string.
            if (data != null) {
                val selectedDocs = data.getStringArrayListExtra("SELECTED_DOCS")
                if (!selectedDocs.isNullOrEmpty()) {
                    if (!selectedDocs[0].isNullOrBlank()) {
                        pendingFilePath = selectedDocs[0]
                        pendingMessage = selectedDocs[0]?.substringAfterLast('/', "")
                        // A file over the limit clears the name again so it cannot ride along with
                        // a later upload, and shows the size snackbar instead.
                        if (isFileWithinSizeLimit(File(pendingFilePath!!)))
                            viewModel.uploadFromPath(selectedDocs[0])
                        else {
                            pendingMessage = null
                            showFileTooLargeSnackbar(File(pendingFilePath!!))
                        }
                    }
                }
            }
        }

        // File scanning complete
        if (requestCode == 215) {
            // The scanner's saved file path comes back in the scannedResult extra; it is uploaded
            // without a size check.
            if (resultCode == Activity.RESULT_OK) {
                val extras = data?.extras
                val scannedResult = extras?.getString("scannedResult")
                if (!scannedResult.isNullOrBlank()) {
                    pendingFilePath = scannedResult
                    viewModel.uploadFromPath(scannedResult)
                }
            }
        }
    }

    // Compares the file's size in megabytes with the policy limit; the check is inclusive, so a
    // file exactly at the limit passes. The log shows bytes against the byte limit.
    private fun isFileWithinSizeLimit(file: File): Boolean {
        timber.log.Timber.d("Attachment: " + file.length() + " max: " + configManager.companyPolicy.maxAttachmentSizeInBytes)
        return StorageUtils.getFileSizeMegabytes(file) <= configManager.companyPolicy.maxAttachmentSizeInMegaBytes
    }

    // Reads the size column from the content resolver for a picked URI. A null cursor, an empty
    // result or any exception while reading leaves the size unknown, and an unknown size returns
    // false, so the media is not uploaded.
    private fun checkFileSizeUri(fileUri: Uri): Boolean {
        // Get length of file in bytes

        val cursor = requireContext().contentResolver.query(fileUri, null, null, null, null)
        if (cursor != null) {
            /*
             * Get the file's size and then close the cursor
             */
            var fileSize: Long? = null
            cursor.use {
                try {
                    cursor.moveToFirst()
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    fileSize = cursor.getLong(sizeIndex)
                } catch (e: Exception) {
                    // size unavailable: the file is not accepted
                }
            }
            val size = fileSize
            if (size != null) {
                return StorageUtils.toMegabytes(size) <= configManager.companyPolicy.maxAttachmentSizeInMegaBytes
            }
        }
        return false
    }

    // Uploads the recording with no size check; only the file is used from the arguments.
    override fun onAudioRecorded(file: File?, integers: ArrayList<Int>?) {
        if (file != null) {
            viewModel.uploadFromPath(file.absolutePath)
        }
    }

    // Rich content already has a URL, so it is sent over the socket without any upload. The local
    // copy is typed IMAGE and appears only once message_delivered arrives.
    override fun onRichContentSelected(attachmentUrl: String) {

        timber.log.Timber.d("On Rich content from keyboard Clicked")
        // Create the Json Object
        var sendMessageObject: JSONObject? = null

        sendMessageObject = JSONObject()
        try {
            sendMessageObject.put("job_uid", jobUid)
            sendMessageObject.put("token", token)
            // With org.json a null value removes the key, so this payload carries no message field
            // while the local copy takes pendingMessage.
            sendMessageObject.put("message", null)
            sendMessageObject.put("attachement_url", attachmentUrl)
            sendMessageObject.put("message_type", "IMAGE")
            outgoingSender = UserProfile(userUid, "", "", "")
            outgoingMessage = JobMessage(null, outgoingSender, Calendar.getInstance().time)
            outgoingMessage!!.messageType = "IMAGE"
            outgoingMessage!!.message = pendingMessage
            outgoingMessage!!.attachmentUrl = attachmentUrl
            sentMessages.add(outgoingMessage!!)
            socket?.emit("send_message", sendMessageObject)
            analyticsService.logEvent("job_chat_new_message") {
                putString("type", "IMAGE")
                putBoolean("from_gallery", false)
            }
        } catch (e: JSONException) {
            timber.log.Timber.e(e)
        }
    }

    // Dates falling on the current day show the localized today string; all others use the toolbar
    // date format.
    override fun formatDate(date: Date): String {
        return if (DateUtils.isToday(date.time))
            getString(StringResIds.today)
        else
            AppDateTimeUtils.toolbarDateFormat.format(date)
    }

    override fun formatTime(date: Date): String {
        // format time in 12 hour format
        return AppDateTimeUtils.formatTo12hrFormat(date)
    }

    // With messages already shown it asks for the page after the view model's current page; with
    // an empty adapter it starts again at page 1.
    override fun onLoadMore() {
        if (chatAdapter.itemCount > 0)
            viewModel.loadMessages(
                viewModel.getCurrentPage() + 1,
                jobUid
            )
        else
            viewModel.loadMessages(1, jobUid)
    }


    // The text is emitted and queued but not shown yet; messageDeliveredListener adds it to the
    // list when the server acknowledges it.
    override fun onSendMessage(message: String) {

        timber.log.Timber.d("On Send Clicked")
        // Create the Json Object
        var sendMessageObject: JSONObject? = null

        sendMessageObject = JSONObject()
        try {
            sendMessageObject.put("job_uid", jobUid)
            sendMessageObject.put("token", token)
            sendMessageObject.put("message", message)
            sendMessageObject.put("message_type", "TEXT")
            outgoingSender = UserProfile(userUid, "", "", "")
            outgoingMessage = JobMessage(null, outgoingSender, Calendar.getInstance().time)
            outgoingMessage!!.message = message

            timber.log.Timber.d("Message: %s", message)
            sentMessages.add(outgoingMessage!!)
            socket?.emit("send_message", sendMessageObject)
            analyticsService.logEvent("job_chat_new_message") {
                putString("type", "TEXT")
            }
        } catch (e: JSONException) {
            timber.log.Timber.e(e)
        }

    }

    // Maps the bottom-sheet choice to its launcher; any other type does nothing.
    override fun onAttachmentChosen(attachmentType: AttachmentType) {
        when (attachmentType) {
            AttachmentType.TAKE_PICTURE -> openCameraForImage()
            AttachmentType.RECORD_VIDEO -> recordVideo()
            AttachmentType.GALLERY -> openImagePicker()
            AttachmentType.DOCUMENT -> pickDocuments()
            AttachmentType.SCAN -> launchScanner()
            AttachmentType.AUDIO -> pickAudio()
            else -> {
            }
        }
    }

    // Picks one of two fixed chat hosts depending on whether the config has loaded, then passes it
    // through ConfigEndpoint.onServer. If IO.socket rejects the URI, socket stays null and every
    // later socket call is skipped by the safe calls.
    private fun socketConnect() {
        val baseUrl = ConfigEndpoint.onServer(if (configManager.configLoaded) {
            "https://staging.chat.example:8443"
        } else {
            "https://app.chat.example:8443"
        })
        try {
            socket = IO.socket(baseUrl)
            registerSocketListeners()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }

    }

    // All listeners are attached before connect() so the first connect event, which sends
    // join_chat, is not missed.
    private fun registerSocketListeners() {
        socket?.on("connect", connectListener)
        socket?.on("disconnect", disconnectListener)
        socket?.on("connect_error", connectErrorListener)
        socket?.on("connect_timeout", connectErrorListener)
        socket?.on("new_message", newMessageListener)
        socket?.on("message_delivered", messageDeliveredListener)
        socket?.on("message_error", messageErrorListener)
        socket?.connect()
    }

    // requireArguments throws without arguments, and requireNotNull throws
    // IllegalArgumentException when the uid is absent, which newInstance allows when given null.
    private fun readJobUidArgument() {
        val bundleArguments = requireArguments()
        jobUid =
            requireNotNull(bundleArguments.getString("ARGS_JOB_DETAIL_ACTIVITY_JOB_UID")) {
                "Job UID can't be null"
            }
    }

    // Sets the text and images the chat view shows for send, load, upload and load-more failures.
    private fun setupChatView() {
        binding.chat.setSendErrorResources(
            StringResIds.sendErrorText,
            StringResIds.sendErrorMessage,
            DrawableResIds.sendErrorImage
        )
        binding.chat.setLoadErrorResources(
            StringResIds.loadErrorText,
            null,
            DrawableResIds.loadErrorImage
        )
        binding.chat.setUploadErrorResources(
            StringResIds.uploadErrorText,
            null,
            DrawableResIds.uploadErrorImage
        )
        binding.chat.setLoadMoreErrorResources(
            StringResIds.loadMoreErrorText,
            StringResIds.loadMoreErrorImage
        )
    }

    // Drives the adapter from the paged messages. A success with errorCode 1 clears the list
    // before adding the page, so that page replaces what was shown rather than extending it. A
    // success with no data, or EMPTY, still reports an empty page to the adapter.
    private fun observeViewModel() {
        viewModel.messagesLV.observe(viewLifecycleOwner) {
            binding.data = it
            when (it.status) {
                Status.LOADING -> chatAdapter.updateLoadingState()
                Status.SUCCESS -> {
                    if (it.errorCode == 1) {
                        chatAdapter.clearMessages()
                    }
                    if (it.data != null && it.data!!.isNotEmpty()) {
                        chatAdapter.onNewPageLoaded(
                            it.data!!
                        )
                    } else {
                        chatAdapter.onNewPageLoaded(listOf())
                    }
                }
                Status.EMPTY -> {
                    chatAdapter.onNewPageLoaded(listOf())
                }
                Status.ERROR -> chatAdapter.updateErrorState(ErrorType.SERVER_ERROR)
                Status.OFFLINE_ERROR -> chatAdapter.updateErrorState(ErrorType.OFFLINE)
            }
        }

        // The upload result carries progress during LOADING and the uploaded attachment URL on
        // SUCCESS. Every terminal state dismisses the dialog and clears pendingMessage.
        viewModel.getUploadResult().observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.LOADING -> {
                        if (it.data != null) {
                            // Progress arrives as a number and is truncated to an int for the
                            // dialog's 0 to 100 bar; the dialog is shown only once, on the first
                            // progress update.
                            loadingDialog.setProgress(it.data!!.toInt())
                        }
                        if (!loadingDialog.isShowing())
                            loadingDialog.show()
                    }
                    Status.SUCCESS -> {
                        loadingDialog.dismiss()
                        val socketMessageObject = JSONObject()
                        try {
                            socketMessageObject.put("job_uid", jobUid)
                            socketMessageObject.put("token", token)
                            socketMessageObject.put("message", pendingMessage)
                            socketMessageObject.put("attachement_url", it.data)
                            outgoingSender = UserProfile(userUid, "", "", "")
                            // The message type of this fresh local copy is mapped with
                            // mimeToAttachmentType for both the payload and the analytics event.
                            outgoingMessage = JobMessage(null, outgoingSender, Calendar.getInstance().time)
                            outgoingMessage!!.message = pendingMessage
                            outgoingMessage!!.attachmentUrl = it.data
                            socketMessageObject.put(
                                "message_type", mimeToAttachmentType(
                                    outgoingMessage!!.messageType
                                )
                            )
                            sentMessages.add(outgoingMessage!!)
                            socket?.emit("send_message", socketMessageObject)
                            analyticsService.logEvent("job_chat_new_message") {
                                putString(
                                    "type",
                                    mimeToAttachmentType(outgoingMessage!!.messageType)
                                )
                                // from_gallery is true when the path lacks the app's own media
                                // folder segment, which the recording, scan and document paths in
                                // this class all contain; with no pending path the flag is left
                                // out.
                                if (pendingFilePath != null) {
                                    putBoolean(
                                        "from_gallery",
                                        !pendingFilePath!!.contains("/Field Suite")
                                    )
                                }
                            }
                        } catch (e: JSONException) {
                            timber.log.Timber.e(e)
                        }
                        // The local file is deleted after the send, whether or not the emit
                        // succeeded; pendingFilePath itself keeps the old path.
                        if (pendingFilePath != null) StorageUtils.deleteFile(pendingFilePath!!)
                        pendingMessage = null

                    }
                    // On failure the local file is kept and nothing is emitted or queued, so no
                    // message appears in the chat.
                    Status.ERROR -> {
                        loadingDialog.dismiss()
                        pendingMessage = null
                        MessageDisplayer.showErrorMessage(
                            context,
                            getString(StringResIds.loadErrorText),
                            Toast.LENGTH_SHORT
                        )
                    }
                    Status.OFFLINE -> {
                        loadingDialog.dismiss()
                        pendingMessage = null
                        MessageDisplayer.showErrorMessage(
                            context,
                            getString(StringResIds.messageFailed),
                            Toast.LENGTH_LONG
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun setupChatAdapter() {
        // The adapter gets the user uid along with this fragment as its event listener and image
        // loader.
        chatAdapter = MessageAdapter(userUid!!, this, this)
        chatAdapter.setPaginationListener(
            object : ItemPositionProvider {
                override val firstVisibleItem: Int get() = viewModel.getTotalPages()
                override val lastVisibleItem: Int get() = 5
            }
        )
        binding.chat.setAdapter(chatAdapter)
        // distinctUntilChanged passes only real changes in connectivity to the chat view; a null
        // value would throw at the !! below.
        Transformations.distinctUntilChanged(ConnectivityLiveData(requireContext().applicationContext))
            .observe(viewLifecycleOwner) { isConnected: Boolean? ->
                binding.chat.setInternetConnectionAvailability(isConnected!!)
            }
    }

    override fun loadImage(imageView: ImageView?, url: String?) {
        Glide.with(this)
            .load(url)
            .placeholder(DrawableResIds.placeholder)
            .into(imageView!!)
    }

    override fun loadAvatar(imageView: ImageView?, url: String?) {
        Glide.with(this)
            .load(url)
            .placeholder(DrawableResIds.imagePlaceholder)
            .into(imageView!!)
    }

    override fun loadPlaceholder(imageView: ImageView?, url: String?) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .placeholder(DrawableResIds.imagePlaceholder)
            .into(imageView!!)
    }

    // The centerCrop options are set as the request manager's defaults, not as options of this one
    // request.
    override fun loadThumbnail(imageView: ImageView?, url: String?) {
        val options = RequestOptions()
        options.centerCrop()
        val requestManager = Glide.with(this)
        requestManager.applyDefaultRequestOptions(options)
        requestManager.load(url).into(imageView!!)
    }

    override fun clearImage(imageView: ImageView?) {
        Glide.with(this).clear(imageView!!)
    }

    // Storage and camera are both needed to open the sheet. Otherwise they are requested with code
    // 976, which onRequestPermissionsResult does not handle, so the sheet opens only on the next
    // tap after granting.
    override fun onAddAttachment() {
        if (PermissionUtils.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            val bottomSheet = AttachmentPickerBottomSheet.newInstance()
            bottomSheet.setAttachmentChooserListener(this)
            bottomSheet.show(requireFragmentManager(), "CHAT_ATTACHMENT_BOTTOM_SHEET")
        } else      //Need to ask for permission
        {
            PermissionUtils.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                976
            )
        }

    }

    // Retries by loading the page after the view model's current page.
    override fun onReconnect() {
        val pageNumber = viewModel.getCurrentPage() + 1

        viewModel.loadMessages(pageNumber, jobUid)
    }

    // The adapter's value is passed straight through as the page number.
    override fun onPositionChanged(newPosition: Int) {
        viewModel.loadMessages(newPosition, jobUid)
    }

    // A null url throws at the !!; otherwise the navigator builds the intent for the URL key.
    override fun onMessageClicked(url: String?, chatMessage: Message) {
        navigator.createIntent(NavigationKey.UrlKey(url!!)).let {
            startActivity(it)
        }
    }


    // Documents are cached in the app's documents directory under the last segment of the URL;
    // e.g. a URL ending in /files/plan.pdf maps to plan.pdf there. An existing copy with a known
    // extension is opened.
    override fun onDocumentClicked(url: String?, chatMessage: Message) {

        if (!url.isNullOrBlank()) {
            val splitList = url.split("/")
            val fileName = splitList[splitList.size - 1]
            val storagePathDirectory = StorageUtils.getDir(
                context,
                "/Field Suite/Media/Field Suite Documents"
            )
            val filePath = storagePathDirectory.absolutePath + "/" + fileName
            val file = File(filePath)
            if (file.exists()) {
                if (AppUtils.getFileExtension(fileName) != null)
                    openFile(file, fileName)

            } else {
                // A download is scheduled only when no pending DOWNLOAD_FILE job has a TAG extra
                // equal to this file name. If the job manager was never created, this tap only
                // creates it and schedules nothing.
                if (jobScheduler != null) {
                    var isJobExists = false
                    val allJobs = jobScheduler!!.getAllJobRequestsForTag("DOWNLOAD_FILE")
                    for (job in allJobs) {
                        if (!TextUtils.isEmpty(
                                job.extras.getString(
                                    "TAG",
                                    null
                                )
                            ) && job.extras.getString("TAG", null)
                                .equals(fileName)
                        ) {
                            isJobExists = true
                            break
                        }
                    }
                    if (!isJobExists) {
                        DownloaderJob.buildRequest(url, filePath, fileName).schedule()
                        MessageDisplayer.showSuccessMessage(
                            context!!,
                            resources.getString(StringResIds.downloading),
                            Toast.LENGTH_SHORT
                        )
                    } else {
                        MessageDisplayer.showSuccessMessage(
                            context!!,
                            resources.getString(StringResIds.alreadyDownloading),
                            Toast.LENGTH_SHORT
                        )
                    }
                } else
                    jobScheduler = context?.let { JobManager.create(it) }
            }
        }
    }

    // A view with a transition name opens the shared-element viewer inside the chat container,
    // with a back stack entry; without one the full-screen viewer activity opens. A null view or,
    // in the second case, a null url throws.
    override fun onAttachmentClicked(url: String?, view: ImageView?, chatMessage: Message) {
        hideIme()
        val transitionName = ViewCompat.getTransitionName(view!!)
        if (transitionName != null) {
            val fragment = SharedImageViewerFragment
                .newInstance(requireContext(), url, transitionName)

            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .replace(JobDetailIds.chatContainer, fragment)
                .addToBackStack(null)
                .commit()
        } else
            startActivity(ImageViewerActivity.createIntent(requireContext(), url!!))
    }

    override val screenName: String get() = "JOB_CHAT"

    // Order matters: the job uid and user uid must be set before the adapter and socket, and
    // observers are attached before the first page load. The view model is taken from the
    // activity's store, so it outlives this view.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(JobChatsViewModel::class.java)
        readJobUidArgument()
        setupChatView()
        userUid = preferencesHelper.getUserUid()
        token = preferencesHelper.apiAccessToken
        context?.let {
            jobScheduler = JobManager.create(it)
        }
        observeViewModel()
        setupChatAdapter()
        // The first page loads before the socket connects; live messages arriving later are
        // appended to it.
        viewModel.loadMessages(1, jobUid)
        socketConnect()
    }

    private fun showFileTooLargeSnackbar(selectedFile: File) {
        // The size is whole megabytes by integer division by 1048576, so it truncates: 15,728,639
        // bytes shows as 14 MB.
        val fileSize: Long = selectedFile.length() / 1048576
        val rootView = binding.root
        // The format arguments are the policy limit, the file name and the truncated size, in that
        // order.
        val message = getString(
            StringResIds.fileTooLarge,
            "${configManager.companyPolicy.maxAttachmentSizeInMegaBytes} MB",
            selectedFile.name,
            "$fileSize MB"
        )
        val statusType = StatusType.DEFAULT
        // The snackbar stays until dismissed through its action, and up to five lines of text are
        // shown so long file names fit.
        val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE)
        if (statusType == StatusType.ERROR) {
            snackbar.setBackgroundTint(rootView.resources.getColor(ColorRes.errorBackground))
            snackbar.setTextColor(rootView.resources.getColor(ColorRes.errorForeground))
        }
        val messageView =
            snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
        messageView?.maxLines = 5
        snackbar.action(CoreStrings.dismiss) { snackbar.dismiss() }
        snackbar.show()
    }

    // The positive button opens this app's details page in system settings so permissions can be
    // granted there; the negative one only shows cancelMessage.
    private fun showPermissionDeniedDialog(negativeMessage: String, cancelMessage: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Permission denied!")
            .setMessage(negativeMessage)
            .setPositiveButton(
                StringResIds.settings
            ) { _, _ ->
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", requireContext().packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            .setNegativeButton(
                StringResIds.cancel
            ) { _, _ ->
                MessageDisplayer.showErrorMessage(
                    requireContext(),
                    cancelMessage,
                    Toast.LENGTH_LONG
                )
            }
            .show()
    }

    // Only the audio request 12345 is handled here; the two results are read in the order
    // onRecordAudioRequested asked for them.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //handling permission result
        if (requestCode == 12345 && grantResults.isNotEmpty()) {
            val recordAudioPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
            val storagePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED
            if (recordAudioPermission && storagePermission) {
                MessageDisplayer.showInfoMessage(
                    requireContext(),
                    resources.getString(StringResIds.permissionsGranted),
                    Toast.LENGTH_LONG
                )
            } else {
                val audioPermissionString = permissions[0]
                val storagePermissionString = permissions[1]
                val showAudioRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    audioPermissionString
                )
                val showStorageRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    storagePermissionString
                )
                // When both rationales can still be shown only a message appears; otherwise the
                // dialog offers the settings page, since the system may no longer show the prompt.
                if (showAudioRationale && showStorageRationale) {
                    MessageDisplayer.showErrorMessage(
                        requireContext(),
                        resources.getString(StringResIds.cancelMessageAudio),
                        Toast.LENGTH_LONG
                    )
                } else {
                    val negativeMessage =
                        resources.getString(StringResIds.permissionAudioMessage)
                    val cancelMessage = resources.getString(StringResIds.cancelMessageAudio)
                    showPermissionDeniedDialog(negativeMessage, cancelMessage)
                }
            }

        }
    }

    // The isInitialized guard keeps this from touching the adapter before setupChatAdapter has
    // run.
    override fun onResume() {
        super.onResume()
        if (::chatAdapter.isInitialized) {
            chatAdapter.resetUnreadCount()
        }
    }

    override fun onMediaPicked(uri: Uri) {
        if (checkFileSizeUri(uri))
            viewModel.uploadFromUri(uri)
    }

    // Stops any playback the adapter started when the fragment leaves the foreground.
    override fun onPause() {
        super.onPause()
        if (::chatAdapter.isInitialized) {
            chatAdapter.stopPlayback()
        }
    }

    // leave_chat is sent only while connected. The socket is always disconnected and its
    // listeners removed.
    override fun onDestroyView() {
        super.onDestroyView()

        if (socketConnected) {
            val leaveChatObject = JSONObject()
            try {
                leaveChatObject.put("job_uid", jobUid)
                leaveChatObject.put("token", token)
                socket?.emit("leave_chat", leaveChatObject)
            } catch (e: JSONException) {
                timber.log.Timber.e(e)
            }
        }

        socket?.disconnect()
        socket?.off()
    }

    // Saves the camera target so the request 220 result can still find the photo after the
    // fragment is recreated.
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("IMAGE_URI", imageUri)
        outState.putString("IMAGE_PATH", imagePath)
        super.onSaveInstanceState(outState)
    }

    // Restores the camera target saved in onSaveInstanceState, if any.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("IMAGE_URI")
            imagePath = savedInstanceState.getString("IMAGE_PATH")
        }
    }

    // The scanner saves under a hidden .sent folder given as a relative path and returns with code
    // 215. Without storage and camera permission it requests them with 976 instead.
    private fun launchScanner() {
        if (PermissionUtils.hasPermissions(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            val intent = Intent(requireContext(), ScanActivity::class.java)
            intent.putExtra("PATH_TO_SAVE", "/Field Suite/Media/Field Suite Images/.sent")
            startActivityForResult(intent, 215)
            analyticsService.logEvent("job_chat_add_attachment") {
                putString("type", "SCAN")
            }
        } else      //Need to ask for permission
        {
            PermissionUtils.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                976
            )
        }

    }

    // Allows one file, limited to the listed audio extensions; the analytics event is logged when
    // the picker opens, whether or not a file is picked.
    private fun pickAudio() {
        val extensionsAudio = arrayOf(".mp3", ".3gp", ".wav")
        FilePickerBuilder.instance
            .setMaxCount(1)
            .setActivityTheme(ColorResIds.filePickerTheme)
            .enableDocSupport(false)
            .enableSelectAll(false)
            .addFileSupport("Audio", extensionsAudio)
            .pickFile(this)
        analyticsService.logEvent("job_chat_add_attachment") {
            putString("type", "AUDIO")
        }
    }

    // One file at a time, with PDF, Word, Excel and text groups; the result comes back as
    // SELECTED_DOCS in onActivityResult.
    private fun pickDocuments() {

        val extensionsDoc = arrayOf(".docx", ".doc")
        val extensionsExcel = arrayOf(".xlsx", ".xls")
        val extensionsPDF = arrayOf(".pdf")
        val extensionsTEXT = arrayOf(".txt")

        FilePickerBuilder.instance
            .setMaxCount(1)
            .setActivityTheme(ColorResIds.filePickerTheme)
            .enableDocSupport(false)
            .enableSelectAll(false)
            .addFileSupport("Pdf", extensionsPDF)
            .addFileSupport("Doc", extensionsDoc)
            .addFileSupport("Excel", extensionsExcel)
            .addFileSupport("Text", extensionsTEXT)
            .pickFile(this)
        analyticsService.logEvent("job_chat_add_attachment") {
            putString("type", "DOCUMENT")
        }
    }

    // The recorder receives the policy byte limit and returns its file path under code 201.
    private fun recordVideo() {
        startActivityForResult(
            VideoRecordActivity.createIntent(
                requireContext(),
                configManager.companyPolicy.maxAttachmentSizeInBytes
            ), 201
        )
        analyticsService.logEvent("job_chat_add_attachment") {
            putString("type", "VIDEO")
        }
    }

    // A single image or video, no in-picker camera; the result is recognized in onActivityResult
    // by ImagePicker.shouldHandle.
    private fun openImagePicker() {
        ImagePicker.create(this)
            .folderMode(true)
            .toolbarFolderTitle("Pick an Image/Video")
            .toolbarImageTitle("Tap to select")
            .includeVideo(true)
            .single()
            .returnMode(ReturnMode.ALL)
            .showCamera(false)
            .enableLog(false)
            .theme(ColorResIds.imagePickerTheme)
            .toolbarArrowColor(requireContext().themeColor(AttrResIds.accentColor))
            .start()

        analyticsService.logEvent("job_chat_add_attachment") {
            putString("type", "GALLERY")
        }
    }

    private fun openCameraForImage() {
        // The helper returns the target URI, the capture intent and the file path. They are stored
        // and the camera launched only if some app can handle the intent; the analytics event is
        // logged either way.
        val (uri, intent, path) = AppUtils.createImageCaptureResult(context)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            imageUri = uri
            imagePath = path
            startActivityForResult(intent, 220)
        }
        analyticsService.logEvent("job_chat_add_attachment") {
            putString("type", "PICTURE")
        }
    }

    private fun openFile(file: File, ext: String) {

        // Opens the file with a suitable app, or shows a message when no installed app can handle
        // the intent.
        context?.let { contextLet ->
            AppUtils.createFileOpenIntent(
                contextLet, file, ext
            ).let {
                if (it.resolveActivity(contextLet.packageManager) != null) {
                    contextLet.startActivity(it)
                } else   //No Application associated
                {
                    MessageDisplayer.showErrorMessage(
                        contextLet,
                        contextLet.getString(StringResIds.noAppToOpenFile),
                        Toast.LENGTH_SHORT
                    )
                }
            }

        }

    }

    companion object {
        @JvmStatic
        fun newInstance(jobUid: String?): JobChatFragment {
            val bundle = Bundle()
            bundle.putString("ARGS_JOB_DETAIL_ACTIVITY_JOB_UID", jobUid)
            val jobChatFragment = JobChatFragment()
            jobChatFragment.arguments = bundle
            return jobChatFragment
        }
    }
}
