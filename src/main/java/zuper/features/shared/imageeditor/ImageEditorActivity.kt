/*
 * Loads one image from a file path or content URI, lets the user draw, add text, rotate or reset
 * it on a PhotoEditor canvas, and saves it as a JPEG whose path is returned to the caller.
 * onCreate binds the layout, then initImage reads the extras, picks the output path and decodes or
 * compresses the image on the IO dispatcher; photoEditor is built only when that coroutine
 * finishes. Click handlers, the seek bar listeners and saving all use photoEditor, so they only
 * work after loading. Drawing and rotation bake the overlays into the source image with
 * saveAsBitmap and then clear them, while reset goes back to the bitmap first loaded.
 */
package zuper.features.shared.imageeditor

import android.Manifest
import android.animation.LayoutTransition
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.ViewType
import kotlinx.coroutines.Dispatchers
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.DismissListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import zuper.features.shared.LayoutIds
import zuper.features.shared.SharedColors
import zuper.features.shared.SharedMenus
import zuper.features.shared.SharedStrings
import zuper.features.shared.SharedViewIds
import zuper.features.shared.databinding.ImageEditorBinding
import zuper.libraries.core.ColorRes
import zuper.libraries.core.CoreStrings
import zuper.libraries.core.analytics.ScreenTrackable
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.common.hideIme
import zuper.libraries.core.ui.common.showIme
import zuper.libraries.core.util.PermissionUtils
import zuper.libraries.utils.MessageDisplayer
import zuper.libraries.utils.StorageUtils

/**
 * Registers itself as the click listener for the editor controls, so onClick picks the action by
 * view id; the screen requires an authenticated user.
 */
class ImageEditorActivity : BaseActivity(), ScreenTrackable, View.OnClickListener {

    private lateinit var binding: ImageEditorBinding

    /**
     * Chooses, in the done-text branch, between editing editingTextView and adding a new text; set
     * back to false after each add or cancel.
     */
    private var editingExistingText = false
    /**
     * Written only by showTextInput; onBackPressed reads it to close the text panel instead of
     * asking whether to discard changes.
     */
    private var inTextMode = false
    /**
     * The save action, null until onCreateOptionsMenu runs, which is why every visibility change
     * goes through a ?. call.
     */
    private var menuItem: MenuItem? = null
    /**
     * Assigned only at the end of the load coroutine in initImage; until then any access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var photoEditor: PhotoEditor
    private lateinit var fileUri: Uri
    /**
     * Target file for both the compressed copy written during loading and the final JPEG written
     * by saveImage.
     */
    private lateinit var resultPath: String
    /**
     * The image as first loaded; reset puts it back, and draw and rotate results never replace it,
     * so reset drops them.
     */
    private var bitmap: Bitmap? = null
    /**
     * The placed text view that the done-text branch edits when editingExistingText is true; set
     * from outside through setEditAddedTextView.
     */
    private var editingTextView: View? = null
    /**
     * Colour applied to new or edited text; set back to white each time the text panel is opened
     * or cancelled.
     */
    var textColor: Int = Color.WHITE

    /**
     * When true, loading compresses the source in place and saving overwrites the source path
     * instead of a temp file.
     */
    private var useSourcePathForSaving = false

    /**
     * Created in initImage and shown while the image loads and while it is saved.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Fixed name reported through ScreenTrackable.
     */
    override fun getScreenName(): String {
        return "IMAGE_EDITOR"
    }

    override fun isAuthRequired(): Boolean {
        return true
    }

