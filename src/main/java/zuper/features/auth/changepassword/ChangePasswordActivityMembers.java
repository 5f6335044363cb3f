/*
 * Assigns a ViewModelProvider.Factory to a ChangePasswordActivity's viewModelFactory field, so it
 * can be injected from outside the activity.
 */
package zuper.features.auth.changepassword;

import androidx.lifecycle.ViewModelProvider;

public final class ChangePasswordActivityMembers {
  public static void injectViewModelFactory(ChangePasswordActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
