/*
 * Shows a job's checklist as one vertical form, collects the answers, uploads any image answers
 * that are still local files, and then either returns the answers to the caller or saves them as a
 * draft. On a fresh start onCreate asks the view model for a stored draft, and the draft observer
 * builds the FormAdapter. After recreation the form is rebuilt from the answers kept in the saved
 * state. Both buttons copy the adapter's answers into requests and confirm, then validateAndSubmit
 * either ends at once or uploads images, and the checklist observer ends the flow when that upload
 * succeeds. isDraft is set by the button and picks the ending at both points. Scanner, camera and
 * editor results come back through request codes 222, 220 and 911 and are written into the item at
 * currentImagePosition.
 */
package zuper.features.job_checklist

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.util.Pair
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.miririo.dialogs.LoadingDialog
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.callback.FormListener
import com.miririo.util.multipageformadapter.callback.ImageLoader
import com.miririo.util.multipageformadapter.item.FieldValidationType
import com.miririo.util.multipageformadapter.item.FormItem
import javax.inject.Inject
import kotlin.math.abs
import zuper.features.job_checklist.binding.ActivityCheckListBinding
import zuper.features.job_checklist.items.BarcodeItemFactory
import zuper.features.job_checklist.items.DatePickerItemFactory
import zuper.features.job_checklist.items.DateTimePickerItemFactory
import zuper.features.job_checklist.items.ImageItemFactory
import zuper.features.job_checklist.items.MultiItemFactory
import zuper.features.job_checklist.items.MultiLineFactory
import zuper.features.job_checklist.items.NumberItemFactory
import zuper.features.job_checklist.items.SingleItemFactory
import zuper.features.job_checklist.items.SingleLineFactory
import zuper.features.job_checklist.items.TimePickerItemFactory
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.customfield.getCheckListRequests
import zuper.features.shared.imageeditor.ImageEditorActivity
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.features.shared.scanner.CodeScannerActivity
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.themeColor
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.PermissionUtils
import zuper.libraries.data.activity.CustomField
import zuper.libraries.data.remote.assignment.ChecklistItem
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data.util.ExceptionLogger
import zuper.libraries.utils.MessageDisplayer

/**
 * The activity is its own click listener for the two bottom buttons, and onClick tells them apart
 * by view id.
 */
class CheckListActivity : BaseActivity(ChecklistLayouts.ACTIVITY_CHECK_LIST), View.OnClickListener {

    private val binding by viewBinding(ActivityCheckListBinding::bind)
    /**
     * Built lazily on first use. It is shown while the checklist LiveData reports LOADING and is
     * dismissed on every other reported status.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(this).apply {
            setTitleRes(CheckListMessageIds.LOADING_TITLE)
            setContentRes(CheckListMessageIds.LOADING_CONTENT)
            setIndeterminate(true, 0)
        }.build()
    }
    /**
     * Comes from the launching intent and falls back to an empty list. When it is empty,
     * setupAdapter builds nothing, adapter stays null and the list stays blank.
     */
    private var checkList: ArrayList<CustomField> = ArrayList()
    private lateinit var jobUid: String
    private lateinit var jobStatusUid: String
    private var adapter: FormAdapter? = null
    /**
     * Both are set in openCamera just before the capture intent starts, and both are kept in the
     * saved state. This lets the 220 result still find the captured file if the activity was
     * recreated while the camera was open.
     */
    private var imageCaptureUri: Uri? = null
    private var imageCapturePath: String? = null
    /**
     * Position of the form item that last asked for a scan or a picture, or -1 before any did.
     * Results 911 and 222 write their answer to this position, so it is saved and restored across
     * recreation.
     */
    private var currentImagePosition: Int = -1
    /**
     * Question-to-answer map taken from the saved instance state. When it is non-empty, the draft
     * observer rebuilds the form from it and does not offer the stored draft.
     */
    private var persistedAnswers: HashMap<String, String> = HashMap()

    /**
     * Snapshot of the form answers, taken when a button is pressed. The upload result replaces
     * answers in it by index, and it is finally sent back as the result or saved as a draft.
     */
    private val requests = mutableListOf<ChecklistItem>()
    private var isDraft: Boolean = false

