/*
 * Collects a note's text, a public or private visibility choice, an optional pin flag and
 * attachments, then hands them to NewNoteViewModel to be saved against either a job or a customer,
 * as chosen by the launching intent. An attachment takes one of two shapes: a single file (image,
 * video, audio or document) held in attachmentType, attachmentPath and attachmentIsTemp, or a list
 * of up to MAX_ATTACHMENT_IMAGES images held in selectedImages and shown through NotesAdapter.
 * Pickers, camera, scanner, editor and recorder report back through onActivityResult or listener
 * callbacks, and each path checks the company size limit before storing anything. Save progress
 * returns through viewModel.saveStatusData, which drives the loading dialog and closes the screen
 * on success. LocationTracker updates feed mostRecentLocation for the coordinates sent with a
 * save, and instance state keeps the image list, visibility, pin flag and edit position across
 * recreation.
 */
package zuper.features.notes.newnote

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.InsetDrawable
import android.location.Location
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import co.miririo.dialogs.LoadingDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.helper.ImagePickerUtils
import com.esafirm.imagepicker.model.Image
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.scanlibrary.ScanActivity
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.FilePickerConst
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zuper.features.notes.R
import zuper.features.notes.binding.ActivityNewNoteBinding
import zuper.features.shared.k.VoiceRecorderDialog
import zuper.features.shared.camera.VideoRecordActivity
import zuper.features.shared.imageeditor.ImageCompressor
import zuper.features.shared.imageeditor.ImageEditorActivity
import zuper.features.shared.imageeditor.SelectedImageAttachment
import zuper.features.shared.imageviewer.LargeImageViewerActivity
import zuper.features.shared.imageviewer.SharedImageViewerActivity
import zuper.libraries.core.backgroundjob.locationtracker.LocationTracker
import zuper.libraries.core.backgroundjob.locationtracker.OnLocationListener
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
import zuper.libraries.core.util.RecordingHost
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.LocationCache
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.companypolicy.isImageCompressionEnabled
import zuper.libraries.data.companypolicy.maxAttachmentSizeInBytes
import zuper.libraries.data.companypolicy.maxAttachmentSizeInMegaBytes
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.FileUtils
import zuper.libraries.utils.MessageDisplayer
import zuper.libraries.core.R as CoreR

/**
 * Screen for composing one note. It implements the click, recording, image-chooser, adapter and
 * location callbacks itself, so every result path lands back in this class and updates the shared
 * attachment fields.
 */
