/*
 * Lets the user pick a job-card template for one job and then either save the job card as a PDF or
 * email it, depending on the action stored on the launching intent. The companion's factory
 * methods build that intent with the action and extras, and onCreate wires the view model, the
 * toolbar, the listeners and the observers before asking for the template list. Templates arrive
 * through the checkList observer and fill the dropdown. A tap on the action button goes through
 * performAction, which calls exportPdf or sendEmail. The loadingDialog is shared by the email and
 * PDF observers, which report progress and outcome.
 */
package zuper.features.job_detail.jobcard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import zuper.features.job_detail.R
import zuper.features.job_detail.binding.JobDetailBinding
import zuper.features.shared.R as SharedR
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.PermissionUtils
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data.template.JobTemplate
import zuper.libraries.utils.MessageDisplayer

class JobCardActivity : BaseActivity(R.layout.activity_job_card), View.OnClickListener {

    //region Injected
    @Inject
    lateinit var appViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var commonUtils: AppUtils
    //endregion

    //region Members
    private val binding: JobDetailBinding by viewBinding(JobDetailBinding::bind)

    /**
     * Assigned in onCreate before any observer or click handler can use it, so later reads never
     * hit an uninitialised lateinit.
     */
    private lateinit var jobCardViewModel: JobCardViewModel
    private val templateLabels = ArrayList<String>()
    private val templateValues = ArrayList<String>()
    /**
     * Maps each shown template name to its uid; a later template with the same name replaces the
     * earlier uid under that key.
     */
    private val templateValueByLabel = LinkedHashMap<String, String>()
    /**
     * Set by performAction from the dropdown text just before exportPdf or sendEmail reads it.
     */
    private var selectedTemplateUid: String? = null
    /**
     * Built on first use; the email and PDF observers each set its content text before showing it,
     * so the shared dialog shows the message for whichever request is running.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(this)
            .setTitleRes(R.string.job_card_loading_title)
            .setContentRes(R.string.job_card_sending_email)
            .setIndeterminate(true, 0)
            .build()
    }
    /**
     * Both factory methods put this extra; an intent without it throws here on the non-null
     * assertion.
     */
    private val jobUid: String
        get() = this.intent.getStringExtra(ARGS_JOB_UID)!!

