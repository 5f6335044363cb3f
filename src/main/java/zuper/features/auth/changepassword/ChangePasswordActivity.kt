/*
 * Change-password screen that checks three text fields when submit is pressed, sends the current
 * and new password to the view model, and reacts to the status values the view model publishes.
 * onCreate must create the view model and build the loading dialog before it registers the
 * listeners and the observer, because both use those fields. LOADING shows the dialog. SUCCESS,
 * ERROR and OFFLINE_ERROR each dismiss it. Only SUCCESS sets RESULT_OK and closes the screen.
 */
package zuper.features.auth.changepassword

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.miririo.dialogs.LoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zuper.features.auth.R
import zuper.features.auth.databinding.AuthLayoutBinding
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.resource2.Status2 as Status
import zuper.libraries.utils.MessageDisplayer

class ChangePasswordActivity : BaseActivity(R.layout.activity_change_password) {

    /**
     * Must be assigned before onCreate runs, because the view model is created from it there and
     * reading an unassigned lateinit property throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ChangePasswordViewModel
    private lateinit var progressDialog: LoadingDialog
    /**
     * The binding is created through the shared factory object the first time it is read.
     */
    private val binding: AuthLayoutBinding by viewBinding(ChangePasswordBindingFactory)

    private fun setListeners() {
        // Scrolls only when the retype field gains focus, so the submit button below it becomes
        // visible.
        binding.thirdEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Wait for the keyboard to open before scrolling the submit button into view
                lifecycleScope.launch {
                    delay(500)
                    // Because the coroutine runs in lifecycleScope, it is cancelled if the
                    // activity is destroyed during the delay.
                    binding.scrollView.smoothScrollTo(0, binding.submitButton.bottom)
                }
            }
        }

        binding.submitButton.setOnClickListener {
            // The fields are checked in order: current, new, then retype. The first empty one
            // shows its own message and stops the click. Text made only of spaces is not empty
            // here.
            if (TextUtils.isEmpty(binding.firstEditText.text.toString())) {
                MessageDisplayer.showInfoMessage(applicationContext, getString(R.string.enter_currentpass_error_lcl), 0)
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.secondEditText.text.toString())) {
                MessageDisplayer.showInfoMessage(applicationContext, getString(R.string.enter_newpass_error_lcl), 0)
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.thirdEditText.text.toString())) {
                MessageDisplayer.showInfoMessage(applicationContext, getString(R.string.ret_type_newpass_error_lcl), 0)
                return@setOnClickListener
            }
            // This is an exact, case-sensitive match, so "abc1" and "abc1 " count as different.
            // Only the new password is sent; the retyped copy is used only for this check.
            if (binding.secondEditText.text.toString() == binding.thirdEditText.text.toString()) {
                viewModel.changePassword(
                    binding.firstEditText.text.toString(),
                    binding.secondEditText.text.toString()
                )
            } else {
                MessageDisplayer.showInfoMessage(
                    applicationContext,
                    getString(R.string.newpassretype_not_same_error_lcl),
                    0
                )
            }
        }
    }


    private fun observeViewModel() {
        // Because it is tied to this activity's lifecycle, the observer stops when the activity is
        // destroyed. Null values are ignored.
        viewModel.getResult().observe(this@ChangePasswordActivity) { result ->
            if (result != null) {
                when (result.status) {
                    Status.LOADING -> progressDialog.show()
                    Status.SUCCESS -> {
                        progressDialog.dismiss()
                        MessageDisplayer.showWarningMessage(
                            applicationContext,
                            getString(R.string.change_success_lcl),
                            0
                        )
                        // The result is set before finish so the calling screen receives
                        // RESULT_OK.
                        setResult(RESULT_OK)
                        finish()
                    }
                    Status.ERROR -> {
                        progressDialog.dismiss()
                        // A message from the server is shown when present. Otherwise the generic
                        // change-password error text is used.
                        result.message?.let {
                            MessageDisplayer.showInfoMessage(
                                applicationContext,
                                it,
                                0
                            )
                        } ?: run {
                            MessageDisplayer.showInfoMessage(
                                applicationContext,
                                getString(R.string.change_password_error_lcl),
                                0
                            )
                        }
                    }
                    Status.OFFLINE_ERROR -> {
                        progressDialog.dismiss()
                        MessageDisplayer.showInfoMessage(
                            applicationContext,
                            getString(R.string.oops_offline),
                            0
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    private fun init() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Change Password"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val dialogBuilder = LoadingDialog.Builder(this)
        dialogBuilder.setTitleRes(R.string.change_password_lcl)
        dialogBuilder.setContentRes(R.string.change_password_progress_lcl)
        // The dialog shows an indeterminate spinner, because no progress value is ever reported.
        dialogBuilder.setIndeterminate(true, 0)

        // The observer and onDestroy both read this field, so init must run before either of them.
        progressDialog = dialogBuilder.build()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChangePasswordViewModel::class.java)
        init()
        setListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This prevents the dialog from staying open after its activity is gone, for example when
        // the screen closes while a request is loading.
        if (progressDialog.isShowing())
            progressDialog.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button. The method returns true for every
            // item, so every selection is treated as handled.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    override fun getScreenName(): String {
        return "CHANGE_PASSWORD"
    }

}