class NewNoteActivity :
  BaseActivity(R.layout.activity_new_note),
  View.OnClickListener,
  RecordingHost,
  ImageChooserListener,
  NotesAdapter.ImageListener,
  OnLocationListener {
  /**
   * View binding for the layout passed to BaseActivity. It is read in setupToolbar, which runs
   * from onCreate after super.onCreate.
   */
  private val binding by viewBinding(ActivityNewNoteBinding::bind)
  /**
   * Built once in setupToolbar. It wraps the same selectedImages list instance, so each change to
   * that list here must be followed by a notify call on this adapter before the grid shows it.
   */
  private lateinit var notesAdapter: NotesAdapter
  /**
   * Built on the first call to showVisibilityOptions and reused after that; the isInitialized
   * check guards it.
   */
  private lateinit var visibilityOptionsMenu: PopupMenu
  /**
   * Assigned only when the intent type is TYPE_JOB. Reading it on a customer screen throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var jobUid: String
  /**
   * Assigned only when the intent type is TYPE_CUSTOMER. Reading it on a job screen throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var customerUid: String
  private lateinit var locationTracker: LocationTracker

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Created lazily through the injected factory. The factory must be set before observeSaveState
   * first reads viewModel.
   */
  private val viewModel: NewNoteViewModel by viewModels { viewModelFactory }

  @Inject
  lateinit var prefs: AppPreferences

  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var configManager: ConfigManager

  @Inject
  lateinit var locationCache: LocationCache

  private var customerName: String? = null
  /**
   * Stays -1 for customer notes, or when the job intent carries no WORK_ORDER_NUMBER extra.
   */
  private var workOrderNumber: Int = -1
  private var tempFile: File? = null
  private var noteType: String? = null
  /**
   * Holds one of the TYPE_* constants from the companion. TYPE_GALLERY_IMAGE means the attachment
   * lives in selectedImages rather than in attachmentPath.
   */
  private var attachmentType: Int = TYPE_EMPTY
  private var attachmentPath: String? = null
  /**
   * True for files this screen created, such as recorded audio and captured video. Such files are
   * deleted on clear, on discard and after a successful save; files the user picked are left
   * alone.
   */
  private var attachmentIsTemp: Boolean = false
  private var mediaPlayer: MediaPlayer? = null
  /**
   * Also serves as a request to start playing once a player finishes preparing, as checked in
   * setupAudioPlayer's prepared listener.
   */
  private var isPlaying: Boolean = false
  /**
   * Set in launchCameraCapture and kept in instance state, so the camera result can still be
   * handled if the activity is recreated while the camera is open.
   */
  private var currentImageUri: Uri? = null
  private var currentImageFilePath: String? = null
  /**
   * Entries with fromGallery false (camera, scan or edited images) are app-created files. They are
   * deleted when removed or discarded, and they are sent with the upload flag set.
   */
  private val selectedImages = arrayListOf<SelectedImageAttachment>()
  private var isPrivate = false
  private var isJob = false
  /**
   * -1 means no image edit is pending. When RC_EDIT_IMAGE comes back, any other value makes the
   * result replace the entry at that index instead of being added.
   */
  private var currentEditPosition = -1
  /**
   * Last non-null fix from the tracker. getCurrentCoordinates prefers it over the cached
   * coordinates.
   */
  private var mostRecentLocation: Location? = null

  /**
   * Single dialog shared by image processing and save status. Its content text is switched before
   * each show, and only the save-status observer dismisses it.
   */
  private val loadingDialog: LoadingDialog by lazy {
    LoadingDialog.Builder(this)
      .setTitleRes(R.string.loading_title)
      .setContentRes(R.string.loading_message)
      .setIndeterminate(true, 0)
      .build()
  }

  override fun getScreenName(): String {
    return "NEW_NOTE"
  }

  override fun onClicked() {}

  /**
   * Sets the title and home button for this activity.
   * Extracts the necessary information to tailor the screen to the job or customer
   * */
  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    // The title text is fixed here, whatever the note type.
    supportActionBar!!.title = "Add Note"
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    // noteType (JOB_NOTE or CUSTOMER_NOTE) picks the save method in onOptionsItemSelected. It is
    // read separately from NOTE_INTENT_TYPE, which picks the UI and uid fields.
    noteType = intent.getStringExtra(NOTE_TYPE)
    val type = intent.getStringExtra(NOTE_INTENT_TYPE)

    // A missing or unknown type matches neither branch and leaves both jobUid and customerUid
    // uninitialized.
    when (type) {
      TYPE_JOB -> {
        isJob = true
        jobUid = intent.getStringExtra(JOB_UID)
        workOrderNumber = intent.getIntExtra(WORK_ORDER_NUMBER, -1)
      }
      TYPE_CUSTOMER -> {
        // Customer notes hide these controls and the pin checkbox. setClickListeners also skips
        // the two buttons for customers.
        binding.closeButton.visibility = View.INVISIBLE
        binding.discardButton.visibility = View.INVISIBLE
        binding.dateLabel.visibility = View.INVISIBLE
        binding.timeLabel.visibility = View.INVISIBLE
        binding.pinCheckBox.visibility = View.GONE
        customerUid = intent.getStringExtra(CUSTOMER_UID)
        customerName = intent.getStringExtra(CUSTOMER_NAME)
      }
    }
    // Starts in the empty state: TYPE_EMPTY, no path, not temp.
    setAttachment(attachmentType)
    binding.imageGroup.visibility = View.GONE
    binding.setHeaderText(this.prefs.loggedInUserPic)
    binding.setFooterText(this.prefs.loggedInUserDesignation)
    binding.setContentText(this.prefs.loggedInUserName)
    // Listeners and the save-status observer are installed once here. Calling this again would
    // attach a second observer.
    setClickListeners()
    observeSaveState()
    val isCompressionEnabled = configManager.companyPolicy.isImageCompressionEnabled()
    // The adapter gets whether compression is on, so its display can depend on the company policy.
    notesAdapter = NotesAdapter(
      selectedImages,
      Glide.with(this),
      isCompressionEnabled,
      this
    )
    // Three-column grid for the selected image thumbnails.
    val gridLayoutManager = GridLayoutManager(this, 3)

    binding.imageList.apply {
      layoutManager = gridLayoutManager
      adapter = notesAdapter
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The tracker must exist before onStart attaches the listener and before onResume may request
    // a location.
    locationTracker = LocationTracker(applicationContext)
    setupToolbar()

    // This request runs with no permission check. onResume repeats it only when fine location is
    // granted and location is enabled.
    locationTracker.requestLocation()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_new_note, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    if (id == android.R.id.home) {
      onBackPressed()
    } else if (id == R.id.action_save) {
      // Maps the attachment kind to the upload type string. Both camera images and gallery images
      // become "IMAGE", and TYPE_EMPTY falls to "TEXT".
      val type = when (attachmentType) {
        TYPE_IMAGE -> "IMAGE"
        TYPE_VIDEO -> "VIDEO"
        TYPE_AUDIO -> "AUDIO"
        TYPE_DOCUMENT -> "DOCUMENT"
        TYPE_GALLERY_IMAGE -> "IMAGE"
        else -> "TEXT"
      }
      // Any noteType other than JOB_NOTE, including null, goes to the customer path.
      if (noteType == JOB_NOTE) {
        saveJobNote(type)
      } else {
        saveCustomerNote(type)
      }
    }
    // The super result is returned even for items handled above.
    return super.onOptionsItemSelected(item)
  }

  /**
   * Dispatches the clicks registered in setClickListeners and setupPlayButton to their actions by
   * view id.
   */
  override fun onClick(view: View) {
    val id = view.id
    if (id == R.id.add_button) {
      showImageSheet()
    } else if (id == R.id.close_button) {
      startAudioRecording()
    } else if (id == R.id.discard_button) {
      // Job notes get a bottom sheet with several video sources; other types go straight to
      // recording.
      if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_JOB) {
        showVideoSheet()
      } else {
        recordVideo()
      }
    } else if (id == R.id.next_button) {
      pickDocument()
    } else if (id == R.id.attach_button) {
      setAudioPlaying(!isPlaying)
    } else if (id == R.id.save_button) {
      startScan()
    } else if (id == R.id.back_button) {
      openAttachment()
    } else if (id == R.id.camera_button) {
      clearAttachment()
    } else if (id == R.id.root_layout) {
      showVisibilityOptions()
    }
  }

  override fun onStart() {
    super.onStart()
    // The listener is attached only while the activity is started, so onLocation is not called
    // while the screen is stopped.
    locationTracker.setListener(this)
  }

  override fun onResume() {
    super.onResume()
    // Requests a fresh fix on every resume, but only when fine location is granted and the
    // device's location setting is on.
    if (PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
      AppUtils.isLocationEnabled2(applicationContext)
    ) {
      locationTracker.requestLocation()
    }
  }

  override fun onStop() {
    super.onStop()
    locationTracker.clearListener()
  }

  /**
   * Returns latitude then longitude, or whatever locationCache provides, which may be null. The
   * result is passed unchanged to the view model on attachment saves.
   */
  private fun getCurrentCoordinates(): List<Double>? {
    // Prefer the most recent tracked location over the cached one
    val localLocation = this.mostRecentLocation
    return if (localLocation != null) {
      listOf(localLocation.latitude, localLocation.longitude)
    } else {
      locationCache.getFreshCoordinates()
    }
  }

  private fun setupPlayButton() {
    // Focuses and wires the play/pause control once an audio attachment is set up.
    binding.attachButton.requestFocus()
    binding.attachButton.setOnClickListener(this)
  }

  /**
   * Deletes the app-created files that a discarded note would leave behind: a temp single
   * attachment and every non-gallery image. Gallery images belong to the user and are kept.
   */
  private fun cleanupTempFiles() {
    // Local copy lets isNullOrBlank smart-cast the nullable field.
    val attachmentPath = this.attachmentPath

    if (!attachmentPath.isNullOrBlank() && attachmentIsTemp) {
      FileUtils.deleteZuperFile(this.attachmentPath)
    }
    if (selectedImages.isNotEmpty()) {
      selectedImages.forEach {
        if (!it.fromGallery) {
          FileUtils.deleteZuperFile(it.filePath)
        }
      }
    }
  }

  private fun setClickListeners() {
    binding.addButton.setOnClickListener(this)
    binding.nextButton.setOnClickListener(this)
    binding.saveButton.setOnClickListener(this)
    if (intent.getStringExtra(NOTE_INTENT_TYPE) != TYPE_CUSTOMER) {
      binding.closeButton.setOnClickListener(this)
      binding.discardButton.setOnClickListener(this)
    }
    binding.backButton.setOnClickListener(this)
    binding.cameraButton.setOnClickListener(this)
    binding.rootLayout.setOnClickListener(this)
  }

  /**
   * Reacts to save progress from the view model. This is the only place that dismisses
   * loadingDialog after a save or image processing starts.
   */
  private fun observeSaveState() {
    viewModel.saveStatusData
      .observe(
        this,
        Observer { resource ->
          when (resource.status) {
            Status2.LOADING -> {
              loadingDialog.setContentRes(R.string.loading_message)
              loadingDialog.show()
            }
            // On success only the single temp attachment is deleted here, then RESULT_OK is
            // returned to the caller.
            Status2.SUCCESS -> {
              loadingDialog.dismiss()
              // The screen closes on success, so a temp single attachment's file is handed to
              // AppUtils for removal first.
              if (attachmentIsTemp) {
                FileUtils.deleteZuperFile(attachmentPath)
              }
              setResult(Activity.RESULT_OK)
              finish()
            }
            // An empty response is reported as a success message and the screen closes without
            // setResult, so the caller gets the default result rather than RESULT_OK.
            Status2.EMPTY -> {
              loadingDialog.dismiss()
              MessageDisplayer.showSuccess(
                applicationContext,
                getString(R.string.note_empty_response),
                Toast.LENGTH_LONG
              )
              finish()
            }
            // Error states keep the screen and its attachments, so the user can retry the save.
            Status2.OFFLINE_ERROR -> {
              loadingDialog.dismiss()
              MessageDisplayer.showError(
                applicationContext,
                getString(R.string.error_offline),
                Toast.LENGTH_LONG
              )
            }
            Status2.ERROR -> {
              loadingDialog.dismiss()
              MessageDisplayer.showError(
                applicationContext,
                getString(R.string.error_generic),
                Toast.LENGTH_SHORT
              )
            }
            else -> {
            }
          }
        }
      )
  }

  /**
   * Shows the preview that fits the single attachment: imageView for image and video thumbnails,
   * imageView2 for documents, and attachButton as the audio play control. TYPE_EMPTY and
   * TYPE_GALLERY_IMAGE hide the group, since gallery images are shown in the list instead.
   */
  private fun updateAttachmentViews() {
    when (attachmentType) {
      TYPE_IMAGE, TYPE_VIDEO -> {
        binding.imageGroup.visibility = View.VISIBLE
        binding.imageView.visibility = View.VISIBLE
        binding.imageView2.visibility = View.GONE
        binding.attachButton.visibility = View.GONE
      }
      TYPE_AUDIO -> {

        binding.imageGroup.visibility = View.VISIBLE
        binding.imageView2.visibility = View.GONE
        binding.imageView.visibility = View.GONE
        binding.attachButton.visibility = View.VISIBLE
      }
      TYPE_DOCUMENT -> {
        binding.imageGroup.visibility = View.VISIBLE
        binding.imageView2.visibility = View.VISIBLE
        binding.imageView.visibility = View.GONE
        binding.attachButton.visibility = View.GONE
      }
      else -> {
        binding.imageGroup.visibility = View.GONE
      }
    }
  }

  /**
   * Swaps the attachment toolbar for the image grid while images exist. When the list empties,
   * attachmentType resets to TYPE_EMPTY, so saving and back-press treat the note as text only.
   */
  private fun updateImageList() {
    if (selectedImages.isNotEmpty()) {
      binding.toolbarLayout.visibility = View.GONE
      binding.titleLabel.visibility = View.VISIBLE
      binding.imageList.visibility = View.VISIBLE
    } else {
      binding.toolbarLayout.visibility = View.VISIBLE
      binding.titleLabel.visibility = View.GONE
      binding.imageList.visibility = View.GONE
      attachmentType = TYPE_EMPTY
    }
  }

  /**
   * Single point that records the single-attachment state. The default arguments give the empty
   * state used by setupToolbar.
   */
  private fun setAttachment(
    type: Int,
    path: String? = null,
    isTemp: Boolean = false
  ) {
    this.attachmentPath = path
    this.attachmentType = type
    this.attachmentIsTemp = isTemp
    binding.setIndex(type)
  }

  override fun onImageClick(path: String, sharedImageView: ImageView) {
    // Size in KB. For example, a 6,291,456-byte file gives 6144 KB, which is over the 5120
    // threshold, so it opens the large viewer when compression is off.
    val fileSizeInKb = File(path).length().toFloat() / 1024
    if (!configManager.companyPolicy.isImageCompressionEnabled() && fileSizeInKb > 5120) {
      startActivity(LargeImageViewerActivity.createIntent(this, path))
    } else {
      // Smaller images, or any image when compression is on, open with a shared-element
      // transition. The view must already have a transition name, as the !! requires.
      startActivity(
        SharedImageViewerActivity.createIntent(
          this,
          path, ViewCompat.getTransitionName(sharedImageView)!!
        ),
        ActivityOptionsCompat.makeSceneTransitionAnimation(
          this,
          sharedImageView, ViewCompat.getTransitionName(sharedImageView)!!
        ).toBundle()
      )
    }
  }

  /**
   * Remembers the position so the editor result replaces this entry. The editor is told whether
   * the image is not from the gallery.
   */
  override fun onEdit(position: Int) {
    currentEditPosition = position
    startActivityForResult(
      ImageEditorActivity.createIntent(
        applicationContext,
        selectedImages[position].filePath,
        !selectedImages[position].fromGallery
      ),
      RC_EDIT_IMAGE
    )
  }

  override fun onRemove(position: Int) {
    // Only app-created files are deleted; a gallery file stays on the device.
    if (!selectedImages[position].fromGallery) {
      FileUtils.deleteZuperFile(selectedImages[position].filePath)
    }
    selectedImages.removeAt(position)

    // The removal is notified before the add button is shown again, since the count is now below
    // the maximum.
    notesAdapter.notifyItemRemoved(position)
    notesAdapter.showAddButton()

    updateImageList()
  }

  private fun replaceImageAt(imagePath: String, position: Int) {
    // The edited file is stored as non-gallery, so it is deleted on later removal or discard even
    // if it replaced a gallery image.
    selectedImages[position] = SelectedImageAttachment(imagePath, false)
    notesAdapter.replacePhoto(position, selectedImages[position])
    // Resets the edit marker so the next editor result adds an image instead of replacing one.
    this.currentEditPosition = -1
  }

  // Job Note
  private fun saveJobNote(type: String) {
    if (selectedImages.size > 0) {
      when {
        // With more than MAX_ATTACHMENT_IMAGES images, only an error is shown and nothing is
        // saved.
        selectedImages.size > MAX_ATTACHMENT_IMAGES -> MessageDisplayer.showError(
          applicationContext,
          getString(R.string.note_too_many_images),
          Toast.LENGTH_SHORT
        )
        else -> {
          // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed.
          // Compression runs on Dispatchers.IO to keep it off the main thread.
          lifecycleScope.launch {
            loadingDialog.setContentRes(R.string.note_processing_images)
            loadingDialog.show()
            // Without compression, the selected list itself is sent with its paths unchanged.
            val processedImages = if (!configManager.companyPolicy.isImageCompressionEnabled()) {
              selectedImages
            } else {
              withContext(Dispatchers.IO) {
                ImageCompressor.compressSelectedImages(
                  applicationContext,
                  selectedImages
                )
              }
            }
            // Each image becomes an upload request with its file extension, absolute path and the
            // shared type. The last flag is true for app-created images.
            val files = processedImages.map {
              val file = File(it.filePath)
              FileUploadRequest(
                file.extension,
                file.absolutePath,
                type,
                !it.fromGallery
              )
            }
            // noteType is non-null here, because this method is reached only when noteType equals
            // JOB_NOTE.
            viewModel.saveJobNote(
              jobUid,
              workOrderNumber,
              binding.contentInput.text.toString(),
              type,
              isPrivate,
              files,
              noteType!!,
              binding.pinCheckBox.isChecked,
              getCurrentCoordinates()
            )
          }
        }
      }
    } else if (attachmentPath == null) {
      // Text only note
      if (binding.contentInput.text.toString().trim { it <= ' ' }.isNotEmpty()) {
        // The text-only overload takes no work order number, files or coordinates.
        viewModel.saveJobNote(
          jobUid,
          binding.contentInput.text.toString(),
          isPrivate, binding.pinCheckBox.isChecked
        )
      } else {
        MessageDisplayer.showError(
          applicationContext,
          resources.getString(R.string.note_empty_content),
          Toast.LENGTH_LONG
        )
      }
    } else {
      // A single file is sent with attachmentIsTemp as its flag, unlike the list path, which uses
      // !fromGallery.
      val file = File(attachmentPath)
      val fileRequest =
        FileUploadRequest(file.extension, file.absolutePath, type, attachmentIsTemp)

      viewModel.saveJobNote(
        jobUid,
        workOrderNumber,
        binding.contentInput.text.toString(),
        type,
        isPrivate,
        listOf(fileRequest),
        noteType!!,
        binding.pinCheckBox.isChecked,
        getCurrentCoordinates()
      )
    }
  }

  // Customer Note
  private fun saveCustomerNote(type: String) {
    if (selectedImages.size > 0) {
      when {
        // The same limit of MAX_ATTACHMENT_IMAGES applies to customer notes.
        selectedImages.size > MAX_ATTACHMENT_IMAGES -> MessageDisplayer.showError(
          applicationContext,
          getString(R.string.note_too_many_images),
          Toast.LENGTH_SHORT
        )
        else -> {
          lifecycleScope.launch {
            loadingDialog.setContentRes(R.string.note_processing_images)
            loadingDialog.show()
            val processedImages = if (!configManager.companyPolicy.isImageCompressionEnabled()) {
              selectedImages
            } else {
              withContext(Dispatchers.IO) {
                ImageCompressor.compressSelectedImages(
                  applicationContext,
                  selectedImages
                )
              }
            }

            val files = processedImages.map {
              val file = File(it.filePath)
              FileUploadRequest(
                file.extension,
                file.absolutePath,
                type,
                !it.fromGallery
              )
            }
            viewModel.saveCustomerNote(
              customerUid, customerName, binding.contentInput.text.toString(),
              type, isPrivate, files, noteType!!, binding.pinCheckBox.isChecked,
              getCurrentCoordinates()
            )
          }
        }
      }
    } else if (attachmentPath == null) {
      // Text only note
      if (binding.contentInput.text.toString().trim { it <= ' ' }.isNotEmpty()) {
        // The text-only customer overload takes no name, files or coordinates.
        viewModel.saveCustomerNote(
          customerUid,
          binding.contentInput.text.toString(),
          isPrivate, binding.pinCheckBox.isChecked
        )
      } else {
        MessageDisplayer.showError(
          applicationContext,
          resources.getString(R.string.note_empty_content),
          Toast.LENGTH_LONG
        )
      }
    } else {
      val file = File(attachmentPath)
      val fileRequest =
        FileUploadRequest(file.extension, file.absolutePath, type, attachmentIsTemp)
      viewModel.saveCustomerNote(
        customerUid,
        customerName,
        binding.contentInput.text.toString(),
        type,
        isPrivate,
        listOf(fileRequest),
        noteType!!,
        binding.pinCheckBox.isChecked,
        getCurrentCoordinates()
      )
    }
  }

  /**
   * Builds a player for a new audio attachment and releases any earlier one first, so only one
   * player exists at a time.
   */
  private fun setupAudioPlayer(path: String) {
    this.mediaPlayer?.release()
    // MediaPlayer.create returns null when it cannot create the player, hence the null-safe calls
    // below. With no player, setAudioPlaying falls back to prepareAudioPlayer.
    this.mediaPlayer = MediaPlayer.create(this, Uri.parse(path))
    this.mediaPlayer?.isLooping = false
    // When playback ends, the flag and the icon reset so the next tap starts playback again.
    this.mediaPlayer?.setOnCompletionListener {
      this.isPlaying = false
      binding.attachButton.setImageResource(R.drawable.ic_play)
    }

    this.mediaPlayer?.setOnPreparedListener {
      if (isPlaying) {
        setAudioPlaying(true)
      }
    }

    setupPlayButton()
    binding.countLabel.text = getString(R.string.note_attachment_audio)
  }

  private fun showVideoAttachment(path: String) {
    timber.log.Timber.d("Showing video attachment: $path")

    // Loads the video as a bitmap frame, with a 0.1 size-multiplier thumbnail request while the
    // full frame loads.
    Glide.with(this)
      .asBitmap()
      .load(File(path))
      .thumbnail(0.1f)
      .into(binding.imageView)
    binding.countLabel.text = getString(R.string.note_attachment_video)
  }

  private fun showImagePreview(path: String) {
    // A time-based signature makes Glide skip its cache, so a file rewritten at the same path
    // still shows fresh content.
    Glide.with(this)
      .load(Uri.fromFile(tempFile))
      .apply(
        RequestOptions().signature(
          ObjectKey(
            System.currentTimeMillis().toString()
          )
        )
      )
      .into(binding.imageView)
    // A unique transition name is assigned on each call. openAttachment and onImageClick read it
    // back for the shared-element animation.
    ViewCompat.setTransitionName(binding.imageView, System.currentTimeMillis().toString())
    binding.countLabel.text = getString(R.string.note_attachment_image)
  }

  private fun showFileSizeError(file: File) {
    // Integer division truncates: 7,500,000 bytes / 1,048,576 reports 7 MB.
    val attachmentSizeInMB = file.length() / (1024L * 1024L)
    val rootView = this.binding.root

    val message = getString(
      R.string.note_attachment_too_large,
      "${configManager.companyPolicy.maxAttachmentSizeInMegaBytes} MB",
      file.name,
      "$attachmentSizeInMB MB"
    )

    val statusType = StatusType.DEFAULT
    // Indefinite length, so the message stays until the user dismisses it.
    val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE)
    if (statusType == StatusType.ERROR) {
      snackbar.setBackgroundTint(rootView.resources.getColor(CoreR.color.snackbar_error_background))
      snackbar.setTextColor(rootView.resources.getColor(CoreR.color.snackbar_error_text))
    }
    val snackbarText =
      snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
    // Allows up to five lines, so the limit, the file name and the size fit without cutting.
    snackbarText?.maxLines = 5
    snackbar.action(CoreR.string.dismiss) { snackbar.dismiss() }
    snackbar.show()
  }

  private fun showDocumentAttachmentLabel() {
    binding.countLabel.text = getString(R.string.note_attachment_document)
  }

  /**
   * A finished recording is stored as a temp audio attachment, to be deleted on clear, discard or
   * successful save.
   */
  override fun onAudioRecorded(path: String) {
    onAttachmentReceived(TYPE_AUDIO, path, true)
  }

  /**
   * Opens the add-image sheet only when both storage and camera are granted. Otherwise it requests
   * them, and the user has to tap again after granting.
   */
  override fun onAddClick() {
    if (PermissionUtils.hasPermissions(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
      )
    ) {
      val fragment = AddImageDialogFragment()
      fragment.show(supportFragmentManager, "ADD_IMAGE_BOTTOM_SHEET_DIALOG")
    } else {
      PermissionUtils.requestPermissions(
        this,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
        RC_IMAGE_STORAGE_PERM
      )
    }
  }

  override fun onLocation(location: Location?) {
    // Null fixes are ignored, so the last known location is kept.
    location?.let {
      this.mostRecentLocation = location
    }
  }

  // Activity Results
  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    // ImagePicker results are checked first, since the library recognises its own request code.
    // All other branches need RESULT_OK, so cancelled results are dropped silently.
    super.onActivityResult(requestCode, resultCode, data)

    timber.log.Timber.d("On activity result called request code: $requestCode")
    if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
      val images: List<Image>? = ImagePicker.getImages(data)
      if ((images != null) && images.isNotEmpty()) {
        when {
          // Only the first item is checked for a video format. The video picker is single-select,
          // so a video result has one entry.
          ImagePickerUtils.isVideoFormat(images[0]) -> {
            val videoPath = images[0].path
            if (videoPath != null) {
              val file = File(videoPath)
              // An oversized video is rejected with a snackbar and never becomes the attachment.
              if (!isWithinSizeLimit(file)) {
                showFileSizeError(file)
                return
              } else {
                onAttachmentReceived(TYPE_VIDEO, videoPath, false)
              }
            }
          }
          else -> handleMultipleImages(images.map { it.path })
        }
      }
    } else if (resultCode == Activity.RESULT_OK && requestCode == RC_EDIT_IMAGE) {
      // The editor returns its output path under the "FILE_PATH" extra.
      val imagePath = data?.getStringExtra("FILE_PATH")
      if (imagePath != null) {
        // A pending edit from onEdit replaces that entry. Otherwise the result came from the
        // camera flow and is added as a new image.
        if (currentEditPosition > -1) {
          replaceImageAt(imagePath, currentEditPosition)
        } else {
          handleSingleImage(imagePath)
        }
      }
    } else if (resultCode == Activity.RESULT_OK && requestCode == RC_VIDEO_CAPTURE) {
      // Recorded video is app-created, so it is stored as temp.
      val videoPath = data!!.getStringExtra("FILE_PATH")
      onAttachmentReceived(TYPE_VIDEO, videoPath, true)
    } else if (resultCode == Activity.RESULT_OK && requestCode == RC_PICK_DOCUMENT) {
      if (data != null) {
        // The document picker is set to a maximum of one item, so only index 0 is read.
        val filePath = data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS)[0]
        onAttachmentReceived(TYPE_DOCUMENT, filePath, false)
      }
    } else if (requestCode == RC_SCAN_IMAGES && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        // The scanner returns its output path under "scannedResult".
        val imagePath = data.extras?.getString("scannedResult")
        if (imagePath != null) {
          handleSingleImage(imagePath)
        }
      }
    } else if (requestCode == RC_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
      if (currentImageUri != null) {
        // With compression enabled, the captured photo goes through the editor first and comes
        // back as RC_EDIT_IMAGE with currentEditPosition at -1, so it is added. Without
        // compression it is added directly.
        if (configManager.companyPolicy.isImageCompressionEnabled()) {
          startActivityForResult(
            ImageEditorActivity.createIntent(
              applicationContext,
              currentImageFilePath!!,
              true
            ),
            RC_EDIT_IMAGE
          )
        } else {
          handleSingleImage(currentImageFilePath!!)
        }
      }
    }
  }

  /**
   * Adds one app-created image after the size check and switches the screen to list mode. There is
   * no count check here; the save step rejects more than MAX_ATTACHMENT_IMAGES.
   */
  private fun handleSingleImage(croppedImagePath: String) {
    val selectedImage = File(croppedImagePath)
    if (!isWithinSizeLimit(selectedImage)) {
      showFileSizeError(selectedImage)
      return
    }
    attachmentType = TYPE_GALLERY_IMAGE
    this.selectedImages.add(SelectedImageAttachment(croppedImagePath, false))
    // We can only upload up to 5 images from a gallery
    if (selectedImages.size > MAX_ATTACHMENT_IMAGES - 1) {
      notesAdapter.hideAddButton()
    }
    notesAdapter.notifyDataSetChanged()
    updateImageList()
  }

  /**
   * The picker returns the full current gallery selection, because existing gallery images are
   * preselected through origin. The code diffs that selection against selectedImages instead of
   * appending to it.
   */
  private fun handleMultipleImages(croppedImages: List<String>) {
    val croppedImageList = ArrayList<String>()
    // Oversized files are filtered out first. They are reported in the snackbar below.
    croppedImages.forEach {
      if (isWithinSizeLimit(File(it))) {
        croppedImageList.add(it)
      }
    }
    // If every picked file is oversized, no diff is applied, so deselections made in that pick are
    // ignored.
    if (croppedImageList.isNotEmpty()) {
      attachmentType = TYPE_GALLERY_IMAGE

      val list = selectedImages.map { it.filePath }
      val updatedImageList =
        ArrayList<String>() // Paths of the newly picked images
      val oldImageList = selectedImages.filter { it.fromGallery }.map { it.filePath }
        .toMutableList() // Gallery images that were not picked again

      // Example: gallery A and B plus camera C exist, and the picker returns B and D. D is new,
      // and B is removed from oldImageList, which leaves A. The list then drops A and gains D,
      // giving B, C, D.
      croppedImageList.forEach {
        if (!list.contains(it)) {
          updatedImageList.add(it)
        } else {
          oldImageList.remove(it)
        }
      }

      selectedImages.removeAll { oldImageList.contains(it.filePath) } // Removes the gallery images that were deselected
      selectedImages.addAll(updatedImageList.map { SelectedImageAttachment(it, true) })
      // We can only upload up to 5 images from a gallery
      if (selectedImages.size > MAX_ATTACHMENT_IMAGES - 1) {
        notesAdapter.hideAddButton()
      }

      timber.log.Timber.d("Updating images after diffing: $selectedImages")
      notesAdapter.notifyDataSetChanged()
      updateImageList()
    }
    // Set of the picked paths rejected for size. Their file names are joined with commas into one
    // snackbar message.
    val difference = croppedImages.subtract(croppedImageList)

    if (difference.isNotEmpty()) {
      val names = difference.joinToString(",") { File(it).name }
      val rootView = this.binding.root
      val message = getString(
        R.string.note_attachments_too_large,
        "${configManager.companyPolicy.maxAttachmentSizeInMegaBytes} MB", names
      )
      val statusType = StatusType.DEFAULT
      val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE)
      if (statusType == StatusType.ERROR) {
        snackbar.setBackgroundTint(rootView.resources.getColor(CoreR.color.snackbar_error_background))
        snackbar.setTextColor(rootView.resources.getColor(CoreR.color.snackbar_error_text))
      }
      val snackbarText =
        snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
      snackbarText?.maxLines = 5
      snackbar.action(CoreR.string.dismiss) { snackbar.dismiss() }
      snackbar.show()
    }
  }

  /**
   * Compares the FileUtils megabyte size with the policy's megabyte limit; a size equal to the
   * limit passes. The log shows raw bytes against the byte limit.
   */
  private fun isWithinSizeLimit(selectedImage: File): Boolean {
    timber.log.Timber.d(
      "Attachment: ${selectedImage.length()} max: ${configManager.companyPolicy.maxAttachmentSizeInBytes}"
    )
    return FileUtils.getFileSizeMegabytes(
      selectedImage
    ) <= configManager.companyPolicy.maxAttachmentSizeInMegaBytes
  }

  /**
   * Common entry for single attachments. A file over the limit is rejected before any state
   * changes.
   */
  private fun onAttachmentReceived(type: Int, path: String, isTemp: Boolean) {
    val file = File(path)
    if (!isWithinSizeLimit(file)) {
      showFileSizeError(file)
      return
    }

    setAttachment(type, path, isTemp)
    // The attachment toolbar is hidden while a single attachment is shown. clearAttachment shows
    // it again.
    binding.toolbarLayout.visibility = View.GONE

    updateAttachmentViews()
    // TYPE_GALLERY_IMAGE has no case here, since list images go through handleSingleImage or
    // handleMultipleImages.
    when (type) {
      TYPE_IMAGE -> showImagePreview(path)
      TYPE_VIDEO -> showVideoAttachment(path)
      TYPE_AUDIO -> setupAudioPlayer(path)
      TYPE_DOCUMENT -> showDocumentAttachmentLabel()
      else -> {
      }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // Both requests only report the outcome. A granted permission does not restart the action that
    // asked for it.
    when (requestCode) {
      RC_IMAGE_STORAGE_PERM -> {
        // An empty result, as from a cancelled request, is ignored.
        if (grantResults.isNotEmpty()) {
          // Index 0 is storage and index 1 is camera, matching the order of the request arrays in
          // onAddClick, showImageSheet, showVideoSheet and startScan.
          val cameraPermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
          val storagePermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED

          if (!cameraPermissionGranted || !storagePermissionGranted) {
            val storagePermission =
              permissions[0]
            val cameraPermission =
              permissions[1]
            val shouldShowStorageRuntimePermission =
              ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                storagePermission
              )
            val shouldShowCameraRuntimePermission =
              ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                cameraPermission
              )
            // When both permissions may still show a rationale, a toast is enough. Otherwise the
            // dialog offers the app settings screen.
            if (shouldShowStorageRuntimePermission && shouldShowCameraRuntimePermission) {
              MessageDisplayer.showError(
                applicationContext,
                resources.getString(R.string.note_cancel_message),
                Toast.LENGTH_LONG
              )
            } else {
              showPermissionDeniedDialog(
                resources.getString(R.string.note_permission),
                resources.getString(R.string.note_cancel_message)
              )
            }
          } else {
            MessageDisplayer.showSuccess(
              applicationContext,
              resources.getString(R.string.note_camera_permission_granted),
              Toast.LENGTH_LONG
            )
          }
        }
      }

      RC_AUDIO_PERMISSION -> {
        if (grantResults.isNotEmpty()) {
          val granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
          if (!granted) {
            // For audio the check is reversed: no rationale means the user cannot be asked again,
            // so the settings dialog is shown.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                permissions[0]
              )
            ) {
              showPermissionDeniedDialog(
                resources.getString(R.string.note_permission_audio),
                resources.getString(R.string.note_cancel_message_audio)
              )
            } else {
              MessageDisplayer.showError(
                applicationContext,
                resources.getString(R.string.note_cancel_message_audio),
                Toast.LENGTH_LONG
              )
            }
          } else {
            MessageDisplayer.showSuccess(
              applicationContext,
              resources.getString(R.string.note_audio_permission_granted),
              Toast.LENGTH_LONG
            )
          }
        }
      }
    }
  }

  /**
   * The positive button opens this app's details page in system settings. Cancel shows errorText
   * as a toast.
   */
  private fun showPermissionDeniedDialog(
    message: String,
    errorText: String
  ) {
    MaterialAlertDialogBuilder(this)
      .setTitle("Permission denied!")
      .setMessage(message)
      .setPositiveButton(
        R.string.note_open_settings
      ) { _, _ ->
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
      }
      .setNegativeButton(R.string.cancel) { _, _ ->
        MessageDisplayer.showError(applicationContext, errorText, Toast.LENGTH_LONG)
      }
      .show()
  }

  /**
   * Runs after onCreate, so the adapter already wraps selectedImages and the restored entries are
   * added into that same list.
   */
  override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    super.onRestoreInstanceState(savedInstanceState)
    savedInstanceState?.let {
      currentImageUri = savedInstanceState.getParcelable(PARAM_CURRENT_IMAGE_URI)
      currentImageFilePath = savedInstanceState.getString(PARAM_CURRENT_IMAGE_FILE_PATH)
      val savedSelectedImages =
        savedInstanceState.getParcelableArrayList<SelectedImageAttachment>(
          PARAM_SELECTED_IMAGES
        )
      savedSelectedImages?.let {
        selectedImages.addAll(it)
      }
      isPrivate = savedInstanceState.getBoolean(PARAM_IS_PRIVATE, false)
      // The pin state is restored before the visibility is applied, so showPrivateNoteType can
      // uncheck it again for private job notes.
      binding.pinCheckBox.isChecked = savedInstanceState.getBoolean(
        PARAM_NOTIFY_OTHERS, false
      )
      currentEditPosition =
        savedInstanceState.getInt(PARAM_CURRENT_EDIT_POSITION, -1)
      mostRecentLocation = savedInstanceState.getParcelable(PARAM_MOST_RECENT_LOCATION)

      // Rebuilds the visibility icon and label from the saved flag. These methods also set
      // isPrivate again.
      if (isPrivate) {
        showPrivateNoteType()
      } else {
        showPublicNoteType()
      }

      if (selectedImages.size > 0) {
        updateImageList()
      }
    }
  }

  /**
   * Saves only the pending camera target, the image list, the visibility, the pin flag, the edit
   * position and the last location. SelectedImageAttachment and Location go in as Parcelables.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    outState.putParcelable(
      PARAM_CURRENT_IMAGE_URI, currentImageUri
    )
    outState.putString(
      PARAM_CURRENT_IMAGE_FILE_PATH, currentImageFilePath
    )
    outState.putParcelableArrayList(PARAM_SELECTED_IMAGES, selectedImages)
    outState.putBoolean(PARAM_IS_PRIVATE, isPrivate)
    outState.putBoolean(PARAM_NOTIFY_OTHERS, binding.pinCheckBox.isChecked)
    outState.putInt(PARAM_CURRENT_EDIT_POSITION, currentEditPosition)
    outState.putParcelable(PARAM_MOST_RECENT_LOCATION, mostRecentLocation)
    super.onSaveInstanceState(outState)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the player so its native resources do not outlive the screen.
    if (mediaPlayer != null) {
      mediaPlayer!!.release()
      mediaPlayer = null
    }
  }

  override fun onBackPressed() {
    // With no attachment and blank text there is nothing to lose, so the screen closes at once
    // after deleting app-created files.
    if (attachmentType == TYPE_EMPTY &&
      binding.contentInput.text.toString().isBlank()
    ) {
      cleanupTempFiles()
      super.onBackPressed()
      return
    }
    // Otherwise a confirmation dialog appears. Only the discard button deletes temp files and
    // closes; cancel keeps everything.
    MaterialAlertDialogBuilder(this)
      .setTitle(R.string.note_discard_title)
      .setMessage(R.string.note_discard_message)
      .setPositiveButton(R.string.note_discard) { _, _ ->
        cleanupTempFiles()
        super.onBackPressed()
      }
      .setNegativeButton(R.string.cancel) { _, _ -> }
      .show()
  }

  // Private note type
  private fun showPrivateNoteType() {
    binding.removeImageView.setImageDrawable(
      ContextCompat.getDrawable(
        this,
        R.drawable.ic_private
      )
    )
    binding.statusLabel.text = getString(R.string.note_type_private)
    isPrivate = true
    // Private job notes cannot be pinned: the box is unchecked and hidden, so a private job note
    // is never saved with the pin set.
    if (isJob) {
      binding.pinCheckBox.isChecked = false
      binding.pinCheckBox.visibility = View.GONE
    }
  }

  // Public note type

  private fun showPublicNoteType() {
    binding.removeImageView.setImageDrawable(
      ContextCompat.getDrawable(
        this,
        R.drawable.ic_public
      )
    )
    binding.statusLabel.text = getString(R.string.note_type_public)
    isPrivate = false
    // Making the note public again shows the pin box, but leaves it unchecked.
    if (isJob) {
      binding.pinCheckBox.visibility = View.VISIBLE
    }
  }

  /**
   * MenuBuilder and setOptionalIconsVisible are restricted AppCompat APIs, hence the lint
   * suppression. They let the popup show the item icons.
   */
  @SuppressLint("RestrictedApi")
  private fun showVisibilityOptions() {
    if (!::visibilityOptionsMenu.isInitialized) {
      visibilityOptionsMenu = PopupMenu(this, binding.rootLayout)
      visibilityOptionsMenu.menuInflater.inflate(
        R.menu.menu_note_visibility,
        visibilityOptionsMenu.menu
      )
      if (visibilityOptionsMenu.menu is MenuBuilder) {
        val menuBuilder = visibilityOptionsMenu.menu as MenuBuilder
        menuBuilder.setOptionalIconsVisible(true)
        for (item in menuBuilder.visibleItems) {
          // Converts 8dp to pixels. At a density of 2.0 this gives 16 px on each side.
          val iconMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            resources.displayMetrics
          ).toInt()
          if (item.icon != null) {
            // Adds horizontal spacing around the menu icons
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
              item.setIcon(InsetDrawable(item.icon, iconMargin, 0, iconMargin, 0))
            } else {
              // On API 21 and below, the reported width is replaced by the height plus both
              // margins. For example, a 48 px tall icon with 16 px margins reports 80 px.
              item.setIcon(object : InsetDrawable(item.icon, iconMargin, 0, iconMargin, 0) {
                override fun getIntrinsicWidth(): Int {
                  return intrinsicHeight + iconMargin + iconMargin
                }
              })
            }
          }
        }
      }
      visibilityOptionsMenu.setOnMenuItemClickListener { item ->
        when (item?.itemId) {
          R.id.action_public -> showPublicNoteType()
          R.id.action_private -> showPrivateNoteType()
        }
        // Returning true marks the click as consumed.
        true
      }
    }
    visibilityOptionsMenu.show()
  }

  // Attachment

  private fun openAttachment() {
    when (attachmentType) {
      TYPE_IMAGE -> {
        startActivity(
          SharedImageViewerActivity.createIntent(
            this,
            attachmentPath!!, ViewCompat.getTransitionName(binding.imageView)!!
          ),
          ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            binding.imageView, ViewCompat.getTransitionName(binding.imageView)!!
          ).toBundle()
        )
      }
      TYPE_VIDEO -> startActivity(
        navigator.createIntent(NavigationKey.UrlKey(attachmentPath!!))
      )
      TYPE_DOCUMENT -> {
        val file = File(attachmentPath)
        // A missing document file is ignored with no message.
        if (file.exists()) {
          val intent = AppUtils.createFileOpenIntent(applicationContext, file, file.name)
          // When no installed app can open the file, a toast is shown instead of starting the
          // activity.
          if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
          } else {
            MessageDisplayer.showError(
              applicationContext,
              getString(
                R.string.note_no_app_to_open
              ),
              Toast.LENGTH_SHORT
            )
          }
        }
      }
    }
  }

  private fun clearAttachment() {
    binding.toolbarLayout.visibility = View.VISIBLE
    binding.imageGroup.visibility = View.GONE

    if (attachmentType == TYPE_IMAGE) {
      binding.imageView.setImageDrawable(null)
    } else if (attachmentType == TYPE_AUDIO) {
      // Stops playback before the audio attachment is dropped, and the icon goes back to play.
      if (isPlaying) {
        isPlaying = false
        mediaPlayer!!.stop()
      }
      binding.attachButton.setImageResource(R.drawable.ic_play)
    }

    // Runs before the fields are reset, since it needs the old path and temp flag.
    if (attachmentIsTemp) {
      FileUtils.deleteZuperFile(attachmentPath)
    }

    // The fields return to the empty state after the deletion above.
    attachmentType = TYPE_EMPTY
    attachmentPath = null
    attachmentIsTemp = false

    binding.setIndex(attachmentType)
  }

  // Audio

  private fun startAudioRecording() {
    if (PermissionUtils.hasPermissions(
        this,
        Manifest.permission.RECORD_AUDIO
      )
    ) {
      // The same analytics event names are logged by every attachment source, depending on the
      // note type.
      if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_JOB) {
        analyticsService.logEvent("job_new_note_add_attachment") { }
      } else if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_CUSTOMER) {
        analyticsService.logEvent("customer_new_note_add_attachment") { }
      }
      val fragmentManager = supportFragmentManager
      val fragmentTransaction = fragmentManager.beginTransaction()
      // An earlier recorder dialog with the same tag is removed in the same transaction, so two
      // are never shown at once.
      val prev = fragmentManager.findFragmentByTag("AUDIO_RECORD_FRAGMENT")
      if (prev != null) {
        fragmentTransaction.remove(prev)
      }
      // Adding to the back stack lets Back pop the dialog transaction.
      fragmentTransaction.addToBackStack(null)
      // Create and show the dialog.
      val newFragment =
        VoiceRecorderDialog()
      newFragment.show(fragmentTransaction, "AUDIO_RECORD_FRAGMENT")
    } else {
      PermissionUtils.requestPermissions(
        this,
        arrayOf(Manifest.permission.RECORD_AUDIO),
        RC_AUDIO_PERMISSION
      )
    }
  }

  /**
   * Fallback used when no player exists yet. It prepares asynchronously from attachmentPath.
   */
  private fun prepareAudioPlayer() {
    this.mediaPlayer = MediaPlayer()
    try {
      timber.log.Timber.d(attachmentPath)
      this.mediaPlayer!!.setDataSource(applicationContext, Uri.parse(attachmentPath))
      this.mediaPlayer!!.prepareAsync()
    } catch (e: IOException) {
      timber.log.Timber.e(e)
      this.mediaPlayer?.release()
      this.mediaPlayer = null
      this.isPlaying = false
    }
  }

  /**
   * Toggles playback and the play/pause icon. With no player yet, it records the request and
   * starts preparing one.
   */
  private fun setAudioPlaying(play: Boolean) {
    this.isPlaying = play
    if (this.mediaPlayer != null) {
      if (play) {
        this.mediaPlayer!!.start()
        this.binding.attachButton.setImageResource(R.drawable.ic_pause)
      } else {
        this.mediaPlayer!!.pause()
        this.binding.attachButton.setImageResource(R.drawable.ic_play)
      }
    } else {
      prepareAudioPlayer()
    }
  }

  // Video
  private fun recordVideo() {
    if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_JOB) {
      analyticsService.logEvent("job_new_note_add_attachment") { }
    } else if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_CUSTOMER) {
      analyticsService.logEvent("customer_new_note_add_attachment") { }
    }
    // The recorder receives the policy's byte limit, so the recording is capped at the same size
    // the attachment check enforces.
    startActivityForResult(
      VideoRecordActivity.createIntent(
        this,
        configManager.companyPolicy.maxAttachmentSizeInBytes
      ),
      RC_VIDEO_CAPTURE
    )
  }

  private fun pickVideoFromGallery() {
    if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_JOB) {
      analyticsService.logEvent("job_new_note_add_attachment") { }
    } else if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_CUSTOMER) {
      analyticsService.logEvent("customer_new_note_add_attachment") { }
    }
    // Single-select, video-only gallery picker with no camera tile. Its result arrives in the
    // ImagePicker branch of onActivityResult.
    ImagePicker.create(this)
      .folderMode(true)
      .toolbarFolderTitle("Pick a Video")
      .toolbarImageTitle("Tap to select")
      .onlyVideo(true)
      .single()
      .showCamera(false)
      .enableLog(false)
      .theme(R.style.ImagePickerTheme)
      .toolbarArrowColor(
        themeColor(R.attr.colorPrimary)
      )
      .start()
  }

  // Image

  private fun showImageSheet() {
    // Without storage and camera permissions, this only requests them and returns; the sheet opens
    // on a later tap.
    if (!PermissionUtils.hasPermissions(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
      )
    ) {
      PermissionUtils.requestPermissions(
        this,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
        RC_IMAGE_STORAGE_PERM
      )
      return
    }
    // The chosen source comes back through onImageSourceChosen, since this activity is the
    // listener.
    val filterBottomSheetDialogFragment: ImagePickerBottomSheet =
      ImagePickerBottomSheet.newInstance(BottomSheetPickerType.ImageBottomSheet)
    filterBottomSheetDialogFragment.setImageChooserListener(this)
    filterBottomSheetDialogFragment.show(supportFragmentManager, "FILTER_BOTTOM_SHEET_DIALOG")
  }

  /**
   * Same permission gate as showImageSheet, with the video variant of the sheet and the same
   * fragment tag.
   */
  fun showVideoSheet() {
    if (!PermissionUtils.hasPermissions(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
      )
    ) {
      PermissionUtils.requestPermissions(
        this,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
        RC_IMAGE_STORAGE_PERM
      )
      return
    }
    val filterBottomSheetDialogFragment: ImagePickerBottomSheet =
      ImagePickerBottomSheet.newInstance(BottomSheetPickerType.VideoBottomSheet)
    filterBottomSheetDialogFragment.setImageChooserListener(this)
    filterBottomSheetDialogFragment.show(supportFragmentManager, "FILTER_BOTTOM_SHEET_DIALOG")
  }

  /**
   * Launches an implicit intent to capture an image using the system camera.
   */
  private fun launchCameraCapture() {
    // Destructures the helper's result into the output Uri, the capture intent and the file path.
    val (imageUri, imageIntent, imageFilePath) =
      AppUtils.createImageCaptureResult(applicationContext)
    // Nothing happens when no camera app can handle the intent.
    if (imageIntent.resolveActivity(packageManager) != null) {
      if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_JOB) {
        analyticsService.logEvent("job_new_note_add_attachment") { }
      } else if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_CUSTOMER) {
        analyticsService.logEvent("customer_new_note_add_attachment") { }
      }
      // Stored before launching, because the camera result carries no path. onActivityResult reads
      // these fields for RC_IMAGE_CAPTURE.
      this.currentImageUri = imageUri
      this.currentImageFilePath = imageFilePath
      startActivityForResult(imageIntent, RC_IMAGE_CAPTURE)
    }
  }

  /**
   * Starts the document picker activity
   * Pick single document (PDF, Word, Excel, text)
   * */
  private fun pickDocument() {
    if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_JOB) {
      analyticsService.logEvent("job_new_note_add_attachment") { }
    } else if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_CUSTOMER) {
      analyticsService.logEvent("customer_new_note_add_attachment") { }
    }
    val docExtensions = arrayOf(".docx", ".doc")
    val excelExtensions = arrayOf(".xlsx", ".xls")
    val pdfExtensions = arrayOf(".pdf")
    val textExtensions = arrayOf(".txt")

    // The maximum count of one matches onActivityResult, which reads only the first selected
    // document. Only the listed PDF, Word, Excel and text extensions are offered.
    FilePickerBuilder.instance
      .setMaxCount(1)
      .setActivityTheme(R.style.FilePickerTheme)
      .enableDocSupport(false)
      .enableSelectAll(false)
      .addFileSupport("Pdf", pdfExtensions)
      .addFileSupport("Doc", docExtensions)
      .addFileSupport("Excel", excelExtensions)
      .addFileSupport("Text", textExtensions)
      .pickFile(this)
  }

  /**
   * Starts the scanner activity
   * */
  private fun startScan() {
    if (!PermissionUtils.hasPermissions(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
      )
    ) {
      PermissionUtils.requestPermissions(
        this,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
        RC_IMAGE_STORAGE_PERM
      )
      return
    }
    if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_JOB) {
      analyticsService.logEvent("job_new_note_add_attachment") { }
    } else if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_CUSTOMER) {
      analyticsService.logEvent("customer_new_note_add_attachment") { }
    }
    // This local intent shadows the activity's intent from here on, so the NOTE_INTENT_TYPE checks
    // must stay above it.
    val intent = Intent(this, ScanActivity::class.java)
    intent.putExtra("PATH_TO_SAVE", "/Sample App/Media/Sample App Images/.sent")
    // The scanner's output path comes back under "scannedResult" with RC_SCAN_IMAGES.
    startActivityForResult(intent, RC_SCAN_IMAGES)
  }

  /**
   * Routes the bottom sheet's choice to the matching capture or picker flow.
   */
  override fun onImageSourceChosen(imageDialogSelectionType: ImageSource) {
    when (imageDialogSelectionType) {
      ImageSource.TAKE_PICTURE -> launchCameraCapture()
      ImageSource.PICTURE_FROM_GALLERY -> {
        if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_JOB) {
          analyticsService.logEvent("job_new_note_add_attachment") { }
        } else if (intent.getStringExtra(NOTE_INTENT_TYPE) == TYPE_CUSTOMER) {
          analyticsService.logEvent("customer_new_note_add_attachment") { }
        }
        // Current gallery images are handed back as preselected items, so the picker returns the
        // whole selection and handleMultipleImages can diff it.
        val unprocessedImages =
          selectedImages.filter { it.fromGallery }.map {
            Image(
              0L,
              ImagePickerUtils.getNameFromFilePath(it.filePath),
              it.filePath
            )
          }
        // Slots left for gallery images. For example, two camera images give 5 - 2 = 3, so the
        // list can never pass MAX_ATTACHMENT_IMAGES through the gallery picker.
        val maxSelectable = MAX_ATTACHMENT_IMAGES - selectedImages.count { !it.fromGallery }
        ImagePicker.create(this)
          .folderMode(true)
          .toolbarFolderTitle("Pick Images")
          .toolbarImageTitle("Tap to select")
          .includeVideo(false)
          .multi()
          .origin(ArrayList(unprocessedImages))
          .limit(maxSelectable)
          .showCamera(false)
          .enableLog(false)
          .theme(R.style.ImagePickerTheme)
          .toolbarArrowColor(
            themeColor(R.attr.colorPrimary)
          )
          .start()
      }
      ImageSource.RECORD_VIDEO -> recordVideo()
      ImageSource.VIDEO_FROM_GALLERY -> pickVideoFromGallery()
      ImageSource.SCAN -> startScan()
    }
  }

  companion object IntentFactory {
    /**
     * Values of the NOTE_INTENT_TYPE extra. They pick the UI and the uid fields in setupToolbar.
     */
    private const val TYPE_JOB = "JOB"
    private const val TYPE_CUSTOMER = "CUSTOMER"

    private const val NOTE_INTENT_TYPE = "TYPE"
    private const val NOTE_TYPE = "NOTE_TYPE"
    private const val JOB_UID = "JOB_UID"
    private const val WORK_ORDER_NUMBER = "WORK_ORDER_NUMBER"
    private const val CUSTOMER_UID = "CUSTOMER_UID"
    private const val CUSTOMER_NAME = "CUSTOMER_NAME"
    /**
     * Values of the NOTE_TYPE extra. They pick the save method in onOptionsItemSelected.
     */
    private const val JOB_NOTE = "JOB_NOTE"
    private const val CUSTOMER_NOTE = "CUSTOMER_NOTE"

    /**
     * Attachment kinds stored in attachmentType and passed to binding.setIndex.
     */
    private const val TYPE_EMPTY = 0
    private const val TYPE_IMAGE = 2
    private const val TYPE_VIDEO = 3
    private const val TYPE_AUDIO = 4
    private const val TYPE_DOCUMENT = 5
    private const val TYPE_GALLERY_IMAGE = 6

    /**
     * Upper limit on list images, enforced by the picker limit, the hidden add tile and the check
     * at save time.
     */
    private const val MAX_ATTACHMENT_IMAGES = 5

    /**
     * Request codes matched in onActivityResult and onRequestPermissionsResult. They must stay
     * distinct from each other.
     */
    private const val RC_VIDEO_CAPTURE = 201
    private const val RC_SCAN_IMAGES = 215
    private const val RC_IMAGE_CAPTURE = 220
    private const val RC_PICK_DOCUMENT = 234
    private const val RC_EDIT_IMAGE = 333
    private const val RC_AUDIO_PERMISSION = 975
    private const val RC_IMAGE_STORAGE_PERM = 976

    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
     */
    private const val PARAM_CURRENT_IMAGE_URI = "CURRENT_IMAGE_URI"
    private const val PARAM_CURRENT_IMAGE_FILE_PATH = "CURRENT_IMAGE_FILE_PATH"
    private const val PARAM_SELECTED_IMAGES = "SELECTED_IMAGES"
    private const val PARAM_IS_PRIVATE = "IS_PRIVATE"
    private const val PARAM_NOTIFY_OTHERS = "NOTIFY_OTHERS"
    private const val PARAM_CURRENT_EDIT_POSITION = "CURRENT_EDIT_POSITION"
    private const val PARAM_MOST_RECENT_LOCATION = "MOST_RECENT_LOCATION"

    /**
     * Creates the intent for the [NewNoteActivity] screen for job
     * @param context The [Context] for the intent
     * @param jobUid The unique identifier of the job
     * @param workOrderNumber The work order number for the current job
     *
     * @return The intent with the job extras passed in
     */
    fun jobIntent(
      context: Context,
      jobUid: String,
      workOrderNumber: Int
    ): Intent {
      // Sets both type extras for a job. NOTE_TYPE JOB_NOTE makes the save go through saveJobNote.
      return Intent(
        context,
        NewNoteActivity::class.java
      ).apply {
        putExtra(NOTE_INTENT_TYPE, TYPE_JOB)
        putExtra(JOB_UID, jobUid)
        putExtra(NOTE_TYPE, JOB_NOTE)
        putExtra(WORK_ORDER_NUMBER, workOrderNumber)
      }
    }

    /**
     * Creates the intent for the [NewNoteActivity] screen for customer
     * @param context The [Context] for the intent
     * @param customerUid The unique identifier of the customer
     * @param customerName The name of the customer
     *
     * @return The intent with the customer extras passed in
     */
    fun customerIntent(
      context: Context,
      customerUid: String,
      customerName: String?
    ): Intent {
      // customerName may be null, and it is passed as is to the attachment save overloads.
      return Intent(
        context,
        NewNoteActivity::class.java
      ).apply {
        putExtra(NOTE_INTENT_TYPE, TYPE_CUSTOMER)
        putExtra(CUSTOMER_UID, customerUid)
        putExtra(CUSTOMER_NAME, customerName)
        putExtra(NOTE_TYPE, CUSTOMER_NOTE)
      }
    }
  }
}