    /**
     * binding must be assigned first, because initImage, setupListeners and the showcase all read
     * views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.activityImageEditor)

        initImage()
        setupListeners()

        // One-time showcase hint pointing at the "add text" control
        FancyShowCaseView.Builder(this).apply {
            focusOn(binding.layoutAddText)
            customView(LayoutIds.textInsertionHint, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {}
            })
            // The library uses this id to remember that the hint was shown, so the hint appears
            // once; changing the id shows it again.
            showOnce("PREFS_IS_NEW_IMAGE_EDITOR_TEXT_INSERTION_INFO_SHOWN")
            focusShape(FocusShape.CIRCLE)
            fitSystemWindows(false)
            closeOnTouch(true)
            // Lets a tap on the highlighted area reach layoutAddText, so the hint does not block
            // the control it points at.
            clickableOn(binding.layoutAddText)
            dismissListener(object : DismissListener {
                override fun onDismiss(id: String?) {}

                override fun onSkipped(id: String?) {}
            })
        }.build().show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(SharedMenus.imageEditor, menu)
        // Kept so the draw and text modes can hide the save action and bring it back.
        menuItem = menu.findItem(SharedViewIds.actionSave)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on initImage having built the dialog during onCreate.
        loadingDialog!!.dismiss()
        editingTextView = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes through onBackPressed, so it also closes the text panel or asks
            // before discarding.
            android.R.id.home -> onBackPressed()
            SharedViewIds.actionSave -> saveImage()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 980 is the request code saveImage passes; a grant only shows a message, so the user has to
     * tap save again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            980 -> if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MessageDisplayer.showSuccessMessage(applicationContext,
                            resources.getString(SharedStrings.permissionGranted), 1)
                } else {
                    // After a denial, a false rationale means the system will not ask again, so
                    // the dialog offers app settings; otherwise a short info message is enough.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        showPermissionDialog(
                                resources.getString(SharedStrings.imageEditorPermissionMessage),
                                resources.getString(SharedStrings.imageEditorPermissionCancelMessage))
                    } else {
                        MessageDisplayer.showInfoMessage(applicationContext,
                                resources.getString(SharedStrings.imageEditorPermissionCancelMessage), 1)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Sets up the toolbar, reads the extras, chooses resultPath, then loads the bitmap off the
     * main thread and builds photoEditor once it returns.
     */
    private fun initImage() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        // CHANGING animates size changes in these containers when the option panels are swapped.
        binding.layoutEditor.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.layoutDrawOptions.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        val imagePath: String? = intent.getStringExtra("IMAGE_PATH")
        useSourcePathForSaving = intent.getBooleanExtra("USE_SOURCE_PATH_FOR_SAVING", false)

        fileUri = when {
            // A non-blank IMAGE_PATH wins; only without it is IMAGE_URI read, and if both are
            // missing the activity throws before anything is shown.
            !imagePath.isNullOrBlank() -> Uri.fromFile(File(imagePath))
            else -> intent.getParcelableExtra<Uri>("IMAGE_URI")
                    ?: throw IllegalStateException("Image path or URI not found")
        }

        loadingDialog = LoadingDialog.Builder(this).apply {
            setTitleRes(SharedStrings.loadingImageTitle)
            setContentRes(SharedStrings.loadingImageMessage)
            setIndeterminate(true, 0)
        }.build()

        // Default saves go to a temp image path; with source saving the path of fileUri is used,
        // which for a file URI equals the given path.
        resultPath = if (!useSourcePathForSaving) {
            StorageUtils.getTempImagePath(applicationContext, "/Acme Field/Media/Acme Field Images/.sent/.edited")
        } else {
            fileUri.path!!
        }

