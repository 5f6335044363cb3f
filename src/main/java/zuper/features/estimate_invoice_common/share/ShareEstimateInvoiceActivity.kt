/*
 * Lets the user email an estimate or an invoice, with the intent action choosing which one. A
 * companion builder packs the document UID, number and customer email into extras. onCreate
 * prefills the email, subject and body from those extras. The send button checks the address, then
 * hands the UID and the edited fields to the view model. The view model's result LiveData then
 * drives the loading dialog, the outcome message and, on success, closing the screen.
 */
package zuper.features.estimate_invoice_common.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.miririo.dialogs.LoadingDialog
import javax.inject.Inject
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.StringIds
import zuper.features.estimate_invoice_common.binding.ActivityShareEstimateBinding
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.resource2.Status2
import zuper.libraries.utils.MessageDisplayer

class ShareEstimateInvoiceActivity : BaseActivity(LayoutIds.activity_share_estimate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var commonUtils: AppUtils

    private lateinit var viewModel: ShareEstimateInvoiceViewModel

    /**
     * Built lazily on the first LOADING result and reused afterwards, so show and dismiss always
     * act on the same indeterminate dialog.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(this).apply {
            setTitleRes(StringIds.sharing_title)
            setContentRes(StringIds.sharing_message)
            setIndeterminate(true, View.VISIBLE)
        }.build()
    }

    /**
     * Bound lazily to the layout passed to BaseActivity, so views are only touched after
     * super.onCreate has set the content view.
     */
    private val binding by viewBinding(ActivityShareEstimateBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the view model is lateinit, it must be assigned here before observeViewModel
        // subscribes and before any send click can reach it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ShareEstimateInvoiceViewModel::class.java)
        setupToolbar()
        fillEmail()
        setupSendButton()
        observeViewModel()
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow acts as back; the call still falls through to super with the same
        // item.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getScreenName(): String {
        // Constant tag returned to BaseActivity to identify this screen.
        return "SHARE_ESTIMATE_INVOICE"
    }

    private fun fillEmail() {
        // With no EMAIL extra, or a null one, the field keeps whatever the layout gives it.
        intent.getStringExtra("EMAIL")?.run {
            binding.editEmail.setText(this)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        with(intent) {
            // An action other than the two known ones leaves subject and body untouched.
            when (action) {
                "SHARE_ESTIMATE" -> {
                    // -1 means no number; it is also the default when the extra is absent, and the
                    // number is then left out of the text.
                    val estimateNo = getIntExtra("ESTIMATE_NO", -1)
                    var defaultSubjectPrefix = "Quote"
                    // A non-blank customer alias goes before the word Quote, so alias "Site" with
                    // number 42 gives the subject "Site Quote #42", and a blank alias gives "Quote
                    // #42".
                    if (!preferencesHelper.getCustomerAlias().isNullOrBlank()) {
                        defaultSubjectPrefix = "${preferencesHelper.getCustomerAlias()} Quote"
                    }
                    val emailSubject =
                            if (estimateNo != -1) "$defaultSubjectPrefix #$estimateNo"
                            else defaultSubjectPrefix
                    binding.editSubject.setText(emailSubject)
                    var defaultBodyPrefix = "Your Quote"
                    if (!preferencesHelper.getCustomerAlias().isNullOrBlank()) {
                        defaultBodyPrefix = "Your ${preferencesHelper.getCustomerAlias()} Quote"
                    }
                    // The body follows the same alias and number rule, so number 42 with no alias
                    // gives "Your Quote #42 has been generated..." plus the approval request,
                    // which only estimates carry.
                    val emailBody =
                            (if (estimateNo != -1) "$defaultBodyPrefix #$estimateNo" else defaultBodyPrefix) +
                                    " has been generated and sent to you for reference. Please review and provide your approval for the same."
                    binding.editBody.setText(emailBody)
                }
                "SHARE_INVOICE" -> {
                    // Same sentinel and alias rules as the estimate branch, with Invoice in place
                    // of Quote and no approval sentence in the body.
                    val invoiceNo = getIntExtra("INVOICE_NO", -1)
                    var defaultSubjectPrefix = "Invoice"
                    if (!preferencesHelper.getCustomerAlias().isNullOrBlank()) {
                        defaultSubjectPrefix = "${preferencesHelper.getCustomerAlias()} Invoice"
                    }
                    val emailSubject =
                            if (invoiceNo != -1) "$defaultSubjectPrefix #$invoiceNo"
                            else defaultSubjectPrefix
                    binding.editSubject.setText(emailSubject)
                    var defaultBodyPrefix = "Your Invoice"
                    if (!preferencesHelper.getCustomerAlias().isNullOrBlank()) {
                        defaultBodyPrefix = "Your ${preferencesHelper.getCustomerAlias()} Invoice"
                    }
                    val emailBody =
                            (if (invoiceNo != -1) "$defaultBodyPrefix #$invoiceNo" else defaultBodyPrefix) +
                                    " has been generated and sent to you for reference."
                    binding.editBody.setText(emailBody)
                }
            }
        }
    }

    private fun setupSendButton() {
        binding.submitButton.setOnClickListener {
            // Only a valid address sends anything; otherwise an info message is shown and the
            // fields stay as typed so the user can correct them.
            if (commonUtils.isValidEmail(binding.editEmail.text.toString())) {
                with(intent) {
                    when (action) {
                        "SHARE_ESTIMATE" -> {
                            // The UID comes from the extra set by the matching companion builder,
                            // and subject and body are sent as currently edited, not as prefilled.
                            getStringExtra("ESTIMATE_UID").run {
                                viewModel.shareEstimate(
                                        this,
                                        binding.editEmail.text.toString(),
                                        binding.editSubject.text.toString(),
                                        binding.editBody.text.toString()
                                )
                            }
                        }
                        "SHARE_INVOICE" -> {
                            getStringExtra("INVOICE_UID").run {
                                viewModel.shareInvoice(
                                        this,
                                        binding.editEmail.text.toString(),
                                        binding.editSubject.text.toString(),
                                        binding.editBody.text.toString()
                                )
                            }
                        }
                    }
                }
            } else MessageDisplayer.showInfoMessage(this, getString(StringIds.invalid_email), 0)
        }
    }

    private fun observeViewModel() {
        // Results are observed with this activity as lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.getResult().observe(this, Observer { res ->
            when (res.status) {
                Status2.LOADING -> {
                    loadingDialog.show()
                }

                // data carries the view model's tag; only "ESTIMATE" picks the estimate message,
                // and any other value is reported as an invoice.
                Status2.SUCCESS -> {
                    loadingDialog.dismiss()
                    // The application context lets the message outlive this activity, which
                    // finish() closes right after.
                    if (res.data == "ESTIMATE") MessageDisplayer.showWarningMessage(applicationContext, "Estimate shared successfully!", 1)
                    else MessageDisplayer.showWarningMessage(applicationContext, "Invoice shared successfully!", 1)
                    // Only success closes the screen; both error branches keep it open with the
                    // user's input so sending can be retried.
                    finish()
                }

                Status2.OFFLINE_ERROR -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(applicationContext, getString(StringIds.no_internet_connection), 1)
                }

                Status2.ERROR -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(applicationContext, getString(StringIds.something_went_wrong), 1)
                }
                else -> {}
            }
        })
    }

    companion object {
        /**
         * estimateNo is a non-null Int, so a caller passes -1 to leave the number out of the
         * prefilled subject and body.
         */
        fun createEstimateIntent(
            context: Context,
            estimateUid: String,
            estimateJobOrderNumber: Int?,
            customerEmail: String?,
            estimateNo: Int
        ) = Intent(context, ShareEstimateInvoiceActivity::class.java).apply {
            action = "SHARE_ESTIMATE"
            putExtra("ESTIMATE_UID", estimateUid)
            putExtra("ESTIMATE_JOB_ORDER_NUMBER", estimateJobOrderNumber)
            putExtra("EMAIL", customerEmail)
            putExtra("ESTIMATE_NO", estimateNo)
        }

        fun createInvoiceIntent(
            context: Context,
            invoiceUid: String,
            invoiceJobOrderNumber: Int?,
            customerEmail: String?,
            invoiceNo: Int
        ) = Intent(context, ShareEstimateInvoiceActivity::class.java).apply {
            // The action string is what setupToolbar and setupSendButton switch on to choose the
            // invoice branch.
            action = "SHARE_INVOICE"
            putExtra("INVOICE_UID", invoiceUid)
            putExtra("ESTIMATE_JOB_ORDER_NUMBER", invoiceJobOrderNumber)
            putExtra("EMAIL", customerEmail)
            putExtra("INVOICE_NO", invoiceNo)
        }
    }
}