    companion object {
        /**
         * The extra keys must match the ones readIntentExtras reads. A null checkList is stored as
         * a null extra, which readIntentExtras turns into an empty list.
         */
        fun createIntent(
                context: Context,
                checkList: ArrayList<CustomField>?,
                jobUid: String,
                jobStatusUid: String
        ): Intent = Intent(context, CheckListActivity::class.java).apply {
            this.putParcelableArrayListExtra("CHECK_LIST", checkList)
            this.putExtra("JOB_UID", jobUid)
            this.putExtra("JOB_STATUS_UID", jobStatusUid)
        }
    }

    @Inject
    lateinit var appViewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: CheckListViewModel

    override fun getScreenName(): String {
        return "JOB_STATUS_UPDATE_VERTICAL_CHECK_LIST"
    }

    /**
     * The view model must exist before observeViewModel, and jobUid and jobStatusUid must be read
     * before getChecklistDraft uses them. The observers are registered before the draft request,
     * so they can receive its result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, appViewModelFactory).get(CheckListViewModel::class.java)

        supportActionBar?.setTitle(getString(CheckListMessageIds.SCREEN_TITLE))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        readIntentExtras()
        setupClickListeners()
        observeViewModel()
        setupScrollHandling()
        // On recreation the form is rebuilt straight from the saved answers, without asking for
        // the draft again. If the draft LiveData still holds a value, its observer may rebuild the
        // form once more from the same persistedAnswers.
        if (savedInstanceState != null) {
            imageCaptureUri = savedInstanceState.getParcelable("IMAGE_CAPTURE_URI")
            imageCapturePath = savedInstanceState.getString("IMAGE_CAPTURE_PATH")
            currentImagePosition = savedInstanceState.getInt("CURRENT_IMAGE_POSITION")
            val map: HashMap<String, String>? =
                    savedInstanceState.getSerializable("PERSISTED_ANSWERS") as HashMap<String, String>?
            persistedAnswers.clear()
            // A restored map replaces the field object itself. A missing map leaves the field
            // empty.
            map?.run { persistedAnswers = this } ?: run {
                persistedAnswers.clear()
            }
            setupAdapter(persistedAnswers)
        } else {
            persistedAnswers.clear()
            // The form is not built here. It is built by the getDraftAnswers observer once the
            // stored draft, if any, has been looked up.
            viewModel.getChecklistDraft(jobUid, jobStatusUid)
        }
    }

    /**
     * A missing job or status uid throws IllegalStateException through error(), which aborts
     * creation.
     */
    private fun readIntentExtras() {
        checkList = intent.extras?.getParcelableArrayList("CHECK_LIST") ?: arrayListOf()
        jobUid = intent.extras?.getString("JOB_UID") ?: error("jobUid must not be null")
        jobStatusUid = intent.extras?.getString("JOB_STATUS_UID") ?: error("jobStatusUid must not be null")
    }

