/*
 * Fills a ForgotPasswordActivity's dependencies by assigning its fields directly, with the view
 * model factory going to viewModelFactory and the AppUtils to commonUtils. The two methods are
 * independent of each other.
 */
package zuper.features.auth.forgotpassword;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.util.AppUtils;

public final class ForgotPasswordActivityInjector {
  public static void injectViewModelFactory(ForgotPasswordActivity instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectUtils(ForgotPasswordActivity instance, AppUtils utils) {
    instance.commonUtils = utils;
  }
}
