/*
 * Lets the user pick one attachment for an estimate or invoice (a gallery or camera image, a
 * scanned page, or a document file), preview it, name it and upload it. The launch intent's
 * action, set by the companion factories, decides which id extra is read, which upload method the
 * view model runs and which analytics events fire. Picker results come back through
 * onActivityResult. Images pass through ImageEditorActivity and handleNewFile, while documents go
 * straight to handleAttachment, and both are checked against the company size limit before
 * attachmentType and selectedPath are stored. Saving calls submitAttachment, and the view model's
 * result stream then drives the loading dialog, the error messages and, on success, RESULT_OK and
 * finish.
 */
package zuper.features.estimate_invoice_common.estimateinvoiceattachment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import co.miririo.dialogs.LoadingDialog
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.scanlibrary.ScanActivity
import timber.log.Timber
import droidninja.filepicker.FilePickerBuilder
import java.io.File
import zuper.features.estimate_invoice_common.R
import zuper.features.estimate_invoice_common.binding.ActivityEstimateInvoiceNewAttachmentBinding
import zuper.features.shared.imageeditor.ImageEditorActivity
import zuper.features.shared.imageviewer.SharedImageViewerActivity
import zuper.libraries.core.analytics.AnalyticsBundle
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.BottomSheetPickerType
import zuper.libraries.core.ui.common.ImageChooserListener
import zuper.libraries.core.ui.common.ImagePickerBottomSheet
import zuper.libraries.core.ui.common.ImageSource
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.common.action
import zuper.libraries.core.ui.common.themeColor
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.PermissionUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.companypolicy.maxAttachmentSizeInBytes
import zuper.libraries.data.companypolicy.maxAttachmentSizeInMegaBytes
import zuper.libraries.data.resource2.Status2
import zuper.libraries.utils.MessageDisplayer
import com.google.android.material.R as MaterialR
import zuper.libraries.core.R as CoreR

/**
 * Implements View.OnClickListener for the five buttons wired in bindClickListeners, and
 * ImageChooserListener so the ImagePickerBottomSheet can report camera versus gallery back through
 * onImageSourceChosen.
 */
class EstimateInvoiceNewAttachmentActivity : BaseActivity(R.layout.activity_estimate_invoice_new_attachment), View.OnClickListener, ImageChooserListener {
    /**
     * Both lateinit fields are read without a check: viewModelFactory in onCreate and
     * configManager in every size check. They must therefore be assigned before onCreate runs.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var configManager: ConfigManager

    private val binding by viewBinding(ActivityEstimateInvoiceNewAttachmentBinding::bind)
    private lateinit var viewModel: AttachmentUploadViewModel

    /**
     * Current attachment kind, one of the TYPE_ codes in the companion, where TYPE_NONE means
     * nothing is selected. It is paired with selectedPath, and the two are changed together by
     * setAttachmentState or by removeAttachment.
     */
    private var attachmentType = TYPE_NONE
    private var selectedPath: String? = null
    private var loadingDialog: LoadingDialog? = null
    private var imagePickerSheet: ImagePickerBottomSheet? = null