    /**
     * Replaces adapter with a new FormAdapter whose items are prefilled from answers. Each call
     * discards the previous form state, so the answers passed in are the only ones kept. With an
     * empty checkList no adapter is created and any previous one is left as it was.
     */
    private fun setupAdapter(answers: HashMap<String, String>) {
        val checklistFormItems: MutableList<FormItem<*>> = mutableListOf()
        if (checkList.isNotEmpty()) {
            checklistFormItems.addAll(CustomFieldHelper.buildCheckListItems(checkList, answers))
            val listener = object : FormListener {
                // Every mandatory-answer and format failure gives the user a short message only.
                // The form itself decides when these callbacks fire.
                override fun onRequiredAnswerMissing(position: Int, formItem: FormItem<*>) {
                    MessageDisplayer.showInfoMessage(
                            applicationContext,
                            "Please answer all the mandatory questions to submit",
                            0
                    )
                }

                override fun onValidationFailed(position: Int, formItem: FormItem<*>) {
                    MessageDisplayer.showInfoMessage(
                            applicationContext,
                            "Validation failed",
                            0
                    )
                }

                // The scanner result comes back with request code 222 and is written into this
                // position.
                override fun onScanRequested(position: Int, formItem: FormItem<*>) {
                    super.onScanRequested(position, formItem)
                    currentImagePosition = position
                    startActivityForResult(CodeScannerActivity.createIntent(applicationContext), 222)
                }

                // The picture is always taken with the camera, not the gallery picker. The capture
                // result (220) opens the editor (911), and the edited path becomes this item's
                // answer.
                override fun onPickImage(position: Int, formItem: FormItem<*>) {
                    super.onPickImage(position, formItem)
                    currentImagePosition = position
                    openCamera()
                }

                override fun onInvalidFormat(position: Int, formItem: FormItem<*>) {
                    super.onInvalidFormat(position, formItem)
                    // Validation types other than email, number and URL show no message.
                    when (formItem.validationType) {
                        FieldValidationType.EMAIl -> MessageDisplayer.showInfoMessage(
                                applicationContext,
                                "Please provide a valid email",
                                1
                        )
                        FieldValidationType.NUMBER -> MessageDisplayer.showInfoMessage(
                                applicationContext,
                                "Please provide a valid number",
                                1
                        )
                        FieldValidationType.URL -> MessageDisplayer.showInfoMessage(
                                applicationContext,
                                "Please provide a valid url",
                                1
                        )
                        else -> {
                        }
                    }
                }

                override fun onImageClicked(position: Int, formItem: FormItem<*>, filePath: String) {
                    super.onImageClicked(position, formItem, filePath)
                    startActivity(ImageViewerActivity.createIntent(applicationContext, filePath))
                }

                override fun onNextPage(position: Int, title: String?) {
                }

                override fun onPreviousPage(position: Int, description: String?) {
                }

                override fun onItemValidated(position: Int, title: String?, options: List<FormItem<*>>) {
                }

                // A change can add or remove dependent items after this position, so every row
                // from here to the end is refreshed. For example, with position 3 and 10 items,
                // rows 3 to 9 (a count of 7) are refreshed. Any exception, including a null
                // adapter, is logged and not rethrown.
                override fun onDependentItemsChanged(position: Int, formItem: FormItem<*>) {
                    try {
                        adapter!!.notifyItemRangeChanged(position, adapter!!.itemCount - position)
                    } catch (e: Exception) {
                        ExceptionLogger.logOtherException(e, "VERTICAL_CHECKLIST_NOTIFYING_ON_ITEM_ADDED_OR_REMOVED")
                    }
                }
            }

            adapter = FormAdapter(
                    this,
                    checklistFormItems,
                    binding.recyclerView,
                    2,
                    false,
                    listener
            )
            // Remote image answers are loaded with Glide through the application context.
            adapter?.imageLoader = (object : ImageLoader {
                override fun loadImage(url: String, formItem: FormItem<*>, imageView: ImageView) {
                    Glide.with(applicationContext).load(url).into(imageView)
                }
            })
            // Each number is a view type mapped to the factory that draws it. Type 600 is also the
            // image type that validateAndSubmit checks for files that still need uploading.
            adapter?.registerProvider(100, SingleLineFactory())
            adapter?.registerProvider(701, BarcodeItemFactory())
            adapter?.registerProvider(501, DatePickerItemFactory())
            adapter?.registerProvider(503, DateTimePickerItemFactory())
            adapter?.registerProvider(600, ImageItemFactory())
            adapter?.registerProvider(400, MultiItemFactory())
            adapter?.registerProvider(200, MultiLineFactory())
            adapter?.registerProvider(101, NumberItemFactory())
            adapter?.registerProvider(300, SingleItemFactory())
            adapter?.registerProvider(502, TimePickerItemFactory())
            // Nested scrolling is turned off so the outer scroll view does all the scrolling. The
            // scroll listener there tracks the offset used by the touch handling.
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.apply {
                isNestedScrollingEnabled = false
                this.layoutManager = layoutManager
                this.adapter = this@CheckListActivity.adapter
            }
        }
    }

