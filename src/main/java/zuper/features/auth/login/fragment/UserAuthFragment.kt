/*
 * Drives the email and password step of the login flow, using the same activity-scoped
 * LoginViewModel as the company step. The sign-in click checks the email and then the password,
 * stopping at the first bad field; only when both pass does it call login. The fragment then
 * follows loginState, showing a loading dialog and then a success, error or offline message. On
 * success it asks the host LoginActivity to open the next screen. The register button builds an
 * intent from a company NavigationKey through the injected Navigator.
 */
package zuper.features.auth.login.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.miririo.dialogs.LoadingDialog
import javax.inject.Inject
import zuper.features.auth.AuthLayouts
import zuper.features.auth.AuthStrings
import zuper.features.auth.AuthViewIds
import zuper.features.auth.databinding.LoginFormViewBinding
import zuper.features.auth.login.LoginActivity
import zuper.features.auth.login.presentation.LoginViewModel
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

class UserAuthFragment : BaseFragment2(AuthLayouts.userAuth), View.OnClickListener {

  @Inject lateinit var viewModelFactory : ViewModelProvider.Factory
  /**
   * Turns a NavigationKey into the Intent that the register button starts.
   */
  @Inject lateinit var navigator : Navigator
  private val binding : LoginFormViewBinding by viewBinding(LoginFormViewBinding::bind)
  private lateinit var loginViewModel : LoginViewModel
  private val loadingDialog by lazy {
    LoadingDialog.Builder(requireActivity())
        .setTitleRes(AuthStrings.loadingTitle)
        .setContentRes(AuthStrings.signingIn)
        .setIndeterminate(true, 0)
        .build()
  }

  override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Activity-scoped, so a companyName that another fragment of this activity stored on the
    // ViewModel can be read here.
    loginViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel::class.java)
    observeLoginState()
    bindClickListeners()
  }

  private fun bindClickListeners() {
    binding.run {
      registerButton.setOnClickListener(this@UserAuthFragment)
      signInButton.setOnClickListener(this@UserAuthFragment)
    }
  }

  private fun observeLoginState() {
    loginViewModel.loginState.observe(viewLifecycleOwner, Observer {
      // Null states are skipped before any dialog change.
      it ?: return@Observer
      when (it.status) {
        Status2.LOADING -> loadingDialog.show()
        Status2.SUCCESS -> {
          loadingDialog.dismiss()
          // The !! throws if the fragment is detached when success arrives, and the cast throws if
          // the host is not a LoginActivity.
          MessageDisplayer.showWarningMessage(context, resources.getString(AuthStrings.loginSuccess), 1)
          (activity as LoginActivity?)!!.openNextScreen()
        }
        Status2.ERROR -> {
          loadingDialog.dismiss()
          MessageDisplayer.showInfoMessage(context, it.message, 1)
        }
        Status2.OFFLINE_ERROR -> {
          loadingDialog.dismiss()
          MessageDisplayer.showInfoMessage(context, resources.getString(AuthStrings.offlineMessage), 1)
        }
        else -> {}
      }
    })
  }

  override fun onClick(view : View) {
    when (view.id) {
      AuthViewIds.signInButton -> {
        // Returns at the first failing field, so only that field gets a new error; a field's old
        // error is cleared only after its own check passes.
        if (!loginViewModel.isEmailValid(binding.emailInput.text.toString())) {
          binding.emailLayout.isErrorEnabled = true
          binding.emailLayout.error = getString(AuthStrings.emailInvalid)
          return
        }
        AppUtils.clearInputError(binding.emailLayout)
        if (!loginViewModel.isPresent(binding.passwordInput.text.toString())) {
          binding.passwordLayout.isErrorEnabled = true
          binding.passwordLayout.error = getString(AuthStrings.passwordInvalid)
          return
        }
        AppUtils.clearInputError(binding.passwordLayout)
        // Both fields are read again here, so login gets the same text that was just validated.
        loginViewModel.login(binding.emailInput.text.toString(), binding.passwordInput.text.toString())
      }
      AuthViewIds.registerButton -> {
        // A null companyName becomes an empty string, so a key is always built.
        startActivity(
            navigator.createIntent(
                NavigationKey.CompanyKey(
                    loginViewModel.companyName ?: ""
                )
            )
        )
      }
    }
  }

  /**
   * Dismissed in onDestroy rather than onStop, so the dialog can stay up while the fragment is
   * only stopped; reading the lazy here builds the dialog if it was never shown.
   */
  override fun onDestroy() {
    super.onDestroy()
    if (loadingDialog.isShowing()) {
      loadingDialog.dismiss()
    }
  }

  companion object Factory {

    fun create() : UserAuthFragment {
      return UserAuthFragment()
    }
  }
}
