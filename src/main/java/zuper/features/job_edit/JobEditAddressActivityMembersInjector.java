package zuper.features.job_edit;

import androidx.lifecycle.l0;

public final class JobEditAddressActivityMembersInjector {

  /**
   * Writes the factory straight into the activity's viewModelFactory field and replaces any
   * earlier value.
   */
  public static void injectViewModelFactory(
      JobEditAddressActivity instance, l0.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
