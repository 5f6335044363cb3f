/*
 * Drives the company-name step of the login flow. The continue click checks the typed name through
 * the activity-scoped LoginViewModel and, if it passes, asks that ViewModel to verify it. The
 * fragment then reacts to companyState: it shows a loading dialog, marks the input with an error,
 * shows an offline message, or tells the host LoginActivity to show the user page. The sign-up
 * button opens a free-trial web page, or shows an error snackbar when no installed app can open
 * it. The ViewModel is assigned in onViewCreated, so observing and click handling only work after
 * that.
 */
package zuper.features.auth.login.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import zuper.features.auth.AuthLayouts
import zuper.features.auth.AuthStrings
import zuper.features.auth.AuthViewIds
import zuper.features.auth.databinding.AuthFormBinding
import zuper.features.auth.login.LoginActivity
import zuper.features.auth.login.presentation.LoginViewModel
import zuper.libraries.core.ColorRes
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.resource2.Status2
import zuper.libraries.utils.MessageDisplayer

class CompanyAuthFragment : BaseFragment2(AuthLayouts.companyAuth), View.OnClickListener {

  /**
   * Factory used in onViewCreated to build the LoginViewModel.
   */
  @Inject lateinit var viewModelFactory : ViewModelProvider.Factory
  /**
   * Assigned in onViewCreated; both observeLoginState and onClick read it, so neither may run
   * before that assignment.
   */
  private lateinit var loginViewModel : LoginViewModel
  private val binding : AuthFormBinding by viewBinding(AuthFormBinding::bind)
  /**
   * Built on first access only, which needs the fragment to be attached; every later show and
   * dismiss uses this same dialog.
   */
  private val loadingDialog by lazy {
    LoadingDialog.Builder(requireActivity())
        .setTitleRes(AuthStrings.loadingTitle)
        .setContentRes(AuthStrings.checkingCompany)
        .setIndeterminate(true, 0)
        .build()
  }

  override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Scoped to the activity, not the fragment, so any other fragment of the same activity gets
    // this instance and its state outlives this fragment's view.
    loginViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel::class.java)
    bindClickListeners()
    // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, even if the fragment
    // itself stays.
    observeLoginState()
    AppUtils.showKeyboard(context, binding.inputField)
  }

  private fun bindClickListeners() {
    binding.secondaryButton.setOnClickListener(this)
    binding.primaryButton.setOnClickListener(this)
  }

  /**
   * Dismisses the dialog so it does not stay up while the activity is no longer visible; reading
   * loadingDialog here builds it if it was never shown.
   */
  override fun onStop() {
    super.onStop()
    if (loadingDialog.isShowing()) {
      loadingDialog.dismiss()
    }
  }

  private fun observeLoginState() {
    // Every branch except LOADING dismisses the dialog first, so the dialog never stays open once
    // a result arrives; statuses not listed change nothing.
    loginViewModel.companyState.observe(viewLifecycleOwner, Observer {
      when (it.status) {
        Status2.LOADING -> loadingDialog.show()
        Status2.SUCCESS -> {
          loadingDialog.dismiss()
          closeLoginFlow()
        }
        Status2.ERROR -> {
          loadingDialog.dismiss()
          binding.inputLayout.isErrorEnabled = true
          binding.inputLayout.error = getString(AuthStrings.companyNameError)
        }
        Status2.OFFLINE_ERROR -> {
          loadingDialog.dismiss()
          MessageDisplayer.showInfoMessage(context, getString(AuthStrings.offlineMessage), 0)
        }
        else -> {}
      }
    })
  }

  private fun closeLoginFlow() {
    // Does nothing when the fragment is detached; the host must be a LoginActivity, or the cast
    // throws.
    if (activity != null) {
      (activity as LoginActivity?)?.showUserPage()
    }
  }

  override fun onClick(v : View) {
    when (v.id) {
      AuthViewIds.continueButton -> {
        // Verification only starts when setCompanyName accepts the text, and the old field error
        // is cleared first so it is not left showing during loading.
        if (loginViewModel.setCompanyName(binding.inputField.text.toString())) {
          AppUtils.clearInputError(binding.inputLayout)
          loginViewModel.verifyCompanyName(binding.inputField.text.toString())
        } else {
          binding.inputLayout.isErrorEnabled = true
          binding.inputLayout.error = getString(AuthStrings.companyNameRequired)
        }
      }
      AuthViewIds.signUpButton -> {
        analyticsService.logEvent("sign_up_redirection")
        val freeTrialIntent = AppUtils.createWebIntent(
            "https://app.example/free-trial/?utm_source=mobile_app&utm_medium=app_login&utm_campaign=mobile_app"
        )
        // Checks that some installed app can handle the web intent before starting it; otherwise a
        // snackbar in error colours reports that the page is unavailable.
        if (freeTrialIntent.resolveActivity(requireActivity().packageManager) != null) {
          startActivity(freeTrialIntent)
        } else {
          val root = binding.root
          val message = root.resources.getString(AuthStrings.freeTrialUnavailable)
          val statusType = StatusType.ERROR
          val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
          if (statusType == StatusType.ERROR) {
            snackbar.setBackgroundTint(root.resources.getColor(ColorRes.errorBackground))
            snackbar.setTextColor(root.resources.getColor(ColorRes.errorAction))
          }
          // Let long messages wrap instead of being cut off
          val messageView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
          messageView?.maxLines = 5
          snackbar.show()
        }
      }
    }
  }

  companion object Factory {

    fun create() : CompanyAuthFragment {
      return CompanyAuthFragment()
    }
  }
}
