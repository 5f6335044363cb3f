package zuper.features.auth.changepassword;

import androidx.lifecycle.l0;

public final class ChangePasswordActivityMembers {
  public static void injectViewModelFactory(ChangePasswordActivity instance,
      l0.b viewModelFactory) {
    // Sets the field directly, so it must stay non-private and visible in this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
