/*
 * A screen that takes a company name and an email, checks them locally and asks
 * ForgotPasswordViewModel to submit a reset request. onCreate obtains the view model before
 * anything observes it or calls into it, prefills the company name passed through createIntent and
 * moves focus to the email field. onClick compares view ids: the back id closes the screen, and
 * the continue id trims both fields, validates them and only then calls submitResetRequest. The
 * observer drives one shared loading dialog from the Resource status, shows messages for success,
 * error and offline states, and closes the screen on success.
 */
package zuper.features.auth.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.miririo.dialogs.LoadingDialog
import javax.inject.Inject
import zuper.features.auth.R
import zuper.features.auth.databinding.PasswordLayoutBinding
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2 as Status
import zuper.libraries.utils.MessageDisplayer

class ForgotPasswordActivity : BaseActivity(R.layout.activity_forgot_password), View.OnClickListener {

    companion object {
        /**
         * The extra key must match the one readCompanyName reads. A null company name is passed
         * through unchanged and leaves the field empty.
         */
        fun createIntent(context: Context?, companyName: String?): Intent {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
            intent.putExtra("COMPANY_NAME", companyName)
            return intent
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var commonUtils: AppUtils

    private lateinit var viewModel: ForgotPasswordViewModel
    private val binding by viewBinding { view -> PasswordLayoutBinding.inflate(view) }

    private var companyName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before observeViewModel and before any click can call submitResetRequest,
        // because reading this lateinit earlier would throw.
        viewModel = ViewModelProvider(this, viewModelFactory)[ForgotPasswordViewModel::class.java]
        readCompanyName()
        fillCompanyName()
        setClickListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        // Calling isShowing() also builds the lazy dialog here if it was never used.
        if (loadingDialog.isShowing()) loadingDialog.dismiss()
    }

    private fun readCompanyName() {
        companyName = intent.getStringExtra("COMPANY_NAME")
    }

    private fun fillCompanyName() {
        binding.upperEditText.setText(companyName)
        // Focus skips the prefilled company field and goes straight to the email field.
        binding.lowerInputLayout.requestFocus()
    }

    /**
     * Checks run in order and stop at the first failure, so only one message is shown: empty
     * company name, then empty email, then the email format via isValidEmail. For example, an
     * empty name together with a malformed email reports only the name.
     */
    private fun validateInputs(name: String, email: String): Boolean {
        when {
            TextUtils.isEmpty(name) -> {
                MessageDisplayer.showInfoMessage(
                        applicationContext,
                        getString(R.string.password_company_name_warning),
                        0
                )
                return false
            }
            TextUtils.isEmpty(email) -> {
                MessageDisplayer.showInfoMessage(
                        applicationContext,
                        getString(R.string.password_email_warning),
                        0
                )
                return false
            }
            !commonUtils.isValidEmail(email) -> {
                MessageDisplayer.showInfoMessage(
                        applicationContext,
                        getString(R.string.invalid_email_format),
                        0
                )
                return false
            }
            else -> return true
        }
    }

    private fun setClickListeners() {
        binding.primaryButton.setOnClickListener(this)
        binding.iconButton.setOnClickListener(this)
    }

    private fun observeViewModel() {
        viewModel.resultLiveData.observe(this) { listResource: Resource<String?> ->
            when (listResource.status) {
                Status.LOADING -> {
                    loadingDialog.show()
                }
                Status.SUCCESS -> {
                    loadingDialog.dismiss()
                    // The data shown here is the server message that ForgotPasswordViewModel puts
                    // into the success Resource.
                    MessageDisplayer.showSuccessMessage(applicationContext, listResource.data, 0)
                    finish()
                }
                Status.ERROR -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(applicationContext, listResource.message, 0)
                }
                Status.OFFLINE_ERROR -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(
                            applicationContext,
                            getString(R.string.text_offline_error),
                            1
                    )
                }
                else -> Unit
            }
        }
    }

    override fun getScreenName(): String = "FORGOT_PASSWORD"

    /**
     * Lazy, so the dialog is built on first use, once the activity can serve as its Context.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(this)
                .apply {
                    setTitleRes(R.string.header_wait)
                    setContentRes(R.string.text_loading)
                    setIndeterminate(true, 0)
                }
                .build()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.back_button) {
            finish()
        } else if (v.id == R.id.continue_button) {
            val name =
                    binding.upperInputLayout.editText!!.text.toString().trim { it <= ' ' }
            val email =
                    binding.lowerInputLayout.editText!!.text.toString().trim { it <= ' ' }
            if (validateInputs(name, email)) {
                viewModel.submitResetRequest(name, email)
            }
        }
    }
}