    /**
     * After a fast drag, meaning a gesture of at most 200 ms that moved the outer scroll view by
     * at least 100 px, this clears the focused field and hides the keyboard. It only does so when
     * the list is taller than the screen.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupScrollHandling() {
        // The screen height is read once here. It is used to skip the handling when the whole list
        // fits on the screen.
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels

        // These locals are captured by both listeners below and shared between them for the life
        // of the activity. The scroll listener writes yScroll, and the touch listener reads it.
        var yScroll = 0
        var recentScrollY = 0
        var startTime: Long = 0
        var stopTime: Long = 0
        var isFirstMove = true
        // A short tap inside the list area clears the focused field and hides the keyboard
        binding.scrollView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // isFirstMove marks the first MOVE of a gesture so its starting scroll offset and
                    // time are taken only once. ACTION_UP resets it.
                    if (isFirstMove) {
                        recentScrollY = yScroll
                        startTime = System.currentTimeMillis()
                        isFirstMove = false
                    }
                }
                // If a gesture had no MOVE, startTime still holds an earlier gesture's time (or
                // 0), so the duration check normally fails and nothing happens.
                MotionEvent.ACTION_UP -> {
                    isFirstMove = true
                    stopTime = System.currentTimeMillis()
                    // With the default pivot at half the view height, the limits run from 0 to the
                    // list height. For example, a 3000 px list gives pivotY 1500 and limits 0 to
                    // 3000. A drag from scroll offset 400 to 560 within 150 ms then moves 160 px,
                    // which is at least 100, so focus is cleared.
                    val y = binding.recyclerView.pivotY
                    val topLimit = y - binding.recyclerView.height / 2
                    val bottomLimit = y + binding.recyclerView.height / 2

                    if (abs(stopTime - startTime) <= 200) {
                        // The list fits on the screen, so the gesture is ignored.
                        if (binding.recyclerView.height <= height) {
                        } else if (recentScrollY.toFloat() in topLimit..bottomLimit && abs(yScroll - recentScrollY) >= 100) {
                            adapter?.clearFocus()
                            currentFocus?.run {
                                // Focus on the item title view is left alone. Otherwise the
                                // keyboard is hidden and focus moves to the root layout, so no
                                // field keeps it.
                                if (this.id != R.id.text_view_item_title)
                                    AppUtils.hideKeyboard(this@CheckListActivity)
                                        .also { binding.rootLayout.requestFocus() }
                            }
                        }
                    }
                }
            }
            // Returning false lets the scroll view go on handling the touch and scroll normally.
            return@setOnTouchListener false
        }

        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _, scrollY, _, _ -> yScroll = scrollY }
    }


    /**
     * Opens a single-image gallery picker without camera or video. Its result is caught first in
     * onActivityResult and sent to the image editor (911). Without read permission it asks for it
     * under code 982, and a grant calls this method again.
     */
    private fun pickImage() {
        if (PermissionUtils.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ImagePicker.create(this).apply {
                folderMode(true)
                toolbarFolderTitle("Pick an Image")
                toolbarImageTitle("Tap to select")
                includeVideo(false)
                single()
                showCamera(false)
                returnMode(ReturnMode.ALL)
                enableLog(false)
                theme(R.style.ImagePickerStyle)
                toolbarArrowColor(this@CheckListActivity.themeColor(CheckListStyleIds.STYLE_ID))
                start()
            }
        } else {
            PermissionUtils.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 982)
        }
    }

    private fun setupClickListeners() {
        binding.secondaryButton.setOnClickListener(this)
        binding.primaryButton.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // The data on SUCCESS is a list of pairs. Each pair's first value is an index into
        // requests and its second value is the new answer for that index, while the question is
        // kept. An index outside requests throws.
        viewModel.getChecklist().observe(this@CheckListActivity, Observer {
            when (it?.status) {
                Status2.LOADING -> {
                    loadingDialog.show()
                }
                Status2.SUCCESS -> {
                    loadingDialog.dismiss()
                    it.data!!.forEach { urlSet ->
                        requests[urlSet.first!!] = ChecklistItem(
                                requests[urlSet.first!!].question,
                                urlSet.second
                        )
                    }
                    // isDraft was set by the button that started the upload, so the same choice
                    // made in validateAndSubmit is repeated here.
                    if (isDraft) {
                        viewModel.saveDraft(jobUid, jobStatusUid, requests)
                    } else {
                        finishWithResult()
                    }

                }
                Status2.OFFLINE_ERROR -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(applicationContext, getString(CheckListMessageIds.OFFLINE_ERROR_MESSAGE), 1)
                }
                Status2.ERROR -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(applicationContext, getString(CheckListMessageIds.ERROR_MESSAGE), 0)
                }
                else -> {}
            }
            // The result is cleared after every status so a value delivered again, for example
            // after rotation, does not repeat the dialog, the draft save or the finish. The
            // cleared value itself is not cleared again, which would deliver it without end.
            if (it?.status != Status2.EMPTY) viewModel.clearChecklist()
        })
        // Precedence is saved-state answers, then the stored draft if the user accepts it, then an
        // empty form. The dialog cannot be cancelled, so one of its buttons always builds the
        // form.
        viewModel.getDraftAnswers().observe(this@CheckListActivity, Observer {
            if (persistedAnswers.size > 0) {
                setupAdapter(persistedAnswers)
            } else if (it.size > 0) {
                MaterialAlertDialogBuilder(this)
                    .setTitle(CheckListMessageIds.RESTORE_DRAFT)
                    .setMessage(CheckListMessageIds.RESTORE_DRAFT_DETAIL)
                    .setCancelable(false)
                    .setPositiveButton(CheckListMessageIds.POSITIVE_BUTTON) { _, _ ->
                        setupAdapter(it)
                    }
                    .setNegativeButton(CheckListMessageIds.NEGATIVE_BUTTON) { _, _ ->
                        setupAdapter(hashMapOf())
                    }
                    .show()
            } else {
                setupAdapter(hashMapOf())
            }
        })
        // A successful draft save closes the screen without setting a result. A failure leaves the
        // user on the form.
        viewModel.getSaveStatus().observe(this@CheckListActivity, Observer {
            if (it) {
                MessageDisplayer.showWarningMessage(applicationContext, "Checklist saved as draft", 0)
                finish()
            } else {
                MessageDisplayer.showWarningMessage(applicationContext, getString(CheckListMessageIds.ERROR_MESSAGE), 0)
            }
        })
    }

    /**
     * requests is copied into an ArrayList so it can be put as a parcelable list. The caller reads
     * it under this key.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putParcelableArrayListExtra("RESULT_JOB_CHECKLIST_REQUESTS", ArrayList(requests))
        })
        finish()
    }

    /**
     * createImageCaptureResult is used as a triple of URI, capture intent and file path. If no app
     * can handle the intent, nothing happens and no message is shown. Without both permissions it
     * asks for them under code 976, and onRequestPermissionsResult calls this method again once
     * both are granted.
     */
    private fun openCamera() {
        if (PermissionUtils.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            AppUtils.createImageCaptureResult(this)
                .run {
                    if (second.resolveActivity(packageManager) != null) {
                        imageCaptureUri = first
                        imageCapturePath = third
                        startActivityForResult(
                            second,
                            220
                        )
                    }
                }
        } else {
            PermissionUtils.requestPermissions(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), 976
            )
        }

    }

    /**
     * Collects pairs of visible-item index and local path for image answers (view type 600) that
     * are non-empty and do not match Patterns.WEB_URL. For example, a local image path at index 2
     * and an https link at index 4 give [(2, path)]. With none, it saves the draft or finishes at
     * once. Otherwise the upload result reaches the checklist observer, which finishes the same
     * way.
     */
    private fun validateAndSubmit() {
        // Image answers that are not yet URLs still have to be uploaded
        val localImageAnswers = mutableListOf<Pair<Int, String>>()
        for (index in 0 until (adapter?.visibleItems?.size ?: 0)) {
            if (adapter!!.visibleItems[index].viewType == 600) {
                if (!TextUtils.isEmpty(adapter!!.visibleItems[index].answer)) {
                    if (!Patterns.WEB_URL.matcher(adapter!!.visibleItems[index].answer).matches()) {
                        localImageAnswers.add(
                                Pair(
                                        index,
                                        adapter!!.visibleItems[index].answer!!
                                )
                        )
                    }
                }
            }
        }
        if (localImageAnswers.isEmpty()) {
            if (isDraft) {
                viewModel.saveDraft(jobUid, jobStatusUid, requests)
            } else {
                finishWithResult()
            }
        } else {
            viewModel.uploadChecklistPhotos(localImageAnswers)
        }
    }

    /**
     * ImagePicker results are checked first, and everything else is dispatched by request code.
     * Any result that is not RESULT_OK, such as a cancelled camera, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Get the first picked image
            val image = ImagePicker.getFirstImageOrNull(data)
            image?.run {
                startActivityForResult(
                    ImageEditorActivity.createIntent(this@CheckListActivity, this.path, false),
                    911
                )
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 220) {
                    // The null check is on the URI, but the editor is given the saved file path.
                    if (imageCaptureUri != null) {
                        startActivityForResult(
                            ImageEditorActivity.createIntent(this, imageCapturePath!!, false),
                            911
                        )
                    }
                } else if (requestCode == 911) {
                    // A missing FILE_PATH extra makes the !! throw. A null intent or a null
                    // adapter shows the error message instead.
                    if (data != null && adapter != null) {
                        adapter!!.updateAnswer(
                            currentImagePosition,
                            data.getStringExtra("FILE_PATH")!!
                        )
                    } else {
                        MessageDisplayer.showInfoMessage(
                            this@CheckListActivity.applicationContext,
                            this@CheckListActivity.resources.getString(CheckListMessageIds.ERROR_MESSAGE),
                            0
                        )
                    }
                } else if (requestCode == 222) {
                    val code = data?.getStringExtra("RESULT_CODE")
                    // An empty or missing scan code leaves the answer unchanged and shows an
                    // error.
                    if (code.isNullOrBlank()) {
                        MessageDisplayer.showInfoMessage(
                            this@CheckListActivity.applicationContext,
                            this@CheckListActivity.resources.getString(CheckListMessageIds.ERROR_MESSAGE),
                            0
                        )
                    } else {
                        adapter?.updateAnswer(
                            currentImagePosition,
                            code
                        )
                    }
                }
            }
        }
    }

    /**
     * Every back press asks first. Confirming leaves without a result and without saving a draft,
     * so the answers are lost.
     */
    override fun onBackPressed() {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(CheckListMessageIds.EXIT_CONFIRM_TITLE))
            .setMessage(getString(CheckListMessageIds.EXIT_CONFIRM_MESSAGE))
            .setPositiveButton(CheckListMessageIds.POSITIVE_BUTTON) { _, _ ->
                super.onBackPressed()
            }
            .setNegativeButton(CheckListMessageIds.NEGATIVE_BUTTON) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar up arrow shows the same exit confirmation as the back key.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each code retries the action that asked for it once access is granted. Code 976 needs
        // both grants, checked in the order they were requested. Any denial only shows a message.
        when {
            requestCode == 982 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImage()
                } else {
                    MessageDisplayer.showInfoMessage(applicationContext, "Please provide access to proceed", 0)
                }
            }
            requestCode == 976 -> {
                if (grantResults.size >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                } else {
                    MessageDisplayer.showInfoMessage(applicationContext, "Please provide access to proceed", 0)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Saving a draft skips form validation. requests is refilled from the current answers
            // before the dialog, so a dismissed dialog followed by edits and another press takes a
            // fresh snapshot.
            R.id.button_cancel -> {
                isDraft = true
                requests.clear()
                adapter?.run {
                    getCheckListRequests(checkList)
                        ?.run { requests.addAll(this) }
                }
                MaterialAlertDialogBuilder(this)
                    .setTitle(CheckListMessageIds.SAVE_DRAFT_CONFIRM)
                    .setMessage(CheckListMessageIds.SAVE_DRAFT_CONFIRM_DETAIL)
                    .setPositiveButton(CheckListMessageIds.POSITIVE_BUTTON) { _, _ ->
                        analyticsService.logEvent("job_detail_checklist_draft")
                        validateAndSubmit()
                    }
                    .setNegativeButton(CheckListMessageIds.NEGATIVE_BUTTON) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
            R.id.button_ok -> {
                isDraft = false
                // A null adapter, which happens when the checklist is empty, counts as valid. In
                // that case requests stays empty and submitting returns an empty list.
                if (adapter?.isFormValid() != false) {
                    requests.clear()
                    adapter?.run {
                        getCheckListRequests(checkList)
                            ?.run { requests.addAll(this) }
                    }
                    MaterialAlertDialogBuilder(this)
                        .setTitle(CheckListMessageIds.SUBMIT_CONFIRM)
                        .setMessage(CheckListMessageIds.SUBMIT_CONFIRM_DETAIL)
                        .setPositiveButton(CheckListMessageIds.POSITIVE_BUTTON) { _, _ ->
                            validateAndSubmit()
                        }
                        .setNegativeButton(CheckListMessageIds.NEGATIVE_BUTTON) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                }
            }
        }
    }

    /**
     * Answers are keyed by question text, so two items with the same question keep only the later
     * answer. onCreate reads these keys back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val savedInstanceMap: HashMap<String, String> = HashMap()
        adapter?.run {
            getCheckListRequests(checkList.toList())
                ?.forEach {
                savedInstanceMap[it.question] = it.answer
            }
        }
        outState.run {
            putSerializable("PERSISTED_ANSWERS", savedInstanceMap)
            putParcelable("IMAGE_CAPTURE_URI", imageCaptureUri)
            putString("IMAGE_CAPTURE_PATH", imageCapturePath)
            putInt("CURRENT_IMAGE_POSITION", currentImagePosition)
        }
        super.onSaveInstanceState(outState)
    }
}
