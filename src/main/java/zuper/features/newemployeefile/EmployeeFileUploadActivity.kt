/*
 * Lets a user attach one image, scanned page or document, give it a name and upload it as an
 * employee file. Each picker starts another activity, and onActivityResult routes the result by
 * request code. Gallery and camera images go through the image editor (request 333) and then to
 * onFileSelected. Scans go straight to onFileSelected, and documents go to showAttachment with
 * type 5. The shared state is attachmentPath and attachmentType: setAttachment keeps them in step
 * and removeAttachment clears them. The preview, the open action and the submit menu all branch on
 * attachmentType, and the view model's upload status drives the loading dialog, the messages and
 * finishing the activity.
 */
package zuper.features.newemployeefile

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
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import timber.log.Timber
import co.miririo.dialogs.LoadingDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.scanlibrary.ScanActivity
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.FilePickerConst
import java.io.File
import javax.inject.Inject
import zuper.features.settings.R
import zuper.features.settings.databinding.ActivityEmployeeFileUploadBinding
import zuper.features.shared.imageeditor.ImageEditorActivity
import zuper.features.shared.imageviewer.SharedImageViewerActivity
import zuper.libraries.core.R as CoreR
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
import zuper.libraries.data.resource2.Status2 as Status
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

/**
 * Also acts as the click listener for all five buttons and as the ImageChooserListener for the
 * image source bottom sheet.
 */