    /**
     * Camera target recorded by launchCamera and kept across recreation by onSaveInstanceState.
     * The capture result only proceeds when pendingImageUri is non-null, and the editor is then
     * opened on pendingImagePath.
     */
    private var pendingImageUri: Uri? = null
    private var pendingImagePath: String? = null
    /**
     * Set only in handleNewFile. showImagePreview loads from this field rather than from its path
     * argument, so it must be assigned before handleAttachment runs for an image.
     */
    private var attachmentFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps the view model instance across configuration changes, so this
        // call needs viewModelFactory to be set already.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AttachmentUploadViewModel::class.java)
        // Created once and reused each time buttonAddImage is tapped with permissions granted.
        imagePickerSheet = ImagePickerBottomSheet.newInstance(BottomSheetPickerType.ImageBottomSheet)

        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_new_attachment, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_save -> {
                // Maps the current type to the upload label. Any other code, including TYPE_NONE
                // and TYPE_AUDIO, yields null, which submitAttachment rejects with the
                // no-attachment message.
                submitAttachment(
                    when (attachmentType) {
                        TYPE_IMAGE -> "IMAGE"
                        TYPE_DOCUMENT -> "DOCUMENT"
                        else -> null
                    }
                )
            }
        }
        // The two handled items also fall through to here, so the return value comes from super
        // rather than marking the item consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Passes the still-selected type and path to AppUtils.logByCode before leaving; the
        // success branch and removeAttachment make the same call.
        AppUtils.logByCode(attachmentType, selectedPath)
        super.onBackPressed()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Starts in TYPE_NONE with no path, so the layout's attachmentType binding and the hidden
        // attachment group agree before any pick.
        setAttachmentState(attachmentType, null)
        binding.groupAttachment.visibility = View.GONE

        // Theme colours are resolved at runtime and handed to the binding for use in its layout
        // expressions.
        binding.setColorPrimary(themeColor(MaterialR.attr.colorPrimary))
        binding.setColorPrimaryDark(themeColor(MaterialR.attr.colorPrimaryDark))
        binding.setColorAccent(themeColor(MaterialR.attr.colorAccent))

        // The dialog must exist before observeViewModel, because the LOADING branch shows it only
        // through a nullable reference.
        createLoadingDialog()
        bindClickListeners()
        observeViewModel()
    }

    private fun bindClickListeners() {
        binding.buttonAddImage.setOnClickListener(this)
        binding.buttonAddDocument.setOnClickListener(this)
        binding.buttonScanDocument.setOnClickListener(this)
        binding.buttonOpenAttachment.setOnClickListener(this)
        binding.buttonRemoveAttachment.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // This single observer drives the whole upload: LOADING shows the dialog, and every
        // terminal status dismisses it.
        viewModel.getResult().observe(this) {
            when (it.status) {
                Status2.LOADING -> {
                    loadingDialog?.show()
                }

                // On ERROR or OFFLINE_ERROR the selection and the name are kept, so tapping save
                // again retries the same upload.
                Status2.ERROR -> {
                    loadingDialog?.dismiss()
                    MessageDisplayer.showInfoMessage(
                        applicationContext,
                        getString(R.string.error_upload_attachment),
                        0
                    )
                }

                Status2.OFFLINE_ERROR -> {
                    loadingDialog?.dismiss()
                    MessageDisplayer.showInfoMessage(
                        applicationContext,
                        getString(R.string.error_offline),
                        1
                    )
                }

                Status2.SUCCESS -> {
                    // Analytics are logged only when the launch intent has an action. The event
                    // name comes from the action and the type key from attachmentType, which is
                    // left unset for codes other than image and document.
                    intent?.action?.let { action ->
                        val analyticsBundle = AnalyticsBundle()
                        when (attachmentType) {
                            TYPE_DOCUMENT -> {
                                analyticsBundle.putString("type", "DOCUMENT")
                            }

                            TYPE_IMAGE -> {
                                analyticsBundle.putString("type", "IMAGE")
                            }
                        }
                        analyticsBundle.putBoolean("is_background_upload", false)
                        when (action) {
                            ADD_ESTIMATE_ATTACHMENT -> {
                                analyticsService.logEvent("quote_new_attachment", analyticsBundle)
                            }

                            ADD_INVOICE_ATTACHMENT -> {
                                analyticsService.logEvent("invoice_new_attachment", analyticsBundle)
                            }
                        }
                    }
                    loadingDialog?.dismiss()
                    MessageDisplayer.showWarningMessage(
                        applicationContext,
                        getString(R.string.attachment_uploaded),
                        0
                    )
                    AppUtils.logByCode(attachmentType, selectedPath)
                    // Reports RESULT_OK to the caller and closes the screen, so no later status is
                    // handled here.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                else -> {
                    // Nothing to be done here
                }
            }
        }
    }

    private fun createLoadingDialog() {
        val builder: LoadingDialog.Builder = LoadingDialog.Builder(this)
        builder.setTitleRes(R.string.uploading_attachment_title)
        builder.setContentRes(R.string.please_wait)
        builder.setIndeterminate(true, 0)
        loadingDialog = builder.build()
    }

    /**
     * The two factories are the only shown way to set the intent action, and every analytics
     * branch and submitAttachment switch on it. With any other action a file can still be picked
     * but is never uploaded.
     */
    companion object AttachmentIntents {
        private const val ADD_ESTIMATE_ATTACHMENT = "ADD_ESTIMATE_ATTACHMENT"
        private const val ADD_INVOICE_ATTACHMENT = "ADD_INVOICE_ATTACHMENT"
        private const val ARGS_ESTIMATE_ID = "ESTIMATE_ID"
        private const val ARGS_INVOICE_ID = "INVOICE_ID"
        private const val CURRENT_IMAGE_URI = "CURRENT_IMAGE_URI"
        private const val CURRENT_IMAGE_FILE_PATH = "CURRENT_IMAGE_FILE_PATH"
        private const val FILE_PATH = "FILE_PATH"

        /**
         * Attachment codes passed to the binding and to AppUtils.logByCode. Only TYPE_IMAGE and
         * TYPE_DOCUMENT get views, upload labels and analytics in this activity.
         */
        private const val TYPE_NONE = 0
        private const val TYPE_IMAGE = 2
        private const val TYPE_AUDIO = 3
        private const val TYPE_DOCUMENT = 5

        /**
         * Request codes are matched in onActivityResult, except REQUEST_PERMISSIONS, which
         * onRequestPermissionsResult checks.
         */
        private const val REQUEST_RECORD_AUDIO = 201
        private const val REQUEST_SCAN_DOCUMENT = 215
        private const val REQUEST_CAPTURE_IMAGE = 220
        private const val REQUEST_PICK_DOCUMENT = 234
        private const val REQUEST_EDIT_IMAGE = 333
        private const val REQUEST_PERMISSIONS = 976

        /**
         * Estimate variant: the id goes under ESTIMATE_ID, and submitAttachment reads it back when
         * the action is ADD_ESTIMATE_ATTACHMENT.
         */
        fun createEstimateIntent(context: Context, estimateId: String): Intent =
            Intent(context, EstimateInvoiceNewAttachmentActivity::class.java).apply {
                action = ADD_ESTIMATE_ATTACHMENT
                putExtra(ARGS_ESTIMATE_ID, estimateId)
            }

        fun createInvoiceIntent(context: Context, invoiceId: String): Intent =
            Intent(context, EstimateInvoiceNewAttachmentActivity::class.java).apply {
                action = ADD_INVOICE_ATTACHMENT
                putExtra(ARGS_INVOICE_ID, invoiceId)
            }
    }

    /**
     * Only the pending camera target is written here. attachmentType, selectedPath and
     * attachmentFile are not saved, so after recreation they start from their initial values.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(CURRENT_IMAGE_URI, pendingImageUri)
        outState.putString(CURRENT_IMAGE_FILE_PATH, pendingImagePath)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // Restoring these lets the REQUEST_CAPTURE_IMAGE branch in onActivityResult open the
            // editor even if the activity was destroyed while the camera app was in front.
            pendingImageUri = savedInstanceState.getParcelable(CURRENT_IMAGE_URI)
            pendingImagePath = savedInstanceState.getString(CURRENT_IMAGE_FILE_PATH)
        }
    }

    override fun getScreenName(): String = "NEW_ESTIMATE_INVOICE_ATTACHMENT"

    /**
     * Dynamic Handling of Views
     */

    private fun updateAttachmentViews() {
        // An image shows the loaded picture and a document shows a file placeholder, with the
        // play/pause button hidden for both. Any other code hides the whole group.
        when (attachmentType) {
            TYPE_IMAGE -> {
                binding.groupAttachment.visibility = View.VISIBLE
                binding.imagePlaceholderFile.visibility = View.GONE
                binding.imageAttachment.visibility = View.VISIBLE
                binding.buttonPlayPause.visibility = View.GONE
            }
            TYPE_DOCUMENT -> {
                binding.groupAttachment.visibility = View.VISIBLE
                binding.imagePlaceholderFile.visibility = View.VISIBLE
                binding.imageAttachment.visibility = View.GONE
                binding.buttonPlayPause.visibility = View.GONE
            }
            else -> {
                binding.groupAttachment.visibility = View.GONE
            }
        }
    }

    /**
     * Keeps the two fields and the binding's attachmentType in step; removeAttachment performs the
     * same updates inline.
     */
    private fun setAttachmentState(attachmentType: Int, selectedPath: String?) {
        this.selectedPath = selectedPath
        this.attachmentType = attachmentType
        binding.setAttachmentType(attachmentType)
    }

    /**
     * Attachment Handling
     */

    private fun handleAttachment(attachmentType: Int, selectedPath: String) {
        // The size check comes first, so an oversized file leaves the previous state and views
        // untouched and only shows the snackbar.
        val file = File(selectedPath)
        if (!isWithinSizeLimit(file)) {
            showFileTooLargeMessage(file)
            return
        }

        setAttachmentState(attachmentType, selectedPath)
        // Hiding the add buttons allows only one attachment at a time; removeAttachment shows them
        // again.
        binding.layoutAttachmentActions.visibility = View.GONE
        updateAttachmentViews()

        // Other codes, such as TYPE_AUDIO, get the state and view updates but no preview and no
        // type label.
        when (attachmentType) {
            TYPE_IMAGE -> {
                showImagePreview(selectedPath)
            }

            TYPE_DOCUMENT -> {
                showDocumentType()
            }
        }
    }

    private fun launchCamera() {
        // The helper's Triple is used as follows: first is the output Uri, second is the capture
        // Intent, third is the file path.
        val result = AppUtils.createImageCaptureResult(applicationContext)
        // If no app handles the capture intent, nothing happens: no analytics, no pending state
        // and no message.
        if (result.second.resolveActivity(packageManager) != null) {
            intent?.action?.let { action ->
                when (action) {
                    ADD_ESTIMATE_ATTACHMENT -> {
                        analyticsService.logEvent("quote_new_attachment_add_attachment") {
                            putString("type", "IMAGE")
                            putBoolean("from_gallery", false)
                        }
                    }

                    ADD_INVOICE_ATTACHMENT -> {
                        analyticsService.logEvent("invoice_new_attachment_add_attachment") {
                            putString("type", "IMAGE")
                            putBoolean("from_gallery", false)
                        }
                    }
                }
            }

            // Pending values are stored before launching, so onSaveInstanceState can persist them
            // if the activity is destroyed while the camera runs.
            pendingImageUri = result.first
            pendingImagePath = result.third
            startActivityForResult(result.second, REQUEST_CAPTURE_IMAGE)
        }
    }

    private fun openAttachment() {
        when (attachmentType) {
            TYPE_IMAGE -> {
                // The viewer intent and the scene transition both use the transition name set in
                // showImagePreview, which is why it is asserted non-null for an image.
                val intent = SharedImageViewerActivity.createIntent(
                    this, selectedPath!!, ViewCompat.getTransitionName(binding.imageAttachment)!!
                )
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this, binding.imageAttachment, ViewCompat.getTransitionName(binding.imageAttachment)!!
                )
                startActivity(intent, options.toBundle())
            }

            TYPE_DOCUMENT -> {
                // A document path that no longer exists is ignored silently. If the file exists
                // but no installed app resolves the open intent, a message is shown instead.
                val file = File(selectedPath!!)
                if (file.exists()) {
                    val intent: Intent =
                        AppUtils.createFileOpenIntent(applicationContext, file, file.name)
                    if (intent.resolveActivity(packageManager) != null) startActivity(intent)
                    else MessageDisplayer.showInfoMessage(
                        applicationContext, getString(R.string.no_app_to_open_file), 0
                    )
                }
            }
        }
    }

    private fun removeAttachment() {
        // Restores the add buttons and hides the preview group, reversing what handleAttachment
        // did.
        binding.layoutAttachmentActions.visibility = View.VISIBLE
        binding.groupAttachment.visibility = View.GONE

        if (attachmentType == TYPE_IMAGE) {
            binding.imageAttachment.setImageDrawable(null)
        }

        // Logs before clearing, because logByCode receives the outgoing type and path.
        AppUtils.logByCode(attachmentType, selectedPath)
        attachmentType = TYPE_NONE
        selectedPath = null
        binding.setAttachmentType(attachmentType)
    }

    private fun submitAttachment(type: String?) {
        // Checks run in order, with the name validated before the selection. With an image chosen
        // but an empty name, only the name error appears and nothing is uploaded.
        if (binding.editDocumentName.text.isNullOrEmpty()) {
            MessageDisplayer.showInfoMessage(
                applicationContext,
                getString(R.string.error_empty_document_name),
                0
            )
        } else if (selectedPath == null || type == null) {
            MessageDisplayer.showInfoMessage(
                applicationContext,
                getString(R.string.error_no_attachment_selected),
                0
            )
        } else {
            // The target id is read from the extra that matches the action. Progress and outcome
            // arrive through the observer in observeViewModel.
            intent?.action?.let {
                when (it) {
                    ADD_ESTIMATE_ATTACHMENT -> {
                        val estimateId = intent.getStringExtra(ARGS_ESTIMATE_ID)
                        viewModel.uploadEstimateAttachment(
                            estimateId, selectedPath!!, binding.editDocumentName.text.toString()
                        )
                    }

                    ADD_INVOICE_ATTACHMENT -> {
                        val invoiceId = intent.getStringExtra(ARGS_INVOICE_ID)
                        viewModel.uploadInvoiceAttachment(
                            invoiceId, selectedPath!!, binding.editDocumentName.text.toString()
                        )
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branch order matters: ImagePicker results are tested first, then each request code
        // together with RESULT_OK. A cancelled result matches none of them and leaves the current
        // selection as it is.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            val image = ImagePicker.getFirstImageOrNull(data)
            image?.let {
                // A gallery image goes through the editor, with false, before it becomes the
                // attachment; the camera branch below passes true.
                val i = ImageEditorActivity.createIntent(applicationContext, it.path, false)
                startActivityForResult(i, REQUEST_EDIT_IMAGE)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_IMAGE) {
            Timber.d(data!!.getStringExtra(FILE_PATH))
            // The editor returns its output path under FILE_PATH, and handleNewFile treats it as
            // an image.
            handleNewFile(data.getStringExtra(FILE_PATH)!!)
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_RECORD_AUDIO) {
            handleAttachment(
                TYPE_AUDIO, data!!.getStringExtra(FILE_PATH)!!
            )
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_DOCUMENT) {
            if (data != null) {
                // The picker was limited to one file, so only the first entry of SELECTED_DOCS is
                // used. Documents skip the editor and go straight to handleAttachment.
                handleAttachment(
                    TYPE_DOCUMENT,
                    data.getStringArrayListExtra("SELECTED_DOCS")!!.get(0)
                )
            }
        } else if (requestCode == REQUEST_SCAN_DOCUMENT && resultCode == Activity.RESULT_OK) {
            // Scanner output under scannedResult is handled as an image rather than a document, so
            // it is previewed and uploaded with the IMAGE label.
            handleNewFile(data!!.extras!!.getString("scannedResult")!!)
        } else if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == Activity.RESULT_OK && pendingImageUri != null) {
            // Depends on the pending values from launchCamera or from restored state, and opens
            // the editor on the saved file path rather than on the Uri.
            val i = ImageEditorActivity.createIntent(applicationContext, pendingImagePath!!, true)
            startActivityForResult(i, REQUEST_EDIT_IMAGE)
        }
    }

    /**
     * Every image path ends here. After the size check it records the path and the File that
     * showImagePreview needs, then handleAttachment repeats the size check before changing state.
     */
    private fun handleNewFile(selectedPath: String) {
        val file = File(selectedPath)
        if (!isWithinSizeLimit(file)) {
            showFileTooLargeMessage(file)
            return
        }
        this.selectedPath = selectedPath
        this.attachmentFile = File(selectedPath)
        handleAttachment(TYPE_IMAGE, selectedPath)
    }

    /**
     * Called back by ImagePickerBottomSheet; any choice other than TAKE_PICTURE opens the gallery
     * picker.
     */
    override fun onImageSourceChosen(imageDialogSelectionType: ImageSource) {
        if (imageDialogSelectionType == ImageSource.TAKE_PICTURE) {
            launchCamera()
        } else {
            launchImagePicker()
        }
    }

    private fun launchImagePicker() {
        intent?.action?.let { action ->
            when (action) {
                ADD_ESTIMATE_ATTACHMENT -> {
                    analyticsService.logEvent("quote_new_attachment_add_attachment") {
                        putString("type", "IMAGE")
                        putBoolean("from_gallery", true)
                    }
                }

                ADD_INVOICE_ATTACHMENT -> {
                    analyticsService.logEvent("invoice_new_attachment_add_attachment") {
                        putString("type", "IMAGE")
                        putBoolean("from_gallery", true)
                    }
                }
            }
        }
        // Configured for a single image, with no video and no in-picker camera. The choice comes
        // back to onActivityResult, where ImagePicker.shouldHandle recognises it.
        ImagePicker.create(this).apply {
            folderMode(true)
            toolbarFolderTitle("Pick an Image")
            toolbarImageTitle("Tap to select")
            includeVideo(false)
            single()
            returnMode(ReturnMode.ALL)
            showCamera(false)
            enableLog(false)
            theme(R.style.ImagePickerTheme)
            toolbarArrowColor(this@EstimateInvoiceNewAttachmentActivity.themeColor(R.attr.toolbarIconColor))
            start()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonAddImage -> {
                // Storage and camera must both be granted already for the sheet to open; otherwise
                // they are requested. A later grant only shows a message, so the user has to tap
                // again.
                if (PermissionUtils.hasPermissions(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                ) {
                    imagePickerSheet!!.show(supportFragmentManager, "FILTER_BOTTOM_SHEET_DIALOG")
                } else PermissionUtils.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                    REQUEST_PERMISSIONS
                )
            }
            R.id.buttonAddDocument -> {
                intent?.action?.let { action ->
                    when (action) {
                        ADD_ESTIMATE_ATTACHMENT -> {
                            analyticsService.logEvent("quote_new_attachment_add_attachment") {
                                putString("type", "DOCUMENT")
                                putBoolean("from_gallery", true)
                            }
                        }

                        ADD_INVOICE_ATTACHMENT -> {
                            analyticsService.logEvent("invoice_new_attachment_add_attachment") {
                                putString("type", "DOCUMENT")
                                putBoolean("from_gallery", true)
                            }
                        }
                    }
                }

                // Limited to one file from the four extension groups added below; onActivityResult
                // reads the choice back from SELECTED_DOCS.
                val docPaths = arrayOf(".docx", ".doc")
                val excel = arrayOf(".xlsx", ".xls")
                val pdf = arrayOf(".pdf")
                val txt = arrayOf(".txt")

                FilePickerBuilder.instance.apply {
                    setMaxCount(1)
                    setActivityTheme(R.style.FilePickerTheme)
                    enableDocSupport(false)
                    enableSelectAll(false)
                    addFileSupport("Pdf", pdf)
                    addFileSupport("Doc", docPaths)
                    addFileSupport("Excel", excel)
                    addFileSupport("Text", txt)
                    pickFile(this@EstimateInvoiceNewAttachmentActivity)
                }
            }
            R.id.buttonOpenAttachment -> {
                openAttachment()
            }
            R.id.buttonRemoveAttachment -> {
                removeAttachment()
            }
            R.id.buttonScanDocument -> {
                // Scanning needs the same two permissions as adding an image, and is handled the
                // same way when they are missing.
                if (PermissionUtils.hasPermissions(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                ) {
                    intent?.action?.let { action ->
                        when (action) {
                            ADD_ESTIMATE_ATTACHMENT -> {
                                analyticsService.logEvent("quote_new_attachment_add_attachment") {
                                    putBoolean("from_gallery", false)
                                    putString("type", "SCAN")
                                }
                            }

                            ADD_INVOICE_ATTACHMENT -> {
                                analyticsService.logEvent("invoice_new_attachment_add_attachment") {
                                    putBoolean("from_gallery", false)
                                    putString("type", "SCAN")
                                }
                            }
                        }
                    }
                    val intent = Intent(this, ScanActivity::class.java)
                    // The scanner is given a fixed save path, and its output path comes back in
                    // the scannedResult extra.
                    intent.putExtra("PATH_TO_SAVE", "/Acme Field/Media/Acme Field Images/.sent")
                    startActivityForResult(
                        intent, REQUEST_SCAN_DOCUMENT
                    )
                } else PermissionUtils.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                    REQUEST_PERMISSIONS
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_PERMISSIONS -> {
                // An empty result array, which Android delivers when the request is interrupted,
                // is ignored.
                if (grantResults.isNotEmpty()) {
                    // Indexes follow the order requested in onClick, where 0 is
                    // WRITE_EXTERNAL_STORAGE and 1 is CAMERA; both must be granted.
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        MessageDisplayer.showWarningMessage(
                            applicationContext, resources.getString(R.string.permission_granted), 1
                        )
                    } else {
                        val permissionResult: String = permissions[0]
                        val permissionResult1: String = permissions[1]
                        // Rationale is checked for both permissions. If either returns false, for
                        // example storage permanently denied while camera can still be asked, the
                        // settings dialog is shown instead of the note.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this@EstimateInvoiceNewAttachmentActivity, permissionResult
                            ) && ActivityCompat.shouldShowRequestPermissionRationale(
                                this@EstimateInvoiceNewAttachmentActivity, permissionResult1
                            )
                        ) {
                            MessageDisplayer.showInfoMessage(
                                applicationContext,
                                resources.getString(R.string.note_cancel_message),
                                1
                            )
                        } else {
                            // Permissions were permanently denied, so point the user to the app settings
                            val goToManageApp: String =
                                resources.getString(R.string.note_permission)
                            val cameraPermissionRequired: String =
                                resources.getString(R.string.note_cancel_message)
                            showPermissionDeniedDialog(goToManageApp, cameraPermissionRequired)
                        }
                    }
                }
            }
        }
    }

    private fun showPermissionDeniedDialog(
        goToAppSettings: String,
        cameraPermissionRequired: String
    ) {
        // The positive button opens this app's page in system settings through the
        // APPLICATION_DETAILS_SETTINGS action and a package Uri. Cancel falls back to showing the
        // plain note message.
        MaterialAlertDialogBuilder(this).setTitle("Permission denied!").setMessage(goToAppSettings)
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                val intent: Intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }.setNegativeButton(R.string.cancel) { _, _ ->
                MessageDisplayer.showInfoMessage(
                    applicationContext, cameraPermissionRequired, 1
                )
            }.show()
    }


    /**
     * Size Limit Handling
     */

    private fun isWithinSizeLimit(file: File): Boolean {
        // File.length returns 0 for a path that does not exist, so such a file passes. The limit
        // is inclusive, so a file of exactly maxAttachmentSizeInBytes is accepted.
        val fileSizeInBytes = file.length()
        return fileSizeInBytes <= configManager.companyPolicy.maxAttachmentSizeInBytes
    }

    private fun showFileTooLargeMessage(file: File) {
        // Integer division truncates: a 15,728,640-byte file reports 15 MB, and anything under
        // 1,048,576 bytes reports 0 MB.
        val fileSizeInMB: Long = file.length() / (1024 * 1024)
        val view = binding.root
        val message = getString(
            R.string.error_file_too_large,
            "${configManager.companyPolicy.maxAttachmentSizeInMegaBytes} MB",
            file.name,
            "$fileSizeInMB MB",
        )
        val statusType = StatusType.DEFAULT
        // LENGTH_INDEFINITE keeps the snackbar on screen until the Dismiss action is tapped.
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        if (statusType == StatusType.ERROR) {
            snackbar.setBackgroundTint(view.resources.getColor(CoreR.color.snackbar_error_background))
            snackbar.setActionTextColor(view.resources.getColor(CoreR.color.snackbar_error_text))
        }
        // Let the long message wrap instead of being cut off
        val textView = snackbar.view.findViewById<View>(MaterialR.id.snackbar_text) as? TextView
        textView?.maxLines = 5
        snackbar.action(CoreR.string.dismiss) {
            snackbar.dismiss()
        }
        snackbar.show()
    }

    /**
     * File Type Specific Handling
     */

    private fun showImagePreview(path: String) {
        // Loads attachmentFile, not the path argument. The time-based signature gives each load a
        // new cache key, so an edited image saved to the same path is not served from Glide's
        // cache.
        com.bumptech.glide.Glide.with(this).load(Uri.fromFile(attachmentFile!!)).apply(
            com.bumptech.glide.request.RequestOptions().signature(
                com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis().toString())
            )
        ).into(binding.imageAttachment)

        // A fresh transition name for each preview is what openAttachment reads to match the
        // shared element in SharedImageViewerActivity.
        ViewCompat.setTransitionName(binding.imageAttachment, System.currentTimeMillis().toString())
        binding.textAttachmentType.text = getString(R.string.label_image)
    }

    private fun showDocumentType() {
        // Documents get only this type label; updateAttachmentViews has already shown the
        // placeholder icon.
        binding.textAttachmentType.text = getString(R.string.label_document)
    }
}