        loadingDialog?.show()
        lifecycleScope.launch {
            // Three cases: a given path that needs no compression is decoded as is; otherwise it
            // is compressed into resultPath, or in place when saving over the source. With only a
            // URI, imagePath is null, so the image is always compressed.
            bitmap = withContext(Dispatchers.IO) {
                when {
                    imagePath != null && !ImageCompressor.isCompressionRequired(imagePath) -> {
                        timber.log.Timber.d("Decoding file without compression")
                        BitmapFactory.decodeFile(fileUri.path)
                    }
                    !useSourcePathForSaving -> ImageCompressor.compressToFile(applicationContext, fileUri,
                            Uri.parse(resultPath))
                    else -> ImageCompressor.compressInPlace(applicationContext, fileUri)
                }
            }
            timber.log.Timber.d("Result: $resultPath")

            // Runs back on the main thread once withContext returns, so the views can be touched
            // here.
            binding.groupProgress.visibility = View.GONE
            if (bitmap != null) {
                binding.photoEditorView.source.setImageBitmap(bitmap)
            } else {
                // photoEditor is still built below, so the screen stays usable on an empty source.
                MessageDisplayer.showInfoMessage(applicationContext, getString(SharedStrings.imageLoadFailed), 0)
            }

            photoEditor =
                    PhotoEditor
                            .Builder(this@ImageEditorActivity, binding.photoEditorView)
                            .build()
            photoEditor.setOnPhotoEditorListener(object : OnPhotoEditorListener {
                override fun onEditTextChangeListener(rootView: View?, text: String?, colorCode: Int) {
                }

                override fun onAddViewListener(viewType: ViewType?, numberOfAddedViews: Int) {

                }

                override fun onRemoveViewListener(viewType: ViewType?, numberOfAddedViews: Int) {

                }

                override fun onStartViewChangeListener(viewType: ViewType?) {

                }

                override fun onStopViewChangeListener(viewType: ViewType?) {

                }
            })
            // Starts in plain mode with no overlays; the draw button turns the brush on later.
            photoEditor.setBrushDrawingMode(false)
            photoEditor.clearAllViews()
            loadingDialog?.dismiss()
        }
    }

    /**
     * Positive button opens this app's system details page so the permission can be granted there;
     * negative only repeats cancelMessage.
     */
    private fun showPermissionDialog(message: String, cancelMessage: String) {
        MaterialAlertDialogBuilder(this)
                .setTitle(getResources().getString(SharedStrings.permissionRequiredTitle))
                .setMessage(message)
                .setPositiveButton(SharedStrings.openSettings,
                        DialogInterface.OnClickListener { dialog, which ->
                            val intent = Intent()
                            // The package: URI built from packageName targets this app's own
                            // settings entry.
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", packageName, null)
                            startActivity(intent)
                        })
                .setNegativeButton(SharedStrings.cancel,
                        DialogInterface.OnClickListener { dialog, which ->
                            MessageDisplayer.showInfoMessage(applicationContext, cancelMessage, 1)
                        })
                .show();
    }

    /**
     * Without WRITE_EXTERNAL_STORAGE it asks for it and returns, so nothing is saved on that tap.
     */
    private fun saveImage() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 980)
            return
        }

        loadingDialog!!.show()
        // JPEG at quality 85, written to resultPath, overwriting the source when
        // useSourcePathForSaving is true.
        val saveSettings: SaveSettings = SaveSettings.Builder()
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setCompressQuality(85)
                .build()
        photoEditor.saveAsFile(resultPath, saveSettings, object : PhotoEditor.OnSaveListener {
            // Returns the written path in FILE_PATH with RESULT_OK and closes the screen.
            override fun onSuccess(imagePath: String) {
                loadingDialog!!.dismiss()
                val data = Intent()
                data.putExtra("FILE_PATH", imagePath)
                setResult(RESULT_OK, data)
                finish()
            }

            // On failure the screen stays open with the edits still in place, so the user can try
            // again.
            override fun onFailure(exception: Exception) {
                loadingDialog!!.dismiss()
                MessageDisplayer.showInfoMessage(applicationContext,
                        resources.getString(SharedStrings.imageSaveFailed), 0)
            }
        })
    }

    /**
     * Entry point for code outside this class to set which placed text the next done-text action
     * edits.
     */
    fun setEditAddedTextView(editAddedTextView: View?) {
        editingTextView = editAddedTextView
    }

    /**
     * Locks draw, rotate and reset and hides save while a capture is running; the add-text control
     * is not touched.
     */
    private fun disableEditingControls() {
        binding.layoutDraw.isEnabled = false
        binding.textDraw.isEnabled = false
        binding.layoutRotate.isEnabled = false
        binding.textRotate.isEnabled = false
        binding.layoutReset.isEnabled = false
        binding.textReset.isEnabled = false
        menuItem?.isVisible = false
    }

    /**
     * Undoes disableEditingControls; called from both success and failure callbacks so the
     * controls come back either way.
     */
    private fun enableEditingControls() {
        binding.layoutDraw.isEnabled = true
        binding.textDraw.isEnabled = true
        binding.layoutRotate.isEnabled = true
        binding.textRotate.isEnabled = true
        binding.layoutReset.isEnabled = true
        binding.textReset.isEnabled = true
        menuItem?.isVisible = true
    }

    /**
     * Every view here reports to onClick; a view whose id matches no branch there does nothing.
     */
    private fun setupListeners() {
        binding.layoutDraw.setOnClickListener(this)
        binding.textDraw.setOnClickListener(this)
        binding.layoutRotate.setOnClickListener(this)
        binding.textRotate.setOnClickListener(this)
        binding.layoutAddText.setOnClickListener(this)
        binding.titleLabel.setOnClickListener(this)
        binding.layoutReset.setOnClickListener(this)
        binding.textReset.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
        binding.subtitleLabel.setOnClickListener(this)
        binding.textButton.setOnClickListener(this)
        binding.fontLabel.setOnClickListener(this)
        binding.cropButton.setOnClickListener(this)
        binding.previewLabel.setOnClickListener(this)
        binding.imageButton.setOnClickListener(this)
        binding.outlineLabel.setOnClickListener(this)
        binding.eraserButton.setOnClickListener(this)
        binding.sizeLabel.setOnClickListener(this)
        binding.redoButton.setOnClickListener(this)
        binding.undoButton.setOnClickListener(this)
        // Brush colour picker; each change goes straight to photoEditor, so it only works after
        // loading.
        binding.colorSeekBar.addListener(object : SeekColorPicker.ColorChangeListener {
            override fun onColorChanged(picker: SeekColorPicker?, color: Int, fromUser: Boolean) {
                photoEditor.setBrushColor(color)
            }

            override fun onStartTracking(picker: SeekColorPicker?) {

            }

            override fun onStopTracking(picker: SeekColorPicker?) {

            }
        })
        binding.sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Keeps brush size at least 6: progress 3 gives 6, progress 20 gives 20.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (progress > 6) {
                    photoEditor.setBrushSize(progress.toFloat())
                } else photoEditor.setBrushSize(6F)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        // Text colour picker; updates both the stored textColor and the preview in the input
        // field.
        binding.colorPicker.addListener(object : SeekColorPicker.ColorChangeListener {
            override fun onColorChanged(picker: SeekColorPicker?, color: Int, fromUser: Boolean) {
                textColor = color
                binding.editAddedText.setTextColor(textColor)
            }

            override fun onStartTracking(picker: SeekColorPicker?) {

            }

            override fun onStopTracking(picker: SeekColorPicker?) {

            }
        })
    }

    /**
     * Branches are checked in order and the first match runs; a null view gives a null id, which
     * matches none.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        when {
            // Opens the draw panel and turns the brush on with the default colour and size.
            id == SharedViewIds.layoutDraw || id == SharedViewIds.textDraw -> {
                analyticsService.logEvent("image_editor_action") {
                    putString("type", "draw")
                }
                setDrawOptionsVisible(true)
                startDrawing()
            }
            id == SharedViewIds.layoutRotate || id == SharedViewIds.textRotate -> {
                analyticsService.logEvent("image_editor_action") {
                    putString("type", "rotate_image")
                }
                rotateImage()
            }
            // Clears any text and colour left from an earlier entry before opening the input, so
            // each add starts blank and white.
            id == SharedViewIds.layoutAddText || id == SharedViewIds.textAddText -> {
                analyticsService.logEvent("image_editor_action") {
                    putString("type", "text_insertion")
                }
                editingExistingText = false
                binding.editAddedText.setText("")
                textColor = Color.WHITE
                binding.editAddedText.setTextColor(Color.WHITE)
                showTextInput(true)
            }
            // Same reset as opening, but closes the panel without adding anything.
            id == SharedViewIds.cancelAddedText -> {
                editingExistingText = false
                binding.editAddedText.setText("")
                textColor = Color.WHITE
                binding.editAddedText.setTextColor(Color.WHITE)
                showTextInput(false)
            }
            id == SharedViewIds.doneAddedText -> {
                // Blank or whitespace-only text is refused with a message and the panel stays
                // open.
                if (!binding.editAddedText.text.toString().isNullOrBlank()) {
                    // In edit mode with no target view nothing is changed, but the state is still
                    // reset and the panel closes.
                    if (editingExistingText) {
                        if (editingTextView != null) {
                            photoEditor.editText(editingTextView!!, binding.editAddedText.text.toString(), textColor)
                        }
                    } else {
                        photoEditor.addText(binding.editAddedText.text.toString(), textColor)
                    }
                    editingExistingText = false
                    binding.editAddedText.setText("")
                    showTextInput(false)
                } else {
                    MessageDisplayer.showErrorMessage(applicationContext, "Cannot add a blank text!", 0)
                }
            }
            // Puts back the first loaded bitmap and drops every overlay; with no bitmap loaded
            // nothing happens.
            id == SharedViewIds.layoutReset || id == SharedViewIds.textReset -> {
                if (bitmap != null) {
                    binding.photoEditorView.source.setImageBitmap(bitmap)
                    photoEditor.clearAllViews()
                }
            }
            id == SharedViewIds.layoutBrush || id == SharedViewIds.textBrush -> {
                startDrawing()
            }
            id == SharedViewIds.layoutEraser || id == SharedViewIds.textEraser -> {
                stopDrawing()
            }
            id == SharedViewIds.layoutUndo || id == SharedViewIds.textUndo -> {
                photoEditor.undo()
            }
            // Throws away the brush strokes before hiding the panel, so closing the draw panel
            // keeps none of them.
            id == SharedViewIds.layoutCloseDraw || id == SharedViewIds.textCloseDraw -> {
                photoEditor.setBrushDrawingMode(false)
                photoEditor.clearBrushAllViews()
                setDrawOptionsVisible(false)
            }
            id == SharedViewIds.layoutDoneDraw || id == SharedViewIds.textDoneDraw -> {
                // Controls stay locked and the spinner stays up until the flattened bitmap comes
                // back. Both callbacks re-enable them, so neither success nor failure leaves the
                // screen stuck. The draw panel closes first, so it does not show the save action
                // again while the capture is still in progress.
                setDrawOptionsVisible(false)
                disableEditingControls()
                binding.groupProgress.visibility = View.VISIBLE
                photoEditor.setBrushDrawingMode(false)
                photoEditor.saveAsBitmap(object : OnSaveBitmap {
                    override fun onBitmapReady(savedBitmap: Bitmap?) {
                        if (savedBitmap != null) {
                            binding.photoEditorView.source.setImageBitmap(savedBitmap)
                        }
                        binding.groupProgress.visibility = View.GONE
                        photoEditor.clearAllViews()
                        enableEditingControls()
                    }

                    override fun onFailure(e: Exception?) {
                        binding.groupProgress.visibility = View.GONE
                        enableEditingControls()
                    }
                })
            }
        }
    }

    /**
     * text and textColor are applied only when text is non-blank; a plain showTextInput(true)
     * keeps whatever the caller put in the field.
     */
    private fun showTextInput(show: Boolean, text: String? = null, textColor: Int = Color.WHITE) {
        inTextMode = show
        if (show) {
            binding.layoutEditAddedText.visibility = View.VISIBLE
            binding.layoutEditOptions.visibility = View.GONE
            menuItem?.isVisible = false
            if (!text.isNullOrBlank()) {
                binding.editAddedText.setText(text)
                binding.editAddedText.setTextColor(textColor)
                this.textColor = textColor
            }
            // Focuses the field and raises the keyboard; the hide branch lowers it before swapping
            // the panels back.
            binding.editAddedText.showIme()
        } else {
            hideIme()
            binding.layoutEditAddedText.visibility = View.GONE
            binding.layoutEditOptions.visibility = View.VISIBLE
            menuItem?.isVisible = true
        }
    }

    /**
     * Flattens the overlays into a bitmap, turns it 90 degrees on the IO dispatcher and makes that
     * the new source, so four taps return to the starting orientation with the overlays baked in.
     */
    private fun rotateImage() {
        binding.groupProgress.visibility = View.VISIBLE
        disableEditingControls()
        photoEditor.saveAsBitmap(object : OnSaveBitmap {
            override fun onBitmapReady(savedBitmap: Bitmap?) {
                lifecycleScope.launch {
                    val rotatedBitmap = withContext(Dispatchers.IO) {
                        PhotoProcessing.rotate(savedBitmap, 90)
                    }
                    // A null result leaves the current source and overlays as they were, but the
                    // controls are still enabled again.
                    if (rotatedBitmap != null) {
                        binding.photoEditorView.source.setImageBitmap(rotatedBitmap)
                        photoEditor.clearAllViews()
                    }
                    binding.groupProgress.visibility = View.GONE
                    enableEditingControls()
                }
            }

            override fun onFailure(e: Exception?) {
                binding.groupProgress.visibility = View.GONE
                val root = binding.root
                val message = root.resources.getString(SharedStrings.imageRotateFailed)
                // The type is fixed to ERROR, so the error tint is always applied.
                val type = StatusType.ERROR
                Snackbar.make(root, message, Snackbar.LENGTH_LONG).apply {
                    if (type == StatusType.ERROR) {
                        setBackgroundTint(root.resources.getColor(ColorRes.errorBackground))
                        setTextColor(root.resources.getColor(ColorRes.errorForeground))
                    }
                    // Lets a long error message wrap up to five lines instead of being cut off.
                    val snackView = view.findViewById<View>(R.id.snackbar_text)
                    if (snackView != null && snackView is TextView) {
                        snackView.maxLines = 5
                    }
                    // Anchors the snackbar above the editor layout so it does not cover it.
                    setAnchorView(binding.layoutEditor)
                    show()
                }
                enableEditingControls()
            }
        })
    }

    /**
     * Swaps the draw panel and the main options and hides save while drawing, so only one panel
     * shows at a time.
     */
    private fun setDrawOptionsVisible(visible: Boolean) {
        if (visible) {
            binding.layoutDrawOptions.visibility = View.VISIBLE
            binding.layoutEditOptions.visibility = View.GONE
            menuItem?.isVisible = false
        } else {
            binding.layoutDrawOptions.visibility = View.GONE
            binding.layoutEditOptions.visibility = View.VISIBLE
            menuItem?.isVisible = true
        }
    }

    /**
     * Turns the brush on and resets the pickers; size progress 6 matches the smallest brush size
     * the size listener allows.
     */
    private fun startDrawing() {
        photoEditor.setBrushDrawingMode(true)
        binding.colorSeekBar.progress = 50
        binding.sizeSeekBar.progress = 6
        binding.textColor.visibility = View.VISIBLE
        binding.colorSeekBar.visibility = View.VISIBLE

        binding.textSize.visibility = View.VISIBLE
        binding.sizeSeekBar.visibility = View.VISIBLE

        // Highlights the brush control with the active colour and dims the eraser control, the
        // opposite of stopDrawing.
        binding.subtitleLabel.setTextColor(ContextCompat.getColor(applicationContext, SharedColors.activeColor))
        binding.saveButton.setColorFilter(ContextCompat.getColor(applicationContext, SharedColors.activeColor))

        binding.fontLabel.setTextColor(ContextCompat.getColor(applicationContext, SharedColors.inactiveColor))
        binding.textButton.setColorFilter(ContextCompat.getColor(applicationContext, SharedColors.inactiveColor))
    }

    /**
     * Leaves brush mode for the eraser and hides the colour and size pickers, which only apply to
     * the brush.
     */
    private fun stopDrawing() {
        photoEditor.setBrushDrawingMode(false)
        photoEditor.brushEraser()
        binding.textColor.visibility = View.GONE
        binding.colorSeekBar.visibility = View.GONE

        binding.textSize.visibility = View.GONE
        binding.sizeSeekBar.visibility = View.GONE

        binding.subtitleLabel.setTextColor(ContextCompat.getColor(applicationContext, SharedColors.inactiveColor))
        binding.saveButton.setColorFilter(ContextCompat.getColor(applicationContext, SharedColors.inactiveColor))

        binding.fontLabel.setTextColor(ContextCompat.getColor(applicationContext, SharedColors.activeColor))
        binding.textButton.setColorFilter(ContextCompat.getColor(applicationContext, SharedColors.activeColor))
    }

    /**
     * In text mode back only closes the input; otherwise it asks first, and only "yes" calls
     * through to the default back handling.
     */
    override fun onBackPressed() {
        if (inTextMode) {
            showTextInput(false)
        } else {
            MaterialAlertDialogBuilder(this)
                    .setTitle(SharedStrings.discardChangesTitle)
                    .setMessage(SharedStrings.discardChangesMessage)
                    .setPositiveButton(CoreStrings.yes, DialogInterface.OnClickListener { dialog, which -> super.onBackPressed() })
                    .setNegativeButton(CoreStrings.no, null)
                    .show()
        }
    }

    companion object {

        /**
         * Builds the path form only; a URI-based start has to put IMAGE_URI in the intent itself,
         * since initImage reads both extras.
         */
        fun createIntent(context: Context, imagePath: String, useSourcePathForSaving: Boolean): Intent {
            val intent = Intent(context, ImageEditorActivity::class.java)
            intent.putExtra("IMAGE_PATH", imagePath)
            intent.putExtra("USE_SOURCE_PATH_FOR_SAVING", useSourcePathForSaving)
            return intent
        }
    }
}