class EmployeeFileUploadActivity :
    BaseActivity(R.layout.activity_employee_file_upload),
    View.OnClickListener,
    ImageChooserListener {

    private val binding: ActivityEmployeeFileUploadBinding by viewBinding(
        ActivityEmployeeFileUploadBinding::bind
    )

    /**
     * Built once in createLoadingDialog; shown on LOADING and dismissed on every other handled
     * upload status.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Absolute path of the chosen file, or null when nothing is attached; submitDocument refuses
     * to upload while it is null.
     */
    private var attachmentPath: String? = null

    // 0 = none, 2 = image, 5 = document
    private var attachmentType: Int = 0
    /**
     * Camera output URI, set only when a camera app exists. The camera result branch requires it
     * to be non-null, and it survives recreation through the saved instance state.
     */
    private var currentImageUri: Uri? = null
    /**
     * File path paired with currentImageUri; it is passed to the image editor once the camera
     * returns.
     */
    private var currentImageFilePath: String? = null
    /**
     * Created once in onCreate and shown again on each primary button tap, after both permissions
     * are granted.
     */
    private var imageBottomSheet: ImagePickerBottomSheet? = null

    /**
     * Must be injected before onCreate runs, because onCreate reads it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    /**
     * Source of the company policy attachment size limit used by isFileSizeAllowed and by the
     * too-large message.
     */
    @Inject
    lateinit var configManager: ConfigManager

    private lateinit var viewModel: EmployeeFileUploadViewModel
    /**
     * The Glide preview loads from this file, not from the path argument, so it must be assigned
     * before an image is shown.
     */
    private var tempFile: File? = null

    companion object {

        /**
         * Returns a plain intent with no extras; this activity reads nothing from its launching
         * intent.
         */
        fun createIntent(context: Context): Intent {

            return Intent(context, EmployeeFileUploadActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the injected factory and is scoped to this activity, so it
        // outlives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[EmployeeFileUploadViewModel::class.java]
        imageBottomSheet = ImagePickerBottomSheet.newInstance(BottomSheetPickerType.ImageBottomSheet)
        // setupViews subscribes to the upload status, so the view model must already exist at this
        // point.
        setupViews()
    }

    /**
     * Resets attachment state to type 0 with no path, hides the preview group and fills the header
     * texts from preferencesHelper.
     */
    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.employee_file)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setAttachment(attachmentType, null)
        binding.groupAttachment.visibility = View.GONE
        binding.subtitle = preferencesHelper.subtitle
        binding.description = preferencesHelper.description
        binding.title = preferencesHelper.title
        // The dialog is built before observing, so a LOADING status delivered at once already has
        // a dialog to show.
        createLoadingDialog()
        setClickListeners()
        observeViewModel()
    }

    /**
     * Entry point for images coming back from the editor and for scanned pages; both are treated
     * as type 2 (image).
     */
    private fun onFileSelected(path: String?) {
        val file = File(path)
        // The size is checked before any state changes, so a file that is too large leaves the
        // previous attachment untouched.
        if (!isFileSizeAllowed(file)) {
            showFileTooLargeMessage(file)
            return
        }
        attachmentPath = path
        // tempFile is set before showAttachment, because loadImagePreview reads tempFile to build
        // its URI.
        tempFile = File(attachmentPath)
        showAttachment(2, path)
    }

    /**
     * The limit is inclusive: a file of exactly maxAttachmentSizeInBytes passes. File.length()
     * returns 0 for a missing file, so such a path also passes.
     */
    private fun isFileSizeAllowed(file: File): Boolean {
        return file.length() <= configManager.companyPolicy.maxAttachmentSizeInBytes
    }

    /**
     * Checks the size again so that documents, which skip onFileSelected, are also limited. It
     * then stores the attachment, hides the picker buttons and fills the preview for the type.
     */
    private fun showAttachment(type: Int, path: String?) {
        val file = File(path)
        if (!isFileSizeAllowed(file)) {
            showFileTooLargeMessage(file)
            return
        }
        setAttachment(type, path)
        binding.layoutAttachmentActions.visibility = View.GONE
        // Must follow setAttachment, because updateAttachmentViews branches on the attachmentType
        // just stored.
        updateAttachmentViews()
        when (type) {
            2 -> {
                loadImagePreview(path)
            }

            5 -> {
                showDocumentType()
            }
        }
    }

    /**
     * For an image, opens the full-screen viewer with a shared element transition. For a document,
     * asks another app to open the file. Any other type does nothing.
     */
    private fun openAttachment() {
        when (attachmentType) {
            2 -> {
                // The transition name read here is set in loadImagePreview, so this branch relies
                // on an image preview having been loaded first.
                val intent =
                    SharedImageViewerActivity.createIntent(
                        this, attachmentPath!!, ViewCompat.getTransitionName(binding.imageAttachment)!!
                    )
                val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this, binding.imageAttachment, ViewCompat.getTransitionName(binding.imageAttachment)!!
                    )
                startActivity(intent, options.toBundle())
            }
            5 -> {
                val file = File(attachmentPath)
                // A document whose file has gone missing is silently ignored.
                if (file.exists()) {
                    val intent = AppUtils.createFileOpenIntent(applicationContext, file, file.name)
                    // When no installed app can handle the file type, a short "no app" message is
                    // shown instead of starting the intent.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else {
                        MessageDisplayer.showInfoMessage(
                            applicationContext,
                            getString(R.string.no_app_found),
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }
        }
    }

    /**
     * Puts the screen back to its empty state: the picker buttons are shown, the preview is hidden
     * and cleared, and type and path are reset. colorIndex is reset to 0 so the bound colour
     * follows.
     */
    private fun removeAttachment() {
        binding.layoutAttachmentActions.visibility = View.VISIBLE
        binding.groupAttachment.visibility = View.GONE
        when (attachmentType) {
            2 -> binding.imageAttachment.setImageDrawable(null)
        }
        AppUtils.logByCode(attachmentType, attachmentPath)
        attachmentType = 0
        attachmentPath = null
        binding.colorIndex = attachmentType
    }

    /**
     * Validates in a fixed order: an empty document name is reported first, then a missing
     * attachment. Only when both are present is the upload started.
     */
    private fun submitDocument(type: String) {
        if (binding.editDocumentName.text.isNullOrEmpty()) {
            MessageDisplayer.showInfoMessage(
                applicationContext,
                getString(R.string.error_empty_document_name),
                Toast.LENGTH_SHORT
            )
            return
        }

        if (attachmentPath != null) {
            val file = File(attachmentPath)
            // The request name is the file name without its extension, so "/x/scan_01.jpg" yields
            // "scan_01". The last flag is true only for type 2.
            val request = FileUploadRequest(
                file.nameWithoutExtension,
                file.absolutePath,
                type,
                attachmentType == 2
            )
            // The name typed by the user and the manager access switch travel with the request.
            // The type string is passed both inside the request and on its own.
            viewModel.uploadEmployeeFile(
                listOf(request),
                binding.editDocumentName.text.toString(),
                binding.switchManagerAccess.isChecked,
                type
            )
        } else {
            MessageDisplayer.showInfoMessage(
                applicationContext,
                getString(R.string.select_attachment),
                Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * The only place, other than removeAttachment, that writes attachmentPath and attachmentType
     * together. It also updates the layout's colorIndex so the bound views match.
     */
    private fun setAttachment(type: Int, path: String?) {
        attachmentPath = path
        attachmentType = type
        binding.colorIndex = type
    }

    private fun setClickListeners() {
        binding.secondaryButton.setOnClickListener(this)
        binding.primaryButton.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.tertiaryButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
    }

    /**
     * Observed with this activity as lifecycle owner, so statuses are only handled while the
     * activity is started.
     */
    private fun observeViewModel() {
        viewModel.getUploadStatus().observe(
            this,
            Observer { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        loadingDialog?.show()
                    }

                    Status.ERROR -> {
                        loadingDialog?.dismiss()
                        MessageDisplayer.showInfoMessage(
                            applicationContext,
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        )
                    }

                    Status.OFFLINE_ERROR -> {
                        loadingDialog?.dismiss()
                        MessageDisplayer.showInfoMessage(
                            applicationContext,
                            getString(R.string.no_connectivity_message),
                            Toast.LENGTH_LONG
                        )
                    }

                    // On success the caller receives RESULT_OK and the screen closes; the
                    // attachment is logged before finishing.
                    Status.SUCCESS -> {
                        loadingDialog?.dismiss()
                        MessageDisplayer.showWarningMessage(
                            applicationContext,
                            getString(R.string.file_added),
                            Toast.LENGTH_SHORT
                        )
                        AppUtils.logByCode(attachmentType, attachmentPath)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    // EMPTY closes the screen without setting a result, so the caller gets
                    // Android's default RESULT_CANCELED.
                    Status.EMPTY -> {
                        loadingDialog?.dismiss()
                        MessageDisplayer.showWarningMessage(
                            applicationContext,
                            getString(R.string.file_not_uploaded),
                            Toast.LENGTH_SHORT
                        )
                        finish()
                    }

                    else -> {
                    }
                }
            }
        )
    }

    /**
     * Indeterminate progress dialog with loading and please wait texts; it is stored in
     * loadingDialog for the status observer.
     */
    private fun createLoadingDialog() {
        val builder = LoadingDialog.Builder(this)
        builder.setTitleRes(R.string.text_loading)
        builder.setContentRes(R.string.please_wait)
        builder.setIndeterminate(true, 0)
        loadingDialog = builder.build()
    }

    private fun showDocumentType() {
        this.binding.textAttachmentType.text = getString(R.string.label_document)
    }

    /**
     * Shows an indefinite snackbar naming the company limit, the file name and the file size,
     * which stays until the user taps dismiss.
     */
    private fun showFileTooLargeMessage(file: File) {
        // Integer division truncates: a 5,767,168 byte file (5.5 MB) is shown as "5 MB", and
        // anything under 1 MB as "0 MB".
        val fileSizeMb = file.length() / (1024 * 1024)
        val view = binding.root
        val message = getString(
            R.string.max_file_size_exceeded,
            (configManager.companyPolicy.maxAttachmentSizeInMegaBytes).toString() + " MB",
            file.name,
            "$fileSizeMb MB"
        )
        val type = StatusType.DEFAULT
        val snack = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        if (type == StatusType.ERROR) {
            snack.setTextColor(view.resources.getColor(CoreR.color.snackbar_error_text))
            snack.setBackgroundTint(view.resources.getColor(CoreR.color.snackbar_error_background))
        }
        // Let long messages wrap instead of being cut off
        val textView = snack.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
        textView?.maxLines = 5
        // The dismiss action is the only way the indefinite snackbar goes away, apart from another
        // snackbar replacing it.
        snack.action(CoreR.string.dismiss) {
            snack.dismiss()
        }
        snack.show()
    }

    /**
     * Loads the preview from tempFile. Using the current time as the Glide signature makes each
     * load a new cache key, so a new file at a reused path is not shown from cache.
     */
    private fun loadImagePreview(path: String?) {

        Glide.with(this)
            .load(Uri.fromFile(tempFile)).apply(
                RequestOptions()
                    .signature(
                        ObjectKey(
                            System.currentTimeMillis().toString()
                        )
                    )
            ).into(binding.imageAttachment)

        // A fresh, unique transition name on each preview; openAttachment reads it back to pair
        // the thumbnail with the viewer's image.
        ViewCompat.setTransitionName(binding.imageAttachment, System.currentTimeMillis().toString())

        this.binding.textAttachmentType.text = getString(R.string.label_image)
    }

    /**
     * Used when a permission can no longer be requested in-app. The positive button opens this
     * app's system settings page, and the negative button shows cancelMessage as a long toast.
     */
    private fun showPermissionDeniedDialog(message: String, cancelMessage: String) {
        val builder =
            MaterialAlertDialogBuilder(this).setTitle("Permission denied!").setMessage(message)

        builder.setPositiveButton(R.string.permission_settings) { dialog, which ->
            val intent = Intent()
            // This action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
            // with a "package:" URI for this app, it opens this app's details page.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            MessageDisplayer.showInfoMessage(applicationContext, cancelMessage, Toast.LENGTH_LONG)
        }
        builder.show()
    }

    /**
     * The capture helper returns a triple: first is the output URI, second is the capture intent
     * and third is the file path. When no camera app can handle the intent, nothing happens and no
     * message is shown.
     */
    private fun launchCamera() {
        val captureResult = AppUtils.createImageCaptureResult(applicationContext)
        if (captureResult.second.resolveActivity(packageManager) != null) {
            // State is stored only after the intent is known to resolve, so a stale URI is not
            // left behind by a launch that never happened.
            currentImageUri = captureResult.first
            currentImageFilePath = captureResult.third
            // Request code 220 is matched in onActivityResult, which forwards currentImageFilePath
            // to the image editor.
            startActivityForResult(
                captureResult.second,
                220
            )
        }
    }

    /**
     * Starts the gallery picker for a single image, with videos and the in-picker camera tile both
     * disabled. Its result is recognised in onActivityResult through ImagePicker.shouldHandle
     * rather than a request code.
     */
    private fun launchImagePicker() {
        val imagePicker = ImagePicker.create(this)

        imagePicker.folderMode(true)
        imagePicker.toolbarFolderTitle("Pick an Image")
        imagePicker.toolbarImageTitle("Tap to select")
        imagePicker.includeVideo(false)
        imagePicker.single()
        imagePicker.returnMode(ReturnMode.ALL)
        imagePicker.showCamera(false)
        imagePicker.enableLog(false)

        imagePicker.theme(R.style.ImagePickerTheme)
        imagePicker.toolbarArrowColor(themeColor(R.attr.colorPrimary))
        imagePicker.start()
    }

    // Called when a source is chosen in the image bottom sheet
    override fun onImageSourceChosen(imageDialogSelectionType: ImageSource) {
        // Any source other than TAKE_PICTURE is treated as the gallery; both paths log the same
        // event, with from_gallery telling them apart.
        if (imageDialogSelectionType == ImageSource.TAKE_PICTURE) {
            analyticsService.logEvent("profile_new_user_file_add_attachment") {
                putString("type", "IMAGE")
                putBoolean("from_gallery", false)
            }
            launchCamera()
        } else {
            analyticsService.logEvent("profile_new_user_file_add_attachment") {
                putString("type", "IMAGE")
                putBoolean("from_gallery", true)
            }
            launchImagePicker()
        }
    }

    /**
     * Only types 2 and 5 show the attachment group, each with its own preview view; any other
     * value, including 0, hides the group.
     */
    private fun updateAttachmentViews() {
        when (attachmentType) {
            2 -> {
                binding.groupAttachment.visibility = View.VISIBLE
                binding.imageAttachment.visibility = View.VISIBLE
                binding.imagePlaceholderFile.visibility = View.GONE
            }
            5 -> {
                binding.groupAttachment.visibility = View.VISIBLE
                binding.imagePlaceholderFile.visibility = View.VISIBLE
                binding.imageAttachment.visibility = View.GONE
            }
            else -> {
                binding.groupAttachment.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The image picker check comes first, so its results never reach the request code branches
        // below. A picked image is not used directly but sent to the image editor without the
        // camera flag.
        if (ImagePicker.shouldHandle(requestCode, resultCode, intent)) {
            val image = ImagePicker.getFirstImageOrNull(intent)
            if (image != null) {
                startActivityForResult(
                    ImageEditorActivity.createIntent(
                        applicationContext,
                        image.path,
                        false
                    ),
                    333
                )
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 333) {
            Timber.d(intent!!.getStringExtra("FILE_PATH"))
            onFileSelected(intent.getStringExtra("FILE_PATH"))
        } else if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            showAttachment(3, intent!!.getStringExtra("FILE_PATH"))
        } else if (resultCode == Activity.RESULT_OK && requestCode == FilePickerConst.REQUEST_CODE_DOC) {
            if (intent != null) {
                showAttachment(5, intent.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS)!![0])
            }
        } else if (requestCode == 215 && resultCode == Activity.RESULT_OK) {
            val bundle = intent!!.extras
            onFileSelected(bundle!!.getString("scannedResult"))
        } else if (requestCode == 220 && resultCode == Activity.RESULT_OK &&
            currentImageUri != null
        ) {
            startActivityForResult(
                ImageEditorActivity.createIntent(applicationContext, currentImageFilePath!!, true),
                333
            )
        }
    }

    /**
     * Logs the current attachment type and path before the default back handling; the home button
     * in the toolbar also routes here.
     */
    override fun onBackPressed() {
        AppUtils.logByCode(attachmentType, attachmentPath)
        super.onBackPressed()
    }

    override fun onClick(view: View) {
        when {
            // Image capture needs both storage and camera permissions. Without them, permissions
            // are requested with code 976, and the grant handler only shows a message, so the user
            // must tap again to open the sheet.
            view.id == R.id.primaryButton -> {
                if (PermissionUtils.hasPermissions(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                ) {
                    imageBottomSheet!!.show(supportFragmentManager, "FILTER_BOTTOM_SHEET_DIALOG")
                } else {
                    PermissionUtils.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                        976
                    )
                }
            }
            // Documents need no permission check here. The picker is limited to one file from the
            // PDF, Word, Excel and text categories, and its result comes back under
            // FilePickerConst.REQUEST_CODE_DOC.
            view.id == R.id.secondaryButton -> {
                analyticsService.logEvent("profile_new_user_file_add_attachment") {
                    putString("type", "DOCUMENT")
                    putBoolean("from_gallery", true)
                }
                val docExtensions = arrayOf(".docx", ".doc")
                val excelExtensions = arrayOf(".xlsx", ".xls")
                val pdfExtensions = arrayOf(".pdf")
                val textExtensions = arrayOf(".txt")

                val filePickerBuilder = FilePickerBuilder.instance
                filePickerBuilder.setMaxCount(1)
                filePickerBuilder.setActivityTheme(R.style.FilePickerTheme)
                filePickerBuilder.enableDocSupport(false)
                filePickerBuilder.enableSelectAll(false)
                filePickerBuilder.addFileSupport("Pdf", pdfExtensions)
                filePickerBuilder.addFileSupport("Doc", docExtensions)
                filePickerBuilder.addFileSupport("Excel", excelExtensions)
                filePickerBuilder.addFileSupport("Text", textExtensions)
                filePickerBuilder.pickFile(this)
            }
            // Scanning uses the same permission pair and request code as the image button. The
            // scan screen gets a save path extra, and its result returns under request 215.
            view.id == R.id.tertiaryButton -> {
                if (PermissionUtils.hasPermissions(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                ) {
                    analyticsService.logEvent("profile_new_user_file_add_attachment") {
                        putString("type", "SCAN")
                        putBoolean("from_gallery", false)
                    }
                    val intent = Intent(this, ScanActivity::class.java)
                    intent.putExtra("PATH_TO_SAVE", "/Acme Field/Media/Acme Field Images/.sent")
                    startActivityForResult(intent, 215)
                } else {
                    PermissionUtils.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                        976
                    )
                }
            }

            view.id == R.id.actionButton -> {
                openAttachment()
            }

            view.id == R.id.closeButton -> {
                removeAttachment()
            }
        }
    }

    /**
     * Adds the submit action to the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_submit, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.submit -> {
                // Submit maps type 2 to "IMAGE" and type 5 to "DOCUMENT". With no attachment (type
                // 0) it does nothing, so submitDocument's missing attachment message is not
                // reached from here.
                when (attachmentType) {
                    2 -> submitDocument("IMAGE")
                    5 -> submitDocument("DOCUMENT")
                }
            }
        }
        // Handled items still fall through to the superclass result instead of returning true.
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Only the first grant result is checked in this branch, with audio-specific messages.
            975 -> {
                if (grantResults.isNotEmpty()) {
                    val allPermissionsGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    if (allPermissionsGranted) {
                        MessageDisplayer.showWarningMessage(
                            applicationContext,
                            resources.getString(R.string.note_audio_permission_granted),
                            Toast.LENGTH_LONG
                        )
                    } else {
                        // Android reports no rationale after the user chose not to be asked again,
                        // which is when the settings dialog is offered instead of a toast.
                        val showRequestPermissionRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                        if (showRequestPermissionRationale) {
                            MessageDisplayer.showInfoMessage(
                                applicationContext,
                                resources.getString(R.string.note_cancel_message_audio),
                                Toast.LENGTH_LONG
                            )
                        } else {
                            val messageDialog: String =
                                resources.getString(R.string.note_permission_audio)
                            val messageSnackBar: String =
                                resources.getString(R.string.note_cancel_message_audio)
                            showPermissionDeniedDialog(messageDialog, messageSnackBar)
                        }
                    }
                }
            }
            // The indexes match the order requested in onClick: 0 is storage and 1 is camera. Both
            // must be granted for the granted message to show.
            976 -> {
                if (grantResults.isNotEmpty()) {
                    val allPermissionsGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED
                    if (allPermissionsGranted) {
                        MessageDisplayer.showWarningMessage(
                            applicationContext,
                            resources.getString(R.string.note_camera_permission_granted),
                            Toast.LENGTH_LONG
                        )
                    } else {
                        val storagePermission = permissions[0]
                        val cameraPermission = permissions[1]
                        val showStorageRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermission)
                        val showCameraRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale(this, cameraPermission)
                        // A toast is shown only when both permissions can still be asked for
                        // in-app. If either one is permanently denied, the settings dialog is
                        // shown instead.
                        if (showStorageRationale && showCameraRationale) {
                            MessageDisplayer.showInfoMessage(
                                applicationContext,
                                resources.getString(R.string.note_cancel_message),
                                Toast.LENGTH_LONG
                            )
                        } else {
                            val messageDialog: String =
                                resources.getString(R.string.note_permission)
                            val messageSnackBar: String =
                                resources.getString(R.string.note_cancel_message)
                            showPermissionDeniedDialog(messageDialog, messageSnackBar)
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores the camera capture URI and path so that the camera result branch can still find the
     * photo if the activity was recreated while the camera was open.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            currentImageUri = savedInstanceState.getParcelable("CURRENT_IMAGE_URI")
            currentImageFilePath =
                savedInstanceState.getString("CURRENT_IMAGE_FILE_PATH")
        }
    }

    /**
     * Only the camera capture state is saved here; it pairs with onRestoreInstanceState through
     * the same two keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("CURRENT_IMAGE_URI", currentImageUri)
        outState.putString(
            "CURRENT_IMAGE_FILE_PATH",
            currentImageFilePath
        )
        super.onSaveInstanceState(outState)
    }
}