    /**
     * Read by populateTemplates to keep only the templates of this job's category; a missing extra
     * throws like jobUid.
     */
    private val jobCategoryUid: String
        get() = this.intent.getStringExtra(ARGS_JOB_CATEGORY_UID)!!
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model must be created before observeViewModel, and the observers must be
        // registered before loadCheckList, so the first emitted state reaches the screen.
        super.onCreate(savedInstanceState)
        jobCardViewModel = ViewModelProvider(
            this, appViewModelFactory
        ).get(JobCardViewModel::class.java)
        setupToolbar()
        setupListeners()
        observeViewModel()
        jobCardViewModel.loadCheckList()
    }
    //endregion

    //region Abstract Implementation
    override fun getScreenName(): String {
        return "SHARE_JOB_CARD"
    }
    //endregion

    //region Overrides
    override fun onClicked() {
        // Asks for the template list again after the base handling; the new result comes back
        // through the checkList observer.
        super.onClicked()
        jobCardViewModel.loadCheckList()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_action -> {
                performAction()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The toolbar's up arrow behaves like the system back button.
            android.R.id.home -> { // Press Back Icon
                onBackPressed()
            }
            R.id.button_action -> {
                performAction()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles the answer to the storage request made in performAction; the request code pairs this
     * callback with that call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty grantResults array is ignored, so neither the action nor a message runs.
        if (requestCode == PERMISSION_REQ_CODE) if (grantResults.isNotEmpty()) {
            val writeExternalStoragePermission =
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            if (writeExternalStoragePermission) {
                // Runs the whole action again, so the template is read from the dropdown a second
                // time and the permission check now passes.
                performAction()
            } else {
                val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    this, permissions[0]
                )
                // When the system will not show a rationale after a denial, the user is sent
                // toward the app's settings page instead of being asked again.
                if (!showRationale) {
                    val rationale = getString(R.string.job_card_permission_dialog)
                    val deniedMessage = getString(R.string.job_card_grant_permission)
                    showPermissionSettingsDialog(rationale, deniedMessage)
                } else MessageDisplayer.showInfoMessage(
                    this,
                    getString(R.string.job_card_grant_permission),
                    Toast.LENGTH_SHORT
                )
            }
        }
    }
    //endregion

    //region Actions
    private fun performAction() {
        // Validates the selection, resolves the template uid, then branches on the intent action;
        // every failed check shows a message and returns without calling the view model.
        if (binding.dropdown.text.isNullOrBlank()) {
            MessageDisplayer.showInfoMessage(
                this, getString(R.string.job_card_select_template),
                Toast.LENGTH_SHORT
            )
            return
        }
        // The dropdown text must exactly match a loaded label; text that matches none gives -1 and
        // stops here.
        val index = templateLabels.indexOf(binding.dropdown.text.toString())
        if (index == -1) {
            Toast.makeText(this, "No Template Provided", Toast.LENGTH_SHORT).show()
            return
        }
        // For example, if the labels are ["A", "B"] and the dropdown shows "B", the index is 1 and
        // the uid comes from templateValueByLabel["B"].
        selectedTemplateUid = templateValueByLabel[templateLabels[index]]
        when (intent.action) {
            ACTION_SAVE_AS_PDF -> {
                val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // With the permission in place the PDF is exported at once; otherwise the request
                // result returns through onRequestPermissionsResult.
                val hasPermission = PermissionUtils.hasPermissions(this, permissions[0])
                if (hasPermission) {
                    selectedTemplateUid?.let {
                        jobCardViewModel.exportPdf(jobUid, it)
                    }
                } else
                    PermissionUtils.requestPermissions(
                        this, permissions, PERMISSION_REQ_CODE
                    )
            }
            // Checks run in this order: recipient, subject, body. Only the first failing field is
            // reported.
            ACTION_SHARE_VIA_EMAIL -> {
                if (selectedTemplateUid == null) return
                // salaryInput holds the recipient address that setupToolbar pre-fills from
                // INTENT_EMAIL_TO_SHARE.
                if (binding.salaryInput.text.isNullOrBlank() ||
                    !commonUtils.isValidEmail((binding.salaryInput.text.toString()))
                ) {
                    MessageDisplayer.showInfoMessage(
                        this, getString(R.string.job_card_invalid_email),
                        Toast.LENGTH_SHORT
                    )
                    return
                }
                if (binding.titleInput.text.isNullOrBlank()) {
                    MessageDisplayer.showInfoMessage(
                        this, getString(R.string.job_card_enter_subject),
                        Toast.LENGTH_SHORT
                    )
                    return
                }
                if (binding.descriptionInput.text.isNullOrBlank()) {
                    MessageDisplayer.showInfoMessage(
                        this, getString(R.string.job_card_enter_body),
                        Toast.LENGTH_SHORT
                    )
                    return
                }
                jobCardViewModel.sendEmail(
                    jobUid,
                    selectedTemplateUid!!,
                    binding.salaryInput.text.toString(),
                    binding.titleInput.text.toString(),
                    binding.descriptionInput.text.toString()
                )
            }
        }
    }
    //endregion

    //region Setup
    private fun setupToolbar() {
        // The intent action picks the button label and whether the email fields are shown; an
        // action that matches neither branch leaves the defaults.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Print/Share Job Card"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        when (intent.action) {
            ACTION_SAVE_AS_PDF -> {
                binding.button.text = getString(R.string.job_card_save_as_pdf)
            }
            ACTION_SHARE_VIA_EMAIL -> {
                binding.button.text = getString(R.string.job_card_share_via_email)
                // The recipient, subject and body fields are only made visible in email mode.
                binding.container.visibility = View.VISIBLE
                binding.salaryInput.setText(
                    intent.getStringExtra(INTENT_EMAIL_TO_SHARE)
                )
            }
        }
        binding.layoutStates.titleText.text = getString(R.string.job_card_no_templates)
        val title = intent.getStringExtra(INTENT_JOB_TITLE)
        // The subject and body are only pre-filled when a job title was passed, using it as the
        // format argument of both strings.
        if (null != title) {
            binding.titleInput.setText(resources.getString(R.string.job_card_email_subject, title))
            binding.descriptionInput.setText(resources.getString(R.string.job_card_email_body, title))
        }
    }

    private fun setupListeners() {
        // The state layout's primary and secondary buttons go to clickListener, while the main
        // action button is handled by onClick in this class.
        binding.layoutStates.primaryButton.setOnClickListener(clickListener)
        binding.layoutStates.secondaryButton.setOnClickListener(clickListener)
        binding.button.setOnClickListener(this)
    }
    //endregion

    //region Observers
    private fun observeViewModel() {
        // Every checklist state is pushed to the binding first, so loading and error views update.
        // Only SUCCESS goes on to fill the dropdown.
        jobCardViewModel.checkList.observe(
            this, Observer {
                binding.setResource(it)
                when (it.status) {
                    Status2.SUCCESS -> {
                        var templates: List<JobTemplate>? = null
                        it.data?.run { templates = this }
                        // A success that carries no data is shown as the empty state instead of an
                        // empty dropdown.
                        if (templates != null) populateTemplates(templates!!)
                        else binding.setResource(Resource.empty(null))
                    }
                    else -> {}
                }
            }
        )
        jobCardViewModel.getEmailResult().observe(
            this, Observer {
                when (it.status) {
                    Status2.LOADING -> {
                        // The dialog's text is switched to the email message before it is shown,
                        // because the PDF observer may have left its own text on the shared
                        // dialog.
                        loadingDialog.setContentRes(R.string.job_card_sending_email)
                        loadingDialog.show()
                    }
                    Status2.SUCCESS -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showWarningMessage(
                            applicationContext, getString(R.string.job_card_email_sent),
                            Toast.LENGTH_SHORT
                        )
                        // After the email is sent the screen closes; the message uses the
                        // application context so it is not tied to this finishing activity.
                        finish()
                    }
                    Status2.ERROR -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showInfoMessage(
                            applicationContext, getString(R.string.job_card_request_failed),
                            Toast.LENGTH_LONG
                        )
                    }
                    Status2.OFFLINE -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showInfoMessage(
                            applicationContext,
                            getString(R.string.job_card_offline),
                            Toast.LENGTH_SHORT
                        )
                    }
                    else -> {}
                }
            }
        )
        jobCardViewModel.pdfPath.observe(
            this, Observer {
                when (it.status) {
                    Status2.LOADING -> {
                        // The same shared dialog is shown, here with the PDF-generation text.
                        loadingDialog.setContentRes(R.string.job_card_generating_pdf)
                        loadingDialog.show()
                    }
                    Status2.SUCCESS -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showWarningMessage(
                            applicationContext, getString(R.string.job_card_pdf_saved),
                            Toast.LENGTH_SHORT
                        )
                        // The saved file's path in it.data becomes an intent to view the file.
                        val openIntent = AppUtils.createFileOpenIntentForPath(
                            applicationContext,
                            it.data
                        )
                        // resolveActivity returns null when no installed app can handle the
                        // intent, and in that case a message is shown instead of launching it.
                        val filesFound = openIntent.resolveActivity(packageManager) != null
                        if (filesFound) startActivity(openIntent)
                        else MessageDisplayer.showInfoMessage(
                            applicationContext,
                            getString(R.string.job_card_no_app_to_open),
                            Toast.LENGTH_SHORT
                        )
                    }
                    Status2.ERROR -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showInfoMessage(
                            applicationContext, getString(R.string.job_card_request_failed),
                            Toast.LENGTH_LONG
                        )
                    }
                    Status2.OFFLINE -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showInfoMessage(
                            applicationContext,
                            getString(R.string.job_card_offline),
                            Toast.LENGTH_SHORT
                        )
                    }
                    else -> {}
                }
            }
        )
    }
    //endregion

    //region Functions
    private fun populateTemplates(list: List<JobTemplate>) {
        // An empty list does nothing: no adapter is set and the button keeps its current state.
        if (list.size > 0) {
            for (jobTemplate in list) {
                // A template is kept only when its category uid equals this job's category and
                // both its name and uid are non-empty. This rule is what makes the later non-null
                // assertions hold.
                if (jobTemplate.jobCategory?.categoryUid == jobCategoryUid &&
                    !jobTemplate.templateName.isNullOrEmpty() &&
                    !jobTemplate.templateUid.isNullOrEmpty()
                ) {
                    templateLabels.add(jobTemplate.templateName!!)
                    templateValues.add(jobTemplate.templateUid!!)
                    templateValueByLabel[jobTemplate.templateName!!] = jobTemplate.templateUid!!
                }
            }
            val arrayAdapter = ArrayAdapter(
                this,
                R.layout.item_template_dropdown,
                templateLabels
            )
            // The adapter wraps templateLabels, so the positions in the list match the indexes
            // performAction looks up.
            binding.dropdown.setAdapter(arrayAdapter)
            if (templateLabels.size > 0)
                // The first matching template is preselected; passing false keeps the dropdown
                // from filtering or opening.
                binding.dropdown.setText(templateLabels[0], false)
            else {
                // When the list has templates but none match this category, the field shows an
                // error and the action button is disabled.
                binding.inputLayout.error = getString(R.string.job_card_no_templates)
                binding.button.isEnabled=false
            }
        }
    }

    private fun showPermissionSettingsDialog(
        rationale: String,
        deniedMessage: String
    ) {
        // The positive button opens this app's system settings page, where the permission can be
        // turned on by hand. The negative button only repeats the denied message.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(SharedR.string.permission_dialog_title))
            .setMessage(rationale)
            .setPositiveButton(getString(SharedR.string.permission_dialog_settings)) { _, _ ->
                val intent = Intent()
                intent.action = ACTION_APP_PERMISSION_CONFIG_STR
                // The settings screen identifies the app through a package: URI built from this
                // app's package name.
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            .setNegativeButton(getString(SharedR.string.permission_dialog_cancel)) { _, _ ->
                MessageDisplayer.showInfoMessage(
                    this,
                    deniedMessage, Toast.LENGTH_SHORT
                )
            }
            .show()
    }
    //endregion

    companion object IntentFactory {
        /**
         * The public keys let callers and the factories below share the extra names that the
         * properties above read.
         */
        const val ARGS_JOB_UID = "JOB_UID"
        const val ARGS_JOB_CATEGORY_UID = "JOB_CATEGORY_UID"
        const val INTENT_JOB_TITLE = "JOB_TITLE"
        const val INTENT_EMAIL_TO_SHARE = "EMAIL_TO_SHARE"

        /**
         * These two action values are the only modes that setupToolbar and performAction handle.
         */
        private const val ACTION_SAVE_AS_PDF = "SAVE_AS_PDF"
        private const val ACTION_SHARE_VIA_EMAIL = "SHARE_VIA_EMAIL"

        /**
         * The same code is passed to requestPermissions and checked in onRequestPermissionsResult.
         */
        private const val PERMISSION_REQ_CODE = 980
        private const val ACTION_APP_PERMISSION_CONFIG_STR =
            "android.settings.APPLICATION_DETAILS_SETTINGS"

        /**
         * Builds the PDF-mode intent, which carries only the job and category uids, so no email
         * fields are pre-filled.
         */
        fun createSaveAsPdfIntent(
            context: Context,
            jobUid: String,
            jobCategoryUid: String
        ): Intent {
            val intent = Intent(context, JobCardActivity::class.java)
            return intent.setAction(ACTION_SAVE_AS_PDF)
                .putExtra(ARGS_JOB_UID, jobUid)
                .putExtra(ARGS_JOB_CATEGORY_UID, jobCategoryUid)
        }

        /**
         * Builds the email-mode intent; the title and recipient may be null, which leaves the
         * subject, body and recipient empty in setupToolbar.
         */
        fun createShareViaEmailIntent(
            context: Context,
            jobUid: String,
            jobCategoryUid: String,
            jobTitle: String?,
            emailToShare: String?
        ): Intent {
            val intent = Intent(context, JobCardActivity::class.java)
            return intent.setAction(ACTION_SHARE_VIA_EMAIL)
                .putExtra(ARGS_JOB_UID, jobUid)
                .putExtra(INTENT_JOB_TITLE, jobTitle)
                .putExtra(ARGS_JOB_CATEGORY_UID, jobCategoryUid)
                .putExtra(INTENT_EMAIL_TO_SHARE, emailToShare)
        }
    }
}
